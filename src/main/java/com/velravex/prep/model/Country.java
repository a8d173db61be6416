/*
 * A JPA entity for a country with a generated id. Only its name can be read, and CityBo finds
 * cities by a country.
 */
package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * A country, holding cities.
 *
 */
@Entity
public class Country {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short countryId;

    private String country;

    public String getCountry() {
        return country;
    }
}
