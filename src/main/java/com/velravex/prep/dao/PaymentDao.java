/*
 * Inserts payments through Spring's HibernateTemplate, which sets the generated id on the saved
 * object.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Payment;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a payment.
 *
 */

public class PaymentDao extends HibernateDaoSupport {

    public void save(Payment payment) {
        getHibernateTemplate().save(payment);
    }
}
