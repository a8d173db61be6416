package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * The searchable text of a film.
 *
 */
@Entity
public class FilmText {
    /**
     * Not generated. The key is a film id, supplied by the row itself.
     */
    @Id
    private Short filmId;
}
