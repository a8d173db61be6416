/*
 * Builds the HTML rows for a page's form and carries out that form's submissions, keyed by the
 * page names login, register, editacc, rented and movies. renderFormForPage fills formBody and the
 * two CSS display strings, and handleFormSubmit reads request parameters, calls business objects
 * fetched from PageBean.appContext, and returns an HTML status snippet. The view reads formBody,
 * formDisplay, formSubmitDisplay and movieFilter, and these fields persist across postbacks of the
 * same view. Link clicks post a submission type and value through setSelectionAndSubmit. Handlers
 * that keep the form in use re-run renderFormForPage so the rows reflect the change, while a
 * reported success clears and hides the form.
 */
package com.velravex.bootcamp.ballardFinal.beans;

import com.velravex.bootcamp.ballardFinal.FormRow;
import com.velravex.bootcamp.ballardFinal.MovieFilter;
import com.velravex.prep.bo.AddressBo;
import com.velravex.prep.bo.CategoryBo;
import com.velravex.prep.bo.CityBo;
import com.velravex.prep.bo.CountryBo;
import com.velravex.prep.bo.FilmActorBo;
import com.velravex.prep.bo.FilmBo;
import com.velravex.prep.bo.FilmCategoryBo;
import com.velravex.prep.bo.InventoryBo;
import com.velravex.prep.bo.PaymentBo;
import com.velravex.prep.bo.RentalBo;
import com.velravex.prep.model.Address;
import com.velravex.prep.model.Category;
import com.velravex.prep.model.City;
import com.velravex.prep.model.Country;
import com.velravex.prep.model.Customer;
import com.velravex.prep.model.Film;
import com.velravex.prep.model.FilmActor;
import com.velravex.prep.model.FilmCategory;
import com.velravex.prep.model.Inventory;
import com.velravex.prep.model.Payment;
import com.velravex.prep.model.Rental;
import com.velravex.prep.model.Staff;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.context.ApplicationContext;
import org.springframework.web.util.HtmlUtils;

/**
 * Registered as formBean and view scoped, so one instance serves a view's postbacks and keeps
 * movieFilter paging between them. It is Serializable so it can be stored with the view state.
 */
@ManagedBean(name="formBean")
@ViewScoped
public class FormHandlerBean implements Serializable {
	
	private static final long serialVersionUID = -6752704602719586642L;
	
	/**
	 * Both constants are inline CSS style values: the empty one leaves the element visible and the
	 * other hides it.
	 */
	private static final String FORM_DISPLAY_SHOW = "";
	private static final String FORM_DISPLAY_HIDE = "display:none;";
	/**
	 * The form stays hidden until renderFormForPage handles a known page.
	 */
	private String formDisplay = FORM_DISPLAY_HIDE;
	private String formSubmitDisplay = FORM_DISPLAY_SHOW;
	/**
	 * Starts as an empty array rather than null, so the view can iterate it before any render.
	 */
	private FormRow[] formBody = new FormRow[0];
	/**
	 * Holds the movies page filter. A null category means no category filter and selects the All
	 * option. The title and actor strings must stay non-null because rendering calls replaceAll on
	 * them, and pageNumber is changed by pageover and reset to 0 by filter.
	 */
	private MovieFilter movieFilter = new MovieFilter(null, "", "", "", 20, 0);
	
	public FormHandlerBean() {
	}
	
	public String getFormDisplay() {
		return formDisplay;
	}
	
	/**
	 * Ignores its argument, so the field changes only through renderFormForPage and
	 * handleFormSubmit.
	 */
	public void setFormDisplay(String formDisplay) {
		;
	}
	
	public String getFormSubmitDisplay() {
		return formSubmitDisplay;
	}
	
	public void setFormSubmitDisplay(String formSubmitDisplay) {
		;
	}
	
	public FormRow[] getFormBody() {
		return formBody;
	}
	
	public void setFormBody(FormRow[] formBody) {
		;
	}
	
	/**
	 * Builds the hidden details block for one film, with one query for its actors and one for its
	 * categories, each wrapped in li items. A film with neither yields empty lists. The div starts
	 * with display:none, and the toggle link in each row reveals it. The rented, movies and cart
	 * rows all use it.
	 */
	private String renderFilmDetails(Film thisFilm) {
		
		// Beans are looked up from the shared static context on each call instead of being kept in
		// fields.
		ApplicationContext appContext = PageBean.appContext;
		FilmActorBo filmActorBo = (FilmActorBo)appContext.getBean("filmActorBo");
		FilmCategoryBo filmCategoryBo = (FilmCategoryBo)appContext.getBean("filmCategoryBo");
		
		FilmActor[] filmActor = filmActorBo.findByFilm(thisFilm);
		StringBuffer actorList = new StringBuffer("<ul>");
		for (FilmActor thisActor : filmActor) {
			actorList.append("<li>" + thisActor.getActor().getFirstName() + " " + thisActor.getActor().getLastName() + "</li>");
		}
		actorList.append("</ul>");
		
		FilmCategory[] filmCategory = filmCategoryBo.findByFilm(thisFilm);
		StringBuffer movieCategoryList = new StringBuffer("<ul>");
		for (FilmCategory thisCategory : filmCategory) {
			movieCategoryList.append("<li>" + thisCategory.getCategory().getName() + "</li>");
		}
		movieCategoryList.append("</ul>");
    
		return "<div class='filmdetails' style='display:none;'><table>" +
			"<tr><td><b>Released:</b> " + thisFilm.getReleaseYear() + "</td><td><b>Rating:</b> " + thisFilm.getRating() + "</td>" +
			"<td><b>Length:</b> " + thisFilm.getLength() + "</td><td><b>Cost:</b> " + thisFilm.getRentalRate() + "</td></tr>" +
			"<tr><td colspan='2'><b>Actors:</b> <div>" + actorList.toString() + "</div></td><td colspan='2'><b>Categories:</b> <div>" + movieCategoryList.toString() + "</div></td></tr>" +
			"<tr><td colspan='4'>" + thisFilm.getDescription() + "</td></tr>" + "</table></div>";
	}
	
	/**
	 * Rebuilds formBody for the named page and sets both display styles. Any other page name
	 * yields an empty, hidden form. It must run before the view shows the form and again after
	 * rentals or the filter change.
	 */
	public void renderFormForPage(String page) {
		// Resetting this here means only the branches that hide the button need to set it.
		formSubmitDisplay = FORM_DISPLAY_SHOW; // default to form submit button displaying
		if (page.equals("login")) {
			// The input names match the parameters that the login branch of handleFormSubmit
			// reads.
			formBody = new FormRow[2];
			
			formBody[0] = new FormRow("<b>Username:</b>", "<input type='text' id='username' name='username' value='' maxlength='20' />");
			formBody[1] = new FormRow("<b>Password:</b>", "<input type='password' id='password' name='password' value='' />");
			
			formDisplay = FORM_DISPLAY_SHOW;
		} else if (page.equals("register") || page.equals("editacc")) {
			FacesContext fcontext = FacesContext.getCurrentInstance();
			// getSession(true) creates a session if none exists. The code then expects a UserBean
			// stored under userBean and uses it for the username and login state.
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			
			Customer userDetails = new Customer();
			Address userAddress = new Address();
			// -1 means no city and matches the blank option's value, so a fresh form selects the
			// blank option, and submitting it fails the city check in handleFormSubmit.
			int userCityId = -1;
			// Only editacc with a logged-in user pre-fills the fields. Register or a guest keeps
			// the blank Customer and Address, so the null checks below produce empty values.
			if (page.equals("editacc") && userBean.getLoggedIn()) {
				userDetails = userBean.getUserDetails();
				userAddress = userDetails.getAddress();
				// Ids are compared as short values, so a stored city id of 42 marks the option
				// whose id's shortValue is 42 as selected.
				userCityId = userAddress.getCity().getCityId().shortValue();
			}
			
			ApplicationContext appContext = PageBean.appContext;
			CountryBo countryBo = (CountryBo)appContext.getBean("countryBo");
			CityBo cityBo = (CityBo)appContext.getBean("cityBo");
			
			// Cities are grouped under one optgroup per country, with one query per country, and a
			// country without cities gives an empty group.
			Country[] countryList = countryBo.findAll();
			StringBuffer cityList = new StringBuffer("<select id='city' name='city'>" + 
				"<option value='-1'" + (userCityId == -1 ? " selected " : "") + "></option>");
			for (Country thisCountry : countryList) {
				City[] thisCityList = cityBo.findByCountry(thisCountry);
				cityList.append("<optgroup label='" + thisCountry.getCountry() + "'>");
				for (City thisCity : thisCityList) {
					cityList.append("<option value='" + thisCity.getCityId() + "'" + (userCityId == thisCity.getCityId().shortValue() ? " selected " : "") + ">" + thisCity.getCity() + "</option>");
				}
				cityList.append("</optgroup>");
			}
			cityList.append("</select>");
			
			// The eleven rows post username, password, password2, first_name, last_name, email,
			// address, city, district, zip and phone, the names handleFormSubmit reads.
			formBody = new FormRow[11];
			
			formBody[0] = new FormRow("<b>Username:</b>", "<input type='text' id='username' name='username' value='" + HtmlUtils.htmlEscape(userBean.getUsername()) + "' maxlength='20' />");
			formBody[1] = new FormRow("<b>Password:</b>", "<input type='password' id='password' name='password' value='' />");
			// The password2 field is a confirmation on register and the new password on editacc,
			// which matches how the submit branches use it.
			formBody[2] = new FormRow(page.equals("editacc") ? "<b>New Password:</b> (optional)" : "<b>Confirm Password:</b>", "<input type='password' id='password2' name='password2' value='' />");
			formBody[3] = new FormRow("<b>First Name:</b>", "<input type='text' id='first_name' name='first_name' value='" + (userDetails.getFirstName() == null ? "" : HtmlUtils.htmlEscape(userDetails.getFirstName())) + "' maxlength='45' />");
			formBody[4] = new FormRow("<b>Last Name:</b>", "<input type='text' id='last_name' name='last_name' value='" + (userDetails.getLastName() == null ? "" : HtmlUtils.htmlEscape(userDetails.getLastName())) + "' maxlength='45' />");
			formBody[5] = new FormRow("<b>Email:</b> (optional)", "<input type='text' id='email' name='email' value='" + (userDetails.getEmail() == null ? "" : HtmlUtils.htmlEscape(userDetails.getEmail())) + "' maxlength='50' />");
			formBody[6] = new FormRow("<b>Address:</b> (optional)", "<input type='text' id='address' name='address' value='" + (userAddress.getAddress() == null ? "" : HtmlUtils.htmlEscape(userAddress.getAddress())) + "' maxlength='50' />");
			formBody[7] = new FormRow("<b>City:</b>", cityList.toString());
			formBody[8] = new FormRow("<b>State/District:</b>", "<input type='text' id='district' name='district' value='" + (userAddress.getDistrict() == null ? "" : HtmlUtils.htmlEscape(userAddress.getDistrict())) + "' maxlength='20' />");
			formBody[9] = new FormRow("<b>Zip Code:</b> (optional)", "<input type='text' id='zip' name='zip' value='" + (userAddress.getPostalCode() == null ? "" : HtmlUtils.htmlEscape(userAddress.getPostalCode())) + "' maxlength='10' />");
			formBody[10] = new FormRow("<b>Phone:</b> (optional)", "<input type='text' id='phone' name='phone' value='" + (userAddress.getPhone() == null ? "" : HtmlUtils.htmlEscape(userAddress.getPhone())) + "' maxlength='20' />");
			
			formDisplay = FORM_DISPLAY_SHOW;
		} else if (page.equals("rented")) {
			FacesContext fcontext = FacesContext.getCurrentInstance();
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			// A guest gets an empty, hidden form.
			if (userBean.getLoggedIn()) {
				
				ApplicationContext appContext = PageBean.appContext;
				RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
				
				// Each due rental becomes one row whose Return link posts type return with the
				// rental id as the value.
				Rental[] rentals = rentalBo.findDueByCustomer(userBean.getUserDetails());
				ArrayList<FormRow> displayList = new ArrayList<>();
				for (int i = 0; i < rentals.length; ++i) {
					Film thisFilm = rentals[i].getInventory().getFilm();
					displayList.add(new FormRow("<a href='#' onclick='setSelectionAndSubmit(\"return\", " + rentals[i].getRentalId() + ");return false;'>Return</a>",
						"<table style='min-width:400px;'><tr><td><a href='#' onclick='toggleMovieDetails($(this));return false;'>&nbsp;&gt;&nbsp;</a>&nbsp;" +
						"<span class='filmtitle'>" + thisFilm.getTitle() + "</span></td></tr>" +
						"<tr><td>" + renderFilmDetails(thisFilm) + "</td></tr>" +
						"</table>"));
				}
				// An empty result still adds one message row, so the table is not blank.
				if (rentals.length == 0) {
					displayList.add(new FormRow("", "<b>You have no rentals out</b>"));
				}
				
				formBody = displayList.toArray(new FormRow[0]);
				formSubmitDisplay = FORM_DISPLAY_HIDE;  // hide the submit button because there's no form to submit
				formDisplay = FORM_DISPLAY_SHOW;
			} else {
				formBody = new FormRow[0];
				formDisplay = FORM_DISPLAY_HIDE;
			}
		} else if (page.equals("movies")) {
			FacesContext fcontext = FacesContext.getCurrentInstance();
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			
			ApplicationContext appContext = PageBean.appContext;
			InventoryBo inventoryBo = (InventoryBo)appContext.getBean("inventoryBo");
			FilmBo filmBo = (FilmBo)appContext.getBean("filmBo");
			RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
			CategoryBo categoryBo = (CategoryBo)appContext.getBean("categoryBo");
			
			// Fetches the films for the current filter and page.
			Film[] rentable = filmBo.findAll(movieFilter);
			Rental[] shoppingcart = new Rental[0];
			
			ArrayList<FormRow> displayList = new ArrayList<>();
			
			Category[] categories = categoryBo.findAll();
			// The All option has value -1 and is selected when no category is set. Otherwise the
			// option whose id equals the filter category's id is selected.
			StringBuffer categoryList = new StringBuffer("<select id='category' name='category'>" + 
				"<option value='-1'" + (movieFilter.category == null ? " selected " : "") + ">All</option>");
			for (Category thisCategory : categories) {
				categoryList.append("<option value='" + thisCategory.getCategoryId() + "'" + (movieFilter.category != null && movieFilter.category.getCategoryId().equals(thisCategory.getCategoryId()) ? " selected " : "") + ">" + thisCategory.getName() + "</option>");
			}
			categoryList.append("</select>");
			
			// The first row holds the filter inputs pre-filled from movieFilter. Single quotes
			// become &#39; so a value stays inside its single-quoted attribute, and the Go link
			// posts type filter.
			displayList.add(new FormRow("<b>Filter movies by:</b>",
				"<table border=1><tr>" +
					"<td>Category:</td><td>" + categoryList.toString() + "</td>" +
					"<td>Title:</td><td><input type='text' id='title' name='title' value='" + movieFilter.title.replaceAll("'", "&#39;") + "' /></td>" +
				"</tr><tr>" +
					"<td>Actor first name:</td><td><input type='text' id='actorFirst' name='actorFirst' value='" + movieFilter.actorFirst.replaceAll("'", "&#39;") + "' /></td>" +
					"<td>Actor last name:</td><td><input type='text' id='actorLast' name='actorLast' value='" + movieFilter.actorLast.replaceAll("'", "&#39;") + "' /></td>" +
				"</tr><tr>" +
					"<td colspan=4><center><a href='#' onclick='setSelectionAndSubmit(\"filter\", \"\");return false;'>Go</a></center></td>" +
				"</tr></table>"));
			
			// The Previous link appears only when pageNumber is above 0, so page 0 shows just
			// Next. Next always appears.
			displayList.add(new FormRow("",
				(movieFilter.pageNumber > 0 ? "<a href='#' onclick='setSelectionAndSubmit(\"pageover\", \"prev\");return false;'>&lt;&nbsp;Previous page</a>" : "") + 
				"<a href='#' onclick='setSelectionAndSubmit(\"pageover\", \"next\");return false;' style='float:right;'>Next page&nbsp;&gt;</a>"));
			
			// Records the row count before the film rows (2 here), so the check below can tell
			// whether any film was added.
			int displaySize = displayList.size();
			for (Film thisFilm : rentable) {
				// Replaces the film's inventory set with the copies findAllRentable returns. Its
				// size is the stock count shown, and Add to cart appears only for a logged-in user
				// when that count is at least 1.
				thisFilm.setInventories(new HashSet<Inventory>(Arrays.asList(inventoryBo.findAllRentable(thisFilm))));
				displayList.add(new FormRow(
					(userBean.getLoggedIn() && thisFilm.getInventories().size() > 0 ? "<a href='#' onclick='setSelectionAndSubmit(\"addcart\", " + thisFilm.getFilmId() + ");return false;'>Add to cart</a>" : "&nbsp;"),
					"<table style='min-width:400px;'><tr><td><a href='#' onclick='toggleMovieDetails($(this));return false;'>&nbsp;&gt;&nbsp;</a>&nbsp;" +
					"<span class='filmtitle'>" + thisFilm.getTitle() + "</span>&nbsp;" + "<i>(" + thisFilm.getInventories().size() + " in stock)</i></td></tr>" +
					"<tr><td>" + renderFilmDetails(thisFilm) + "</td></tr>" +
					"</table>"));
			}
			// For example, displaySize 2 and no films leaves the size at 2, so the no-match row is
			// added.
			if (displayList.size() == displaySize) {
				displayList.add(new FormRow("&nbsp;", "<b>No movies match your criteria</b>"));
			}
			
			// Logged-in users get a cart header row even when the cart is empty, then one row per
			// reserved rental whose Remove link posts that rental's id.
			if (userBean.getLoggedIn()) {
				shoppingcart = rentalBo.findReservedByCustomer(userBean.getUserDetails());
				displayList.add(new FormRow("<b>Shopping Cart:</b>", ""));
				for (int i = 0; i < shoppingcart.length; ++i) {
					Film thisFilm = shoppingcart[i].getInventory().getFilm();
					displayList.add(new FormRow("<a href='#' onclick='setSelectionAndSubmit(\"removecart\", " + shoppingcart[i].getRentalId() + ");return false;'>Remove from cart</a>",
						"<table style='min-width:400px;'><tr><td><a href='#' onclick='toggleMovieDetails($(this));return false;'>&nbsp;&gt;&nbsp;</a>&nbsp;" +
						"<span class='filmtitle'>" + thisFilm.getTitle() + "</span></td></tr>" +
						"<tr><td>" + renderFilmDetails(thisFilm) + "</td></tr>" +
						"</table>"));
				}
			} else {
				// Checkout needs a logged-in customer, so guests get no submit button.
				formSubmitDisplay = FORM_DISPLAY_HIDE;
			}
			
			formBody = displayList.toArray(new FormRow[0]);
			formDisplay = FORM_DISPLAY_SHOW;
		} else {
			formBody = new FormRow[0];
			formDisplay = FORM_DISPLAY_HIDE;
		}
	}
	
	/**
	 * Carries out the postback for a page and returns an HTML message. When success ends true,
	 * formBody is cleared and the form hidden. Branches that keep the form in use set success
	 * false even when the action worked and call renderFormForPage instead. An unknown page
	 * returns its message with success true.
	 */
	public String handleFormSubmit(String page) {
		boolean success;
		String result;
		
		FacesContext fcontext = FacesContext.getCurrentInstance();
		// Parameters are read from the servlet request by the input names that renderFormForPage
		// writes.
		HttpServletRequest request = (HttpServletRequest)fcontext.getExternalContext().getRequest();
		if (page.equals("login")) {
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			
			String username = request.getParameter("username");
			String password = request.getParameter("password");
			// doLogin supplies the message, but success is judged afterwards by getLoggedIn, not
			// by the message.
			String loginMessage = userBean.doLogin(username, password);
			if (userBean.getLoggedIn()) {
				success = true;
				result = "<b style='color:green;'>Logged in successfully! " + HtmlUtils.htmlEscape(loginMessage) + "</b>";
			} else {
				success = false;
				result = "<b style='color:red;'>Login failed: " + loginMessage + "</b>";
			}
			
		} else if (page.equals("register") || page.equals("editacc")) {
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			
			String username = request.getParameter("username");
			String password = request.getParameter("password");
			String password2 = request.getParameter("password2");
			String firstName = request.getParameter("first_name");
			String lastName = request.getParameter("last_name");
			String email = request.getParameter("email");
			String address = request.getParameter("address");
			// Short.parseShort throws NumberFormatException for a non-numeric value, which is not
			// caught here. The blank option posts -1, which parses.
			short cityId = Short.parseShort(request.getParameter("city"));
			String district = request.getParameter("district");
			String zip = request.getParameter("zip");
			String phone = request.getParameter("phone");
			
			// The checks run in order and the first failure wins, so an empty username together
			// with an empty first name reports only the username and password message.
			if (username.isEmpty() || password.isEmpty()) {
				success = false;
				result = "<b style='color:red;'>Username and password must be provided!</b>";
			} else if (firstName.isEmpty() || lastName.isEmpty()) {
				success = false;
				result = "<b style='color:red;'>First and last name must be provided!</b>";
			} else if (cityId == -1 || district.isEmpty()) {
				success = false;
				result = "<b style='color:red;'>Please select a city and provide a state/district</b>";
			} else if (page.equals("register")) {
				Object[] updateResult;
				// A mismatch builds the same Boolean-and-message array that doRegistration
				// returns, so one result check below handles both cases.
				if (!password.equals(password2)) {
					updateResult = new Object[] {
						false,
						"The passwords you provided did not match!"
					};
				} else {
					ApplicationContext appContext = PageBean.appContext;
					AddressBo addressBo = (AddressBo)appContext.getBean("addressBo");
					
					// The City carries only its id and serves as the reference stored on the
					// address.
					City city = new City();
					city.setCityId(cityId);
					Address addressObject = new Address(city, address, district, phone, new Date());
					addressObject.setPostalCode(zip);
					// The address is saved before doRegistration, which receives the saved object.
					addressBo.save(addressObject);
					
					updateResult = userBean.doRegistration(username, password, firstName, lastName, email, addressObject);
				}
				
				if ((Boolean)updateResult[0]) {
					success = true;
					result = "<b style='color:green;'>Registered and logged in as " + HtmlUtils.htmlEscape(username) + "!</b>";
				} else {
					success = false;
					result = "<b style='color:red;'>" + updateResult[1] + "</b>";
				}
			} else {
				// Editing requires a logged-in user, and this is checked only after the field
				// checks pass.
				if (!userBean.getLoggedIn()) {
					success = false;
					result = "<b style='color:red;'>You must be logged in to edit an account!</b>";
				} else {
					// password2 is passed as the new password. The address and details change only
					// if this step reports success, and doUpdateUserDetails then replaces
					// updateResult, so the message comes from the last step run.
					Object[] updateResult = userBean.doUpdateCredentials(username, password, password2);
					if ((Boolean)updateResult[0]) {
						ApplicationContext appContext = PageBean.appContext;
						AddressBo addressBo = (AddressBo)appContext.getBean("addressBo");
						
						Address addressObject = userBean.getUserDetails().getAddress();
						City city = new City();
						city.setCityId(cityId);
						addressObject.setAddress(address);
						addressObject.setCity(city);
						addressObject.setDistrict(district);
						addressObject.setPhone(phone);
						addressObject.setPostalCode(zip);
						addressObject.setLastUpdate(new Date());
						addressBo.update(addressObject);
						// Puts the updated address back on the session customer so later renders
						// pre-fill the new values.
						userBean.getUserDetails().setAddress(addressObject);
						
						updateResult = userBean.doUpdateUserDetails(firstName, lastName, email, addressObject);
					}
					if ((Boolean)updateResult[0]) {
						success = true;
						result = "<b style='color:green;'>Profile successfully updated!</b>";
					} else {
						success = false;
						result = "<b style='color:red;'>" + updateResult[1] + "</b>";
					}
				}
			}
			
		} else if (page.equals("rented")) {
			// The type picks the action, and the value carries a rental or film id or a page
			// direction.
			String submissionType = request.getParameter("formBeanSubmissionType");
			String submissionValue = request.getParameter("formBeanSubmissionValue");
			if (submissionType.equals("return")) {
				ApplicationContext appContext = PageBean.appContext;
				RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
				
				UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
				
				Rental thisRental = rentalBo.findById(Short.parseShort(submissionValue));
				// A return is accepted only when the user is logged in, the rental exists and its
				// customer id matches the session customer's.
				if (!userBean.getLoggedIn() || thisRental == null || thisRental.getCustomer().getCustomerId().shortValue() != userBean.getUserDetails().getCustomerId().shortValue()) {
					success = false;
					result = "<b style='color:red;'>That rental isnt one of yours!</b>";
				} else {
					// Marks the rental returned by stamping today's date. success stays false so
					// the rentals list is re-rendered rather than hidden.
					thisRental.setReturnDate(new Date());
					rentalBo.update(thisRental);
					
					success = false;
					result = "";
				}
				// re-render the form with updated movies
				renderFormForPage(page);
			} else {
				success = false;
				result = "<b style='color:red;'>Unknown submission type</b>";
			}
		} else if (page.equals("movies")) {
			String submissionType = request.getParameter("formBeanSubmissionType");
			String submissionValue = request.getParameter("formBeanSubmissionValue");
			
			UserBean userBean = (UserBean)((HttpSession)fcontext.getExternalContext().getSession(true)).getAttribute("userBean");
			
			// An empty type is treated as checkout: one Payment is saved per reserved rental, at
			// the film's rental rate, with staff id 1 and both dates set to now. success is true,
			// so the form is hidden afterwards.
			if (submissionType.isEmpty()) {
				ApplicationContext appContext = PageBean.appContext;
				RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
				PaymentBo paymentBo = (PaymentBo)appContext.getBean("paymentBo");
				
				Rental[] reservedList = rentalBo.findReservedByCustomer(userBean.getUserDetails());
				for (Rental thisRental : reservedList) {
					Staff thisStaff = new Staff();
					thisStaff.setStaffId((byte) 1);
					Payment payment = new Payment(thisStaff, userBean.getUserDetails(), thisRental, thisRental.getInventory().getFilm().getRentalRate(), new Date(), new Date());
					paymentBo.save(payment);
				}
				
				success = true;
				result = "<b style='color:green;'>Checked out movies! Return movies on the Rentals page</b>";
			} else if (submissionType.equals("filter")) {
				// The posted criteria replace all four filter fields, and pageNumber resets to 0
				// so the new results start at the first page.
				short categoryId = Short.parseShort(request.getParameter("category"));
				String title = request.getParameter("title");
				String actorFirst = request.getParameter("actorFirst");
				String actorLast = request.getParameter("actorLast");
				
				ApplicationContext appContext = PageBean.appContext;
				CategoryBo categoryBo = (CategoryBo)appContext.getBean("categoryBo");
				
				Category category = categoryBo.findById(categoryId);
				movieFilter.category = category;
				movieFilter.title = title;
				movieFilter.actorFirst = actorFirst;
				movieFilter.actorLast = actorLast;
				movieFilter.pageNumber = 0;
				
				success = false;
				result = "";
				// re-render the form with updated movies
				renderFormForPage(page);
			} else if (submissionType.equals("pageover")) {
				// prev stops at 0, so page 0 stays 0. Any other value increments pageNumber, with
				// no upper bound checked here.
				if (submissionValue.equals("prev")) {
					if (movieFilter.pageNumber > 0) {
						movieFilter.pageNumber--;
					}
				} else {
					movieFilter.pageNumber++;
				}
				
				success = false;
				result = "";
				// re-render the form with updated movies
				renderFormForPage(page);
			} else if (submissionType.equals("addcart")) {
				ApplicationContext appContext = PageBean.appContext;
				FilmBo filmBo = (FilmBo)appContext.getBean("filmBo");
				InventoryBo inventoryBo = (InventoryBo)appContext.getBean("inventoryBo");
				RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
				
				// Takes the first rentable copy. If stock ran out after the page was rendered, an
				// alert script is returned instead.
				Inventory[] inventoryAvailable = inventoryBo.findAllRentable(filmBo.findById(Short.parseShort(submissionValue)));
				if (inventoryAvailable.length > 0) {
					Staff thisStaff = new Staff();
					thisStaff.setStaffId((byte) 1);
					// Creates a rental for the session customer on that copy, with both dates set
					// to now and staff id 1.
					Rental thisRental = new Rental(thisStaff, userBean.getUserDetails(), inventoryAvailable[0], new Date(), new Date());
					rentalBo.save(thisRental);
					
					success = false;
					result = "";
				} else {
					success = false;
					result = "<script>alert('Oops! That movie is now out of stock!')</script>";
				}
				
				// re-render the form with updated movies
				renderFormForPage(page);
			} else if (submissionType.equals("removecart")) {
				ApplicationContext appContext = PageBean.appContext;
				RentalBo rentalBo = (RentalBo)appContext.getBean("rentalBo");
				Rental thisRental = rentalBo.findById(Short.parseShort(submissionValue));
				// Removal is allowed only if the rental exists and belongs to the session
				// customer. The rental record is then deleted.
				if (thisRental == null || thisRental.getCustomer().getCustomerId().shortValue() != userBean.getUserDetails().getCustomerId().shortValue()) {
					success = false;
					result = "<script>alert('Oops! That rental isnt in your cart!')</script>";
				} else {
					rentalBo.delete(thisRental);
					success = false;
					result = "";
				}
				// re-render the form with updated movies
				renderFormForPage(page);
			} else {
				success = false;
				result = "<b style='color:red;'>Unknown submission type</b>";
			}
		} else {
			success = true;
			result = "<b style='color:red;'>Unknown form type</b>";
		}
		
		// After a reported success the rows are cleared and the form hidden, so the view shows
		// only the result message.
		if (success) {
			formBody = new FormRow[0];
			formDisplay = FORM_DISPLAY_HIDE;
		}
		
		return result;
	}
	
}
