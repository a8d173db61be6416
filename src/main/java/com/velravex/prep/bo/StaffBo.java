/*
 * Forwards staff operations unchanged to a StaffDao set by setStaffDao, which must run first
 * because the field starts null.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.StaffDao;
import com.velravex.prep.model.Staff;

/**
 * Bo for staff databases.
 *
 */

public class StaffBo {
    StaffDao staffDao;

    public void setStaffDao(StaffDao staffDao) {
        this.staffDao = staffDao;
    }

    public void save(Staff staff) {
        staffDao.save(staff);
    }

    public void update(Staff staff) {
        staffDao.update(staff);
    }

    public void delete(Staff staff) {
        staffDao.delete(staff);
    }

    /**
     * Returns null when no staff member has this id.
     */
    public Staff findById(short staffId) {
        return staffDao.findById(staffId);
    }
}
