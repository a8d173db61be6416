/*
 * Runs each page the way PageBean does: PageFactory builds the page content and FormHandlerBean
 * handles the form. Both run against a mocked Faces request, whose parameters come from a map and
 * whose session holds the current UserBean. choose mirrors showing a page, and submit mirrors
 * posting its form. Each returns the content followed by every form row's label and content, so
 * one string can be searched. The tests share one database, so new customers get usernames made
 * from System.nanoTime that are unlikely to exist already.
 */
package com.velravex.bootcamp.ballardFinal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.velravex.bootcamp.ballardFinal.beans.FormHandlerBean;
import com.velravex.bootcamp.ballardFinal.beans.PageBean;
import com.velravex.bootcamp.ballardFinal.beans.UserBean;
import com.velravex.prep.bo.CustomerBo;
import com.velravex.prep.bo.RentalBo;
import com.velravex.prep.model.Customer;
import com.velravex.prep.model.Rental;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.junit.Before;
import org.junit.Test;

/**
 * Each page as PageBean runs it, with a stand-in for the Faces request and session.
 */
public class PagesTest {
	/**
	 * Request parameters for the next submit. The mocked request reads them by name and gives null
	 * for any name not in the map.
	 */
	private final Map<String, String> parameters = new HashMap<>();
	/**
	 * Not final because a test swaps in another user. The session mock answers with whatever this
	 * field holds at the time of the call.
	 */
	private UserBean userBean = new UserBean();
	/**
	 * One form handler is used by every call within a test, so form rows and filter or paging
	 * state carry from one choose or submit to the next. JUnit makes a fresh instance for each
	 * test.
	 */
	private final FormHandlerBean formBean = new FormHandlerBean();
	
	@Before
	public void fakeFacesRequest() throws Exception {
		HttpSession session = mock(HttpSession.class);
		// thenAnswer rather than thenReturn, so the lambda reads userBean on each call and picks
		// up a reassigned field.
		when(session.getAttribute("userBean")).thenAnswer(call -> userBean);
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getParameter(anyString())).thenAnswer(call -> parameters.get(call.getArgument(0)));
		ExternalContext external = mock(ExternalContext.class);
		// Only getSession(true) is stubbed. Any other argument gets Mockito's default of null.
		when(external.getSession(true)).thenReturn(session);
		when(external.getRequest()).thenReturn(request);
		FacesContext faces = mock(FacesContext.class);
		when(faces.getExternalContext()).thenReturn(external);
		// FacesContext.setCurrentInstance is protected, so reflection opens it to install the
		// mock. After that, FacesContext.getCurrentInstance returns the mock on this thread.
		Method setCurrentInstance = FacesContext.class.getDeclaredMethod("setCurrentInstance", FacesContext.class);
		setCurrentInstance.setAccessible(true);
		setCurrentInstance.invoke(null, faces);
	}
	
	/** The page content and form rows, as PageBean.choosePage leaves them. */
	private String choose(String page) {
		String content = PageFactory.createPageContent(page);
		// rows() reads the form body that this call leaves on formBean.
		formBean.renderFormForPage(page);
		return content + rows();
	}
	
	/** The page content and form rows after PageBean.submitForm, given name, value pairs. */
	private String submit(String page, String... nameValues) {
		// Cleared first so that parameters from an earlier submit in the same test never leak into
		// this one.
		parameters.clear();
		// Names and values are read two at a time, so callers must pass an even count. An odd
		// count would throw ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < nameValues.length; i += 2) {
			parameters.put(nameValues[i], nameValues[i + 1]);
		}
		// Java evaluates left to right, so the page content is built before the submit is handled.
		// It therefore reflects the state from before the submit. <p/> separates it from the
		// submit result.
		String content = PageFactory.createPageContent(page) + "<p/>" + formBean.handleFormSubmit(page);
		return content + rows();
	}
	
	/**
	 * Joins label then content for each row with no separator, so assertions can match across a
	 * label and its field.
	 */
	private String rows() {
		StringBuilder rows = new StringBuilder();
		for (FormRow row : formBean.getFormBody()) {
			rows.append(row.getLabel()).append(row.getContent());
		}
		return rows.toString();
	}
	
	/**
	 * Sends the register form with a fixed last name, address, city 4 (Paris, per the register
	 * test) and zip 75001. Email and phone are sent as empty strings rather than left out.
	 */
	private String register(String username, String password, String password2, String firstName) {
		return submit("register", "username", username, "password", password, "password2", password2,
				"first_name", firstName, "last_name", "Tester", "email", "", "address", "1 Elm", "city", "4",
				"district", "IDF", "zip", "75001", "phone", "");
	}
	
	private String registerNewCustomer() {
		// The remainder modulo 100000000 keeps at most eight digits, giving names such as
		// page12345678.
		String username = "page" + System.nanoTime() % 100000000;
		register(username, "secret", "secret", "Pat");
		return username;
	}
	
	private Rental[] reserved() {
		// Reads the current user's reserved rentals straight from the database through PageBean's
		// Spring context, to check what the pages stored.
		return ((RentalBo) PageBean.appContext.getBean("rentalBo")).findReservedByCustomer(userBean.getUserDetails());
	}
	
	private static int count(String page, String part) {
		// part is read as a regular expression, so it must hold no special characters. A limit of
		// -1 keeps trailing empty strings, so the count of pieces minus one equals the number of
		// occurrences. For example, "xAyA" split on "A" gives [x, y, ""], which is 2.
		return page.split(part, -1).length - 1;
	}
	
	@Test
	public void homeShowsTheWelcomeAndNoForm() {
		assertTrue(choose("home").startsWith("<h1>Welcome!</h1>"));
		// This is the display style that hides the form on a page that has none.
		assertEquals("display:none;", formBean.getFormDisplay());
	}
	
	@Test
	public void registerRefusesDifferentPasswordsThenSavesAndLogsIn() {
		String form = choose("register");
		// The city picker groups cities under their country. France holds Lyon (3) and Paris (4)
		// in that order.
		assertTrue(form.contains("<optgroup label='France'><option value='3'>Lyon</option><option value='4'>Paris</option></optgroup>"));
		
		// Mismatched passwords are refused before anything is saved, and the user stays logged
		// out.
		assertTrue(register("pat", "one", "two", "Pat").contains("The passwords you provided did not match!"));
		assertFalse(userBean.getLoggedIn());
		
		long number = System.nanoTime() % 100000000;
		// The username carries <b> to show it comes back escaped as &lt;b&gt; in the message
		// instead of as markup.
		assertTrue(register("page<b>" + number, "secret", "secret", "Pat").contains("Registered and logged in as page&lt;b&gt;" + number + "!"));
		assertTrue(userBean.getLoggedIn());
		assertTrue(choose("login").contains("You are already logged in as page&lt;b&gt;" + number + "!"));
		// The zip field ends up as the postal code of the customer's address.
		assertEquals("75001", userBean.getUserDetails().getAddress().getPostalCode());
	}
	
	@Test
	public void loginAnswersAMismatchThenWelcomes() {
		// alice with password rentals is a login present in the loaded data, which DataLayerTest
		// also relies on.
		assertTrue(submit("login", "username", "alice", "password", "nope").contains("Login failed: Username/password mismatch"));
		assertTrue(submit("login", "username", "alice", "password", "rentals").contains("Logged in successfully! Welcome Alice (last logged in "));
		assertTrue(choose("login").contains("You are already logged in as alice!"));
	}
	
	@Test
	public void logoutThanksTheCustomerOnce() {
		// Logs in directly through UserBean and skips the login page.
		userBean.doLogin("alice", "rentals");
		assertTrue(choose("logout").contains("Thanks for logging out, Alice."));
		assertFalse(userBean.getLoggedIn());
		// A second logout finds no session user left.
		assertTrue(choose("logout").contains("No user session found to close."));
	}
	
	@Test
	public void editAccountNeedsALoginAndTheCurrentPassword() {
		// Checked before registering, while no one is logged in.
		assertTrue(choose("editacc").contains("You must be logged in to edit details!"));
		String username = registerNewCustomer();
		String form = choose("editacc");
		assertTrue(form.contains("value='Pat'"));
		// The form pre-selects the customer's current city, Paris from registration.
		assertTrue(form.contains("<option value='4' selected >Paris</option>"));
		
		// Flat name and value pairs. Index 3 holds the password, so one array serves both
		// attempts. City 7 moves the address to Chicago, and O'Brien exercises the quoting.
		String[] edit = {"username", username, "password", "wrong", "password2", "", "first_name", "Pam", "last_name", "O'Brien",
				"email", "", "address", "2 Elm", "city", "7", "district", "IL", "zip", "60601", "phone", ""};
		assertTrue(submit("editacc", edit).contains("Incorrect password"));
		edit[3] = "secret";
		assertTrue(submit("editacc", edit).contains("Profile successfully updated!"));
		// Reloaded from the database to show the edit was saved, not just changed in the session.
		Customer saved = ((CustomerBo) PageBean.appContext.getBean("customerBo")).findById(userBean.getUserDetails().getCustomerId());
		assertEquals("Pam", saved.getFirstName());
		assertEquals("Chicago", saved.getAddress().getCity().getCity());
		// The apostrophe comes back as &#39; inside the single-quoted value attribute.
		assertTrue(choose("editacc").contains("value='O&#39;Brien'"));
	}
	
	@Test
	public void moviesFilterByCategoryAndTurnThePage() {
		// With no filter, the first page holds 20 films.
		assertEquals(20, count(choose("movies"), "class='filmtitle'"));
		
		// formBeanSubmissionType and formBeanSubmissionValue select the action. Every filter field
		// is sent, the empty ones as empty strings. Category 7, Horror, matches two films.
		String horror = submit("movies", "formBeanSubmissionType", "filter", "formBeanSubmissionValue", "",
				"category", "7", "title", "", "actorFirst", "", "actorLast", "");
		assertEquals(2, count(horror, "class='filmtitle'"));
		assertTrue(horror.contains("Midnight Tugboat"));
		assertTrue(horror.contains("<option value='7' selected >Horror</option>"));
		
		// Category -1 brings back every film, so the following page holds 27 − 20 = 7.
		submit("movies", "formBeanSubmissionType", "filter", "formBeanSubmissionValue", "",
				"category", "-1", "title", "", "actorFirst", "", "actorLast", "");
		// pageover with value next moves to the second page, using the filter the form handler
		// kept from the previous submit.
		String next = submit("movies", "formBeanSubmissionType", "pageover", "formBeanSubmissionValue", "next");
		assertEquals(7, count(next, "class='filmtitle'"));
		assertTrue(next.contains("Winter Carousel"));
		assertTrue(next.contains("Previous page"));
	}
	
	@Test
	public void cartTakesACopyRemovesItAndChecksOut() {
		registerNewCustomer();
		choose("movies");
		// Each addcart reserves one more copy, so two adds leave two cart rows with a remove
		// button each.
		submit("movies", "formBeanSubmissionType", "addcart", "formBeanSubmissionValue", "3");
		String cart = submit("movies", "formBeanSubmissionType", "addcart", "formBeanSubmissionValue", "5");
		assertEquals(2, count(cart, "Remove from cart"));
		// With the loaded data, adding value 11 is answered by an out-of-stock alert.
		assertTrue(submit("movies", "formBeanSubmissionType", "addcart", "formBeanSubmissionValue", "11")
				.contains("alert('Oops! That movie is now out of stock!')"));
		
		// removecart takes the id of a reserved rental, read from the database rather than from
		// the page.
		String removed = submit("movies", "formBeanSubmissionType", "removecart", "formBeanSubmissionValue", "" + reserved()[0].getRentalId());
		assertEquals(1, count(removed, "Remove from cart"));
		
		// An empty action type checks out the cart, after which no reserved rentals remain.
		assertTrue(submit("movies", "formBeanSubmissionType", "", "formBeanSubmissionValue", "").contains("Checked out movies!"));
		assertEquals(0, reserved().length);
	}
	
	@Test
	public void rentalsShowsThePaidRentalAndReturnsIt() {
		registerNewCustomer();
		choose("movies");
		submit("movies", "formBeanSubmissionType", "addcart", "formBeanSubmissionValue", "7");
		// The rental id is read while the copy is still in the cart, before checkout.
		String rentalId = "" + reserved()[0].getRentalId();
		submit("movies", "formBeanSubmissionType", "", "formBeanSubmissionValue", "");
		// The rented page offers a return control that passes this rental id to
		// setSelectionAndSubmit.
		assertTrue(choose("rented").contains("setSelectionAndSubmit(\"return\", " + rentalId + ")"));
		
		// Keeps the renter's UserBean so it can be restored later. The session mock follows
		// whichever bean the field holds.
		UserBean renter = userBean;
		userBean = new UserBean();
		userBean.doLogin("alice", "rentals");
		// Another customer trying to return the rental is refused.
		assertTrue(submit("rented", "formBeanSubmissionType", "return", "formBeanSubmissionValue", rentalId).contains("That rental isnt one of yours!"));
		
		userBean = renter;
		// The renter's own return goes through, and the customer then has no rentals out.
		assertTrue(submit("rented", "formBeanSubmissionType", "return", "formBeanSubmissionValue", rentalId).contains("You have no rentals out"));
	}
	
	@Test
	public void unknownPageSaysSo() {
		// A name that matches no page yields the unknown-page text at the start of the content.
		assertTrue(choose("nowhere").startsWith("Unknown page requested."));
	}
}
