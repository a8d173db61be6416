/*
 * Builds the HTML heading and message for each named page of the site. createPageContent maps a
 * page key to one private builder. Six of the builders read the session's userBean attribute and
 * change their text depending on whether someone is logged in. The logout builder also ends the
 * login by calling doLogout, so building that page changes session state. Usernames and first
 * names pass through HtmlUtils.htmlEscape before they go into the markup.
 */
package com.velravex.bootcamp.ballardFinal;

import com.velravex.bootcamp.ballardFinal.beans.UserBean;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.springframework.web.util.HtmlUtils;

public class PageFactory {
	/**
	 * Fixed text that does not read the session.
	 */
	private static String getHomePage() {
		return "<h1>Welcome!</h1><p/>Welcome to <i>Blakebuster</i>, your " +
				"trusted online source for movie rentals and squids wearing " +
				"tophats!<p/>Please select a link from the menu on the left to " +
				"get started.";
	}
	
	private static String getLoginPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		// getSession(true) creates a session if none exists. JSF stores the session-scoped
		// userBean under this attribute name. If the attribute is absent, the cast yields null and
		// getLoggedIn throws.
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		// Already logged in
		if (userBean.getLoggedIn()) {
			// Escaping makes characters such as < or & in the username show as text instead of
			// being read as markup.
			return "<h1>Login</h1><p/><b style='color:red;'>You are already logged in as " +
					HtmlUtils.htmlEscape(userBean.getUsername()) + "!</b>";
		}
		
		return "<h1>Login</h1>";
	}
	
	private static String getLogoutPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		if (userBean.getLoggedIn()) {
			// The first name must be read before doLogout, which sets userDetails to null;
			// getUserDetails() after that would return null and the call would throw.
			String userFirstName = userBean.getUserDetails().getFirstName();
			userBean.doLogout();
			return "<h1>Logout</h1><p/>Thanks for logging out, " +
					HtmlUtils.htmlEscape(userFirstName) + ". Come back soon!";
		} else {
			return "<h1>Logout</h1><p/>No user session found to close.";
		}
	}
	
	private static String getRegistrationPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		// Already registered/logged in
		if (userBean.getLoggedIn()) {
			return "<h1>Registration</h1><p/><b style='color:red;'>You are already logged in as " +
					HtmlUtils.htmlEscape(userBean.getUsername()) + "! Did you mean to edit your existing account?</b>";
		}
		
		return "<h1>Registration</h1>";
	}
	
	private static String getEditAccountPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		// Must be logged in
		if (userBean.getLoggedIn()) {
			return "<h1>Edit Account Details</h1>";
		} else {
			return "<h1>Edit Account Details</h1>" +
					"<p/><b style='color:red;'>You must be logged in to edit details!</b>";
		}
	}
	
	private static String getRentalsPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		// Must be logged in
		if (userBean.getLoggedIn()) {
			return "<h1>Rental History</h1><p/>Here is a list of movies you currently have rented out:";
		} else {
			return "<h1>Rental History</h1><p/><b style='color:red;'>You must be logged in to view your rental history!</b>";
		}
	}
	
	private static String getMoviesPage() {
		FacesContext fcontext = FacesContext.getCurrentInstance();
		UserBean userBean = (UserBean) ((HttpSession) fcontext.getExternalContext().
					getSession(true)).getAttribute("userBean");
		
		if (userBean.getLoggedIn()) {
			return "<h1>Movie List</h1><p/>Here is a list of the movies " +
				"we currently have to offer";
		} else {
			// Logged-out visitors see the same list text plus a note that renting needs a login.
			return "<h1>Movie List</h1><p/>Here is a list of the movies " +
				"we currently have to offer" +
				"<p/><b style='color:silver;'>(To rent a movie, you " +
				"must first be logged in. If you don't have an account, " +
				"registration is easy!)</b>";
		}
	}
	
	/**
	 * Fallback for any key that createPageContent does not recognise.
	 */
	private static String getMissingPage() {
		return "Unknown page requested. Are you sure you're supposed " +
				"to be here?";
	}
	
	/**
	 * Keys match exactly and case-sensitively, so "Home" gets the unknown-page text. A null page
	 * throws NullPointerException at the first equals call.
	 */
	public static String createPageContent(String page) {
		if (page.equals("home"))
			return getHomePage();
		else if (page.equals("login"))
			return getLoginPage();
		else if (page.equals("logout"))
			return getLogoutPage();
		else if (page.equals("register"))
			return getRegistrationPage();
		else if (page.equals("editacc"))
			return getEditAccountPage();
		else if (page.equals("rented"))
			return getRentalsPage();
		else if (page.equals("movies"))
			return getMoviesPage();
		
		return getMissingPage();
	}
}
