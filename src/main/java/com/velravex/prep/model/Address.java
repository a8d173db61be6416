/*
 * A JPA entity for a street address that belongs to a city, with a database-generated id. Callers
 * build one with the five-argument constructor, adjust it through setters and hand it to AddressBo
 * for saving. The city is held as a many-to-one reference through city_id, so a City carrying only
 * its id is enough to link an existing city, as DataLayerTest shows with Lyon.
 */
package com.velravex.prep.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

/**
 * A postal address in a city.
 *
 */
@Entity
public class Address {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Short addressId;

    private String address;

    private String district;

    @ManyToOne
    @JoinColumn(name = "city_id")
    private City city;

    private String postalCode;

    private String phone;

    private Date lastUpdate;

    /**
     * Hibernate needs this no-argument constructor to build the addresses it loads.
     */
    public Address() {
    }

    /**
     * Leaves postalCode null and the id unset. The id is filled in when AddressBo saves the
     * address.
     */
    public Address(City city, String address, String district, String phone, Date lastUpdate) {
        this.city = city;
        this.address = address;
        this.district = district;
        this.phone = phone;
        this.lastUpdate = lastUpdate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Setter only: lastUpdate is written by callers and persisted, but this class offers no way to
     * read it back.
     */
    public void setLastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
