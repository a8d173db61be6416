package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A staff member who serves rentals.
 *
 */
@Entity
public class Staff {
    /**
     * Not generated. setStaffId lets a caller reference an existing staff row.
     */
    @Id
    private Byte staffId;

    public void setStaffId(Byte staffId) {
        this.staffId = staffId;
    }
}
