/*
 * A JPA entity holding a customer's login name, password and last login time, keyed by the
 * customer's id rather than a generated one.
 */
package com.velravex.prep.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The username and MD5-hashed password of a customer.
 *
 */
@Entity
public class CustomerLogin {
    /**
     * Not generated: the caller must supply the id of the customer this login belongs to, so the
     * login shares its key with Customer.
     */
    @Id
    private short customerId;

    private String username;

    private String password;

    private Date lastLogin;

    public CustomerLogin() {
    }

    public CustomerLogin(short customerId, String username, String password, Date lastLogin) {
        this.customerId = customerId;
        this.username = username;
        this.password = password;
        this.lastLogin = lastLogin;
    }

    public short getCustomerId() {
        return customerId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the value as given. The class has no getter for the password.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public Date getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(Date lastLogin) {
        this.lastLogin = lastLogin;
    }
}
