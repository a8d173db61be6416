/*
 * A JPA entity for one copy of a film rented by a customer through a staff member. Saving a Rental
 * takes its copy out of the rentable stock. Setting a return date and updating the row puts the
 * copy back, as DataLayerTest traces step by step.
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
 * A copy rented by a customer: in the cart until it is paid, out until it is returned.
 *
 */
@Entity
public class Rental {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer rentalId;

    private Date rentalDate;

    @ManyToOne
    @JoinColumn(name = "inventory_id")
    private Inventory inventory;

    @ManyToOne
    @JoinColumn(name = "customer_id")
    private Customer customer;

    /**
     * Null while the copy is out. Once it is set and saved, the rental leaves the due list and the
     * copy counts as rentable again.
     */
    private Date returnDate;

    @ManyToOne
    @JoinColumn(name = "staff_id")
    private Staff staff;

    private Date lastUpdate;

    public Rental() {
    }

    /**
     * Leaves returnDate null and the id unset. The id appears once RentalBo saves the rental.
     */
    public Rental(Staff staff, Customer customer, Inventory inventory, Date rentalDate, Date lastUpdate) {
        this.staff = staff;
        this.customer = customer;
        this.inventory = inventory;
        this.rentalDate = rentalDate;
        this.lastUpdate = lastUpdate;
    }

    public Integer getRentalId() {
        return rentalId;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setReturnDate(Date returnDate) {
        this.returnDate = returnDate;
    }
}
