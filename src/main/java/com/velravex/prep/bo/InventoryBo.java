/*
 * Forwards the question of which copies of a film can be rented to an InventoryDao, which is set
 * through setInventoryDao before any lookup.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.InventoryDao;
import com.velravex.prep.model.Film;
import com.velravex.prep.model.Inventory;

/**
 * Bo for inventory databases.
 *
 */

public class InventoryBo {
    InventoryDao inventoryDao;

    public void setInventoryDao(InventoryDao inventoryDao) {
        this.inventoryDao = inventoryDao;
    }

    public Inventory[] findAllRentable(Film film) {
        return inventoryDao.findAllRentable(film);
    }
}
