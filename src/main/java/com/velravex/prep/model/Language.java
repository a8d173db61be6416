package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A language that films are in.
 *
 */
@Entity
public class Language {
    /**
     * A Byte id that is not generated.
     */
    @Id
    private Byte languageId;
}
