/*
 * Forwards the lookup of a country's cities to a CityDao, which setCityDao has to set before
 * findByCountry runs.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.CityDao;
import com.velravex.prep.model.City;
import com.velravex.prep.model.Country;

/**
 * Bo for city databases.
 *
 */

public class CityBo {
    CityDao cityDao;

    public void setCityDao(CityDao cityDao) {
        this.cityDao = cityDao;
    }

    public City[] findByCountry(Country country) {
        return cityDao.findByCountry(country);
    }
}
