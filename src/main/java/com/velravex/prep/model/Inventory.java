/*
 * A JPA entity for a single rentable copy of a film, with an Integer id generated by the database
 * and a link to the film through film_id.
 */
package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * One copy of a film that can be rented.
 *
 */
@Entity
public class Inventory {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer inventoryId;

    @ManyToOne
    @JoinColumn(name = "film_id")
    private Film film;

    public Film getFilm() {
        return film;
    }
}
