/*
 * A JPA entity for a customer, tied to a store and an address through the store_id and address_id
 * columns. New customers are built with the full constructor and saved through CustomerBo, which
 * fills in the generated customerId. Later changes go through the setters and CustomerBo.update.
 * The login credentials live separately in CustomerLogin, under the same customer id.
 */
package com.velravex.prep.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A customer of a store, living at an address.
 *
 */
@Entity
public class Customer {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short customerId;

    @ManyToOne
    @JoinColumn(name = "store_id")
    private Store store;

    private String firstName;

    private String lastName;

    private String email;

    @ManyToOne
    @JoinColumn(name = "address_id")
    private Address address;

    /**
     * A primitive, so a Customer made with the no-argument constructor starts inactive until
     * Hibernate loads the stored value.
     */
    private boolean active;

    private Date createDate;

    private Date lastUpdate;

    /**
     * Hibernate needs this no-argument constructor to build the customers it loads from the
     * database.
     */
    public Customer() {
    }

    /**
     * Sets every mapped field except the id, which stays null until the customer is saved and the
     * database assigns one.
     */
    public Customer(Address address, Store store, String firstName, String lastName, String email,
            boolean active, Date createDate, Date lastUpdate) {
        this.address = address;
        this.store = store;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.active = active;
        this.createDate = createDate;
        this.lastUpdate = lastUpdate;
    }

    public Short getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
