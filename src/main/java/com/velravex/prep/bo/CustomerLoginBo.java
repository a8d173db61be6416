/*
 * Forwards customer login saves, updates, deletes and credential lookups unchanged to a
 * CustomerLoginDao; setCustomerLoginDao must run before any other call, since the field starts
 * null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.CustomerLoginDao;
import com.velravex.prep.model.CustomerLogin;

/**
 * Bo for customer login databases.
 *
 */

public class CustomerLoginBo {
    CustomerLoginDao customerLoginDao;

    public void setCustomerLoginDao(CustomerLoginDao customerLoginDao) {
        this.customerLoginDao = customerLoginDao;
    }

    public void save(CustomerLogin customerLogin) {
        customerLoginDao.save(customerLogin);
    }

    public void update(CustomerLogin customerLogin) {
        customerLoginDao.update(customerLogin);
    }

    public void delete(CustomerLogin customerLogin) {
        customerLoginDao.delete(customerLogin);
    }

    /**
     * Returns the matching login or null; the plain password goes on unchanged because the DAO
     * hashes it inside its query.
     */
    public CustomerLogin findByCredentials(String username, String password) {
        return customerLoginDao.findByCredentials(username, password);
    }
}
