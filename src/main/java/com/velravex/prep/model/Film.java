/*
 * A JPA entity for a film. Its mapped columns can only be read through getters, and it also
 * carries a transient set of rentable copies that callers attach by hand.
 */
package com.velravex.prep.model;

import java.math.BigDecimal;
import java.util.Set;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Transient;

/**
 * A film that copies can be rented of.
 *
 */
@Entity
public class Film {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short filmId;

    private String title;

    private String description;

    private Short releaseYear;

    private String rating;

    private Short length;

    /**
     * BigDecimal keeps the rate exact as money. DataLayerTest passes it straight into a Payment as
     * the amount.
     */
    private BigDecimal rentalRate;

    /** The copies free to rent, filled in by the movies page. */
    @Transient
    private Set<Inventory> inventories;

    public Short getFilmId() {
        return filmId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Short getReleaseYear() {
        return releaseYear;
    }

    public String getRating() {
        return rating;
    }

    public Short getLength() {
        return length;
    }

    public BigDecimal getRentalRate() {
        return rentalRate;
    }

    /**
     * Null until setInventories is called, because Hibernate neither loads nor saves a transient
     * field.
     */
    public Set<Inventory> getInventories() {
        return inventories;
    }

    public void setInventories(Set<Inventory> inventories) {
        this.inventories = inventories;
    }
}
