/*
 * Stores and looks up customer login rows through the inherited HibernateTemplate, including a
 * lookup by username and password.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.CustomerLogin;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class CustomerLoginDao extends HibernateDaoSupport {

    public void save(CustomerLogin customerLogin) {
        getHibernateTemplate().save(customerLogin);
    }

    public void update(CustomerLogin customerLogin) {
        getHibernateTemplate().update(customerLogin);
    }

    public void delete(CustomerLogin customerLogin) {
        getHibernateTemplate().delete(customerLogin);
    }

    public CustomerLogin findByCredentials(String username, String password) {
        // Binds username then password to the two placeholders in array order; MD5 is applied to
        // the password inside the query, so callers pass it unhashed, and null means no match.
        List<?> result = getHibernateTemplate().find("from CustomerLogin where username=? AND password=MD5(?)", new Object[]{username, password});

        return result.isEmpty() ? null : (CustomerLogin) result.get(0);
    }
}
