/*
 * Writes addresses through Spring's HibernateTemplate. save inserts a new row and assigns the
 * generated id, and update writes back an address that already has one.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Address;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for an address.
 *
 */

public class AddressDao extends HibernateDaoSupport {

    public void save(Address address) {
        getHibernateTemplate().save(address);
    }

    public void update(Address address) {
        getHibernateTemplate().update(address);
    }
}
