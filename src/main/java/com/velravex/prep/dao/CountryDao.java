/*
 * Persists and queries countries through the inherited HibernateTemplate, with lookup by id and an
 * alphabetical listing.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.Country;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a country.
 *
 */

public class CountryDao extends HibernateDaoSupport {

    public void save(Country country) {
        getHibernateTemplate().save(country);
    }

    public void update(Country country) {
        getHibernateTemplate().update(country);
    }

    public void delete(Country country) {
        getHibernateTemplate().delete(country);
    }

    public Country findById(short countryId) {
        List<?> result = getHibernateTemplate().find("from Country where country_id=?", countryId);
        // Returns the first country with this id, or null when none match.
        return result.isEmpty() ? null : (Country) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public Country[] findAll() {
        // Sorts ascending by the country property of each row; an empty table yields an empty
        // array.
        List<Country> countryList = getHibernateTemplate().find("from Country thiscountry order by thiscountry.country asc");
        return countryList.toArray(new Country[0]);
    }
}
