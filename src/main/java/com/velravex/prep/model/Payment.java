/*
 * A JPA entity recording a payment: which customer paid, which staff member took it, for which
 * rental, how much and when. It is only built through the full constructor and saved through
 * PaymentBo. In DataLayerTest, once a payment is saved for a rental, that rental appears among the
 * customer's due rentals and no longer among the reserved ones.
 */
package com.velravex.prep.model;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A customer's payment for a rental.
 *
 */
@Entity
public class Payment {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer paymentId;

    @ManyToOne
    @JoinColumn(name = "customer_id")
    private Customer customer;

    @ManyToOne
    @JoinColumn(name = "staff_id")
    private Staff staff;

    @ManyToOne
    @JoinColumn(name = "rental_id")
    private Rental rental;

    private BigDecimal amount;

    private Date paymentDate;

    private Date lastUpdate;

    /**
     * Hibernate needs this no-argument constructor to build the payments it loads.
     */
    public Payment() {
    }

    public Payment(Staff staff, Customer customer, Rental rental, BigDecimal amount, Date paymentDate,
            Date lastUpdate) {
        this.staff = staff;
        this.customer = customer;
        this.rental = rental;
        this.amount = amount;
        this.paymentDate = paymentDate;
        this.lastUpdate = lastUpdate;
    }
}
