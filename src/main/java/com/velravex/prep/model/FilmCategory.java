/*
 * A JPA entity for the link between a film and a category, keyed by the pair of both references.
 * It is Serializable because Hibernate uses the entity itself as its composite identifier.
 */
package com.velravex.prep.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Links a film to a category it is filed under.
 *
 */
@Entity
public class FilmCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @ManyToOne
    @JoinColumn(name = "film_id")
    private Film film;

    @Id
    @ManyToOne
    @JoinColumn(name = "category_id")
    private Category category;

    public Category getCategory() {
        return category;
    }
}
