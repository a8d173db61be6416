/*
 * Persists inventory items and finds them by id or as the rentable copies of a film, using the
 * inherited HibernateTemplate.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Film;
import com.velravex.prep.model.Inventory;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for an inventory.
 *
 */

public class InventoryDao extends HibernateDaoSupport {

    public void save(Inventory inventory) {
        getHibernateTemplate().save(inventory);
    }

    public void update(Inventory inventory) {
        getHibernateTemplate().update(inventory);
    }

    public void delete(Inventory inventory) {
        getHibernateTemplate().delete(inventory);
    }

    public Inventory findById(short inventoryId) {
        // Returns the first item with this inventory_id, or null.
        List<?> result = getHibernateTemplate().find("from Inventory where inventory_id=?", inventoryId);

        return result.isEmpty() ? null : (Inventory) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public Inventory[] findAllRentable(Film film) {
        // Keeps the film's copies that have no rental with a null returnDate, so a copy rented and
        // returned qualifies while one still out does not.
        List<Inventory> inventories = getHibernateTemplate().find("from Inventory inventory where inventory.film=? "
                + "AND NOT EXISTS (FROM Rental rental WHERE inventory=rental.inventory AND rental.returnDate IS NULL)", film);


        return inventories.toArray(new Inventory[0]);
    }
}
