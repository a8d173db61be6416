/*
 * Forwards rental saves, updates, deletes and lookups to an injected RentalDao. The two customer
 * queries split a customer's rentals into reserved ones and due ones. DataLayerTest shows that a
 * paid rental leaves the reserved list, and that it leaves the due list once its return date is
 * saved.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.RentalDao;
import com.velravex.prep.model.Customer;
import com.velravex.prep.model.Rental;

/**
 * Bo for rental databases.
 *
 */

public class RentalBo {
    RentalDao rentalDao;

    public void setRentalDao(RentalDao rentalDao) {
        this.rentalDao = rentalDao;
    }

    public void save(Rental rental) {
        rentalDao.save(rental);
    }

    public void update(Rental rental) {
        rentalDao.update(rental);
    }

    public void delete(Rental rental) {
        rentalDao.delete(rental);
    }

    /**
     * Takes a short even though Rental ids are Integer, so callers narrow the id first, as
     * DataLayerTest does with shortValue.
     */
    public Rental findById(short rentalId) {
        return rentalDao.findById(rentalId);
    }

    public Rental[] findDueByCustomer(Customer customer) {
        return rentalDao.findDueByCustomer(customer);
    }

    public Rental[] findReservedByCustomer(Customer customer) {
        return rentalDao.findReservedByCustomer(customer);
    }
}
