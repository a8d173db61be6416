/*
 * Saves, updates and looks up customers through Spring's HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Customer;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a customer.
 *
 */

public class CustomerDao extends HibernateDaoSupport {

    public void save(Customer customer) {
        getHibernateTemplate().save(customer);
    }

    public void update(Customer customer) {
        getHibernateTemplate().update(customer);
    }

    public Customer findById(short customerId) {
        List<?> result = getHibernateTemplate().find("from Customer where customer_id=?", customerId);
        // The id is bound to the HQL placeholder. An empty result becomes null rather than an
        // exception, so callers must check for null before using the customer.
        return result.isEmpty() ? null : (Customer) result.get(0);
    }
}
