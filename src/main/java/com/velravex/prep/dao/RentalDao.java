/*
 * Persists rentals and lists a customer's rentals, all of them or only the unreturned ones split
 * by whether a payment exists, through the inherited HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Customer;
import com.velravex.prep.model.Rental;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a rental.
 *
 */

public class RentalDao extends HibernateDaoSupport {

    public void save(Rental rental) {
        getHibernateTemplate().save(rental);
    }

    public void update(Rental rental) {
        getHibernateTemplate().update(rental);
    }

    public void delete(Rental rental) {
        getHibernateTemplate().delete(rental);
    }

    public Rental findById(short rentalId) {
        // Returns the first rental with this rental_id, or null.
        List<?> result = getHibernateTemplate().find("from Rental where rental_id=?", rentalId);
        return result.isEmpty() ? null : (Rental) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public Rental[] findByCustomer(Customer customer) {
        List<Rental> rentals = getHibernateTemplate().find("from Rental where customer_id=?", customer);

        return rentals.toArray(new Rental[0]);
    }

    @SuppressWarnings("unchecked")
    public Rental[] findDueByCustomer(Customer customer) {
        // A rental counts as due when its returnDate is null and at least one Payment points at
        // it; the fetch joins load the inventory and its film with each rental.
        List<Rental> rentals = getHibernateTemplate().find("from Rental rental join fetch rental.inventory inventory join fetch inventory.film where rental.customer=? and rental.returnDate IS NULL and EXISTS(FROM Payment payment WHERE payment.rental=rental)", customer);

        return rentals.toArray(new Rental[0]);
    }

    @SuppressWarnings("unchecked")
    public Rental[] findReservedByCustomer(Customer customer) {
        // Same open-rental filter as findDueByCustomer but requiring that no Payment refers to the
        // rental, so an open rental can never appear in both lists.
        List<Rental> rentals = getHibernateTemplate().find("from Rental rental join fetch rental.inventory inventory join fetch inventory.film where rental.customer=? and rental.returnDate IS NULL and NOT EXISTS(FROM Payment payment WHERE payment.rental=rental)", customer);

        return rentals.toArray(new Rental[0]);
    }


}
