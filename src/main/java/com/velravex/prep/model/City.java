/*
 * A JPA entity for a city, linked to its country through country_id. Its id has a setter, so
 * callers can build a bare City that stands for an existing row, as DataLayerTest does before
 * saving an address.
 */
package com.velravex.prep.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A city in a country.
 *
 */
@Entity
public class City {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short cityId;

    private String city;

    @ManyToOne
    @JoinColumn(name = "country_id")
    private Country country;

    public Short getCityId() {
        return cityId;
    }

    public void setCityId(Short cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }
}
