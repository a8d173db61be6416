/*
 * A JPA entity for a film category with a generated id and a name, both read-only from outside.
 * MovieFilter writes the id into its category filter, as MovieFilterTest shows with id 7.
 */
package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A category that films are filed under.
 *
 */
@Entity
public class Category {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short categoryId;

    private String name;

    public Short getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }
}
