package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A store that customers belong to.
 *
 */
@Entity
public class Store {
    /**
     * Not generated. setStoreId lets a caller reference an existing store.
     */
    @Id
    private Byte storeId;

    public void setStoreId(Byte storeId) {
        this.storeId = storeId;
    }
}
