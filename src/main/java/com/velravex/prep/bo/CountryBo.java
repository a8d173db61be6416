/*
 * Forwards the listing of every country to a CountryDao, which setCountryDao must set before
 * findAll is called.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.CountryDao;
import com.velravex.prep.model.Country;

/**
 * Bo for country databases.
 *
 */

public class CountryBo {
    CountryDao countryDao;

    public void setCountryDao(CountryDao countryDao) {
        this.countryDao = countryDao;
    }

    public Country[] findAll() {
        return countryDao.findAll();
    }
}
