/*
 * Persists and queries cities through the inherited HibernateTemplate, offering lookup by id and
 * listing by country.
 */
package com.velravex.prep.dao;

import com.velravex.prep.model.City;
import com.velravex.prep.model.Country;

import java.util.List;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Dao for a city.
 *
 */

public class CityDao extends HibernateDaoSupport {

    public void save(City city) {
        getHibernateTemplate().save(city);
    }

    public void update(City city) {
        getHibernateTemplate().update(city);
    }

    public void delete(City city) {
        getHibernateTemplate().delete(city);
    }

    public City findById(short cityId) {
        // Returns the first city with this id, or null when none match.
        List<?> result = getHibernateTemplate().find("from City where city_id=?", cityId);
        return result.isEmpty() ? null : (City) result.get(0);
    }

    @SuppressWarnings("unchecked")
    public City[] findByCountry(Country country) {
        // Matches the city's country association against the given Country entity; with no ORDER
        // BY the database decides the order, and no match gives an empty array.
        List<City> cityList = getHibernateTemplate().find("from City city where city.country=?", country);
        return cityList.toArray(new City[0]);
    }
}
