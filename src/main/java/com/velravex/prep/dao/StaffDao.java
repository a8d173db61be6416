/*
 * Stores, changes, removes and looks up staff members through the inherited HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Staff;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for staff members.
 *
 */

public class StaffDao extends HibernateDaoSupport {

    public void save(Staff staff) {
        getHibernateTemplate().save(staff);
    }

    public void update(Staff staff) {
        getHibernateTemplate().update(staff);
    }

    public void delete(Staff staff) {
        getHibernateTemplate().delete(staff);
    }

    public Staff findById(short staffId) {
        // Binds the id to the placeholder and returns the first staff row found, or null when the
        // list is empty.
        List<?> result = getHibernateTemplate().find("from Staff where staff_id=?", staffId);
        return result.isEmpty() ? null : (Staff) result.get(0);
    }

}
