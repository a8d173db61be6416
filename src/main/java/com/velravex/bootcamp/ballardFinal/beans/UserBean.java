package com.velravex.bootcamp.ballardFinal.beans;

import com.velravex.prep.bo.CustomerBo;
import com.velravex.prep.bo.CustomerLoginBo;
import com.velravex.prep.model.Address;
import com.velravex.prep.model.Customer;
import com.velravex.prep.model.CustomerLogin;
import com.velravex.prep.model.Store;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.springframework.context.ApplicationContext;

/**
 * Session-scoped login state. The user counts as logged in exactly when userDetails is non-null.
 */
@ManagedBean(name="userBean")
@SessionScoped
public class UserBean implements Serializable {
	private static final long serialVersionUID = 7412078967266333033L;
	
	private String username = "";
	private Customer userDetails = null;
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	public Customer getUserDetails() {
		return userDetails;
	}
	public void setUserDetails(Customer custData) {
		this.userDetails = custData;
	}
	
	public boolean getLoggedIn() {
		if (userDetails == null) {
			return false;
		} else {
			return true;
		}
	}
	/**
	 * No-op, because the logged-in state is derived from userDetails.
	 */
	public void setLoggedIn() {
		
	}
	
	public String doLogin(String username, String password) {
		ApplicationContext appContext = PageBean.appContext;
		CustomerLoginBo customerLoginBo = (CustomerLoginBo) appContext.getBean("customerLoginBo");
		CustomerBo customerBo = (CustomerBo) appContext.getBean("customerBo");
		Date lastLogin;
		
		// First, see if we have a matching username and password combo
		// in the login table
		CustomerLogin customerLogin = customerLoginBo.findByCredentials(username, password);
		
		// If no rows are found, we can't log in
		if (customerLogin == null)
			return "Username/password mismatch";
		
		// Otherwise, get the Customer entries that are associated with
		// this CustomerLogin
		Customer myCustomer = customerBo.findById(customerLogin.getCustomerId());
		
		if (myCustomer == null)
			return "No customer associated with that login";
		
		// Update login's date last-used
		lastLogin = customerLogin.getLastLogin();
		customerLogin.setLastLogin(new Date());
		customerLoginBo.update(customerLogin);
		
		// Set the UserBean's data and return a success message
		setUsername(username);
		setUserDetails(myCustomer);
		return "Welcome " + userDetails.getFirstName() + " (last logged in " + lastLogin.toString() + ")";
	}
	
	public void doLogout() {
		setUsername("");
		setUserDetails(null);
	}
	
	/**
	 * Element 0 is a Boolean success flag and element 1 is an optional message. {true} alone means
	 * the user is registered and logged in.
	 */
	public Object[] doRegistration(String username, String password,
			String firstName, String lastName, String email, 
			Address customerAddress) {
		// If not all the needed forms are submitted, then return error
		if (username.isEmpty() || password.isEmpty()) {
			return new Object[]{false, "Username and password are required"};
		}
		
		ApplicationContext appContext = PageBean.appContext;
		CustomerLoginBo customerLoginBo = (CustomerLoginBo) appContext.getBean("customerLoginBo");
		CustomerBo customerBo = (CustomerBo) appContext.getBean("customerBo");
		
		
		// Hash the password using MD5
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			return new Object[]{false, "Could not generate hashing digest"};
		}
		md.update(password.getBytes());
		byte byteData[] = md.digest();
		
		// Generate a hex string for storage
		StringBuffer sb = new StringBuffer();
		// Each byte is masked to 0..255 and padded to two hex digits, so 16 digest bytes become 32
		// characters. For example, byte 10 becomes "0a" and byte -1 becomes "ff".
		for (int i = 0; i < byteData.length; i++) {
			String hex = Integer.toHexString(0xFF & byteData[i]);
			sb.append((hex.length() == 1 ? "0" : "") + hex);
		}
		String passwordHash = sb.toString();
		
		// Generate the new Customer row
		Store store = new Store();
		// Every new customer is assigned to store 1.
		store.setStoreId((byte) 1);
		Customer customer = new Customer(customerAddress, store, firstName, lastName, 
				email, true, new Date(), new Date());
		// The customer row is saved before its id is read for the login row. The id is narrowed to
		// short for CustomerLogin.
		customerBo.save(customer);
		
		// Generate / save the Customer Login
		CustomerLogin customerLogin = new CustomerLogin(customer.getCustomerId().shortValue(), 
				username, passwordHash, new Date());
		customerLoginBo.save(customerLogin);
		
		// Automatically log the user in to the created account
		String loginResult = doLogin(username, password);
		
		if (!getLoggedIn()) {
			return new Object[]{true, "Registration completed, but could not log in: " + loginResult};
		}
		
		return new Object[]{true};
	}
	
	/**
	 * Verifies oldPassword against the current username. An empty newUsername keeps the name, and
	 * an empty or unchanged newPassword keeps the stored hash. The row is written in every case.
	 */
	public Object[] doUpdateCredentials(String newUsername, String oldPassword, String newPassword) {
		// See if we can find the current username/password combination
		ApplicationContext appContext = PageBean.appContext;
		CustomerLoginBo customerLoginBo = (CustomerLoginBo) appContext.getBean("customerLoginBo");
		CustomerLogin customerLogin = customerLoginBo.findByCredentials(getUsername(), oldPassword);
		
		if (customerLogin == null) {
			return new Object[]{false, "Incorrect password"};
		}
		
		// If a username was given, update it
		if (newUsername.length() > 0) {
			customerLogin.setUsername(newUsername);
		}
		
		// If a new, different password was given, update it
		if (newPassword.length() > 0 && !newPassword.equals(oldPassword)) {
			// Hash the password using MD5
			MessageDigest md;
			try {
				md = MessageDigest.getInstance("MD5");
			} catch (Exception e) {
				return new Object[]{false, "Could not generate hashing digest"};
			}
			md.update(newPassword.getBytes());
			byte byteData[] = md.digest();
			// Generate a hex string for storage
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < byteData.length; i++) {
				String hex = Integer.toHexString(0xFF & byteData[i]);
				sb.append((hex.length() == 1 ? "0" : "") + hex);
			}
			String passwordHash = sb.toString();
			
			customerLogin.setPassword(passwordHash);
		}
		customerLoginBo.update(customerLogin);
		// The session username is taken from the saved row, so it follows any rename.
		setUsername(customerLogin.getUsername());
		return new Object[]{true};
	}

	public Object[] doUpdateUserDetails(String firstName,
			String lastName, String email,
			Address customerAddress) {
		
		// Requires a logged-in user, since userDetails is dereferenced. The session's Customer is
		// modified in place before being persisted.
		ApplicationContext appContext = PageBean.appContext;
		CustomerBo customerBo = (CustomerBo) appContext.getBean("customerBo");
		
		userDetails.setFirstName(firstName);
		userDetails.setLastName(lastName);
		userDetails.setEmail(email);
		userDetails.setAddress(customerAddress);
		userDetails.setLastUpdate(new Date());
		customerBo.update(userDetails);
		
		return new Object[]{true};
	}
}
