/*
 * Passes customer saves, updates and lookups by id to an injected CustomerDao. findById returns
 * null when no customer has that id, and setCustomerDao must run before any of them.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.CustomerDao;
import com.velravex.prep.model.Customer;

/**
 * Bo for customer databases.
 *
 */

public class CustomerBo {
    CustomerDao customerDao;

    public void setCustomerDao(CustomerDao customerDao) {
        this.customerDao = customerDao;
    }

    public void save(Customer customer) {
        customerDao.save(customer);
    }

    public void update(Customer customer) {
        customerDao.update(customer);
    }

    public Customer findById(short customerId) {
        return customerDao.findById(customerId);
    }
}
