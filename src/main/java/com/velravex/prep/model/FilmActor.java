/*
 * A JPA entity for the link between an actor and a film, keyed by the pair of both references. It
 * is Serializable because Hibernate uses the entity itself as its composite identifier.
 */
package com.velravex.prep.model;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * Links an actor to a film they play in.
 *
 */
@Entity
public class FilmActor implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @ManyToOne
    @JoinColumn(name = "actor_id")
    private Actor actor;

    @Id
    @ManyToOne
    @JoinColumn(name = "film_id")
    private Film film;

    public Actor getActor() {
        return actor;
    }
}
