/*
 * Passes address saves and updates straight to an AddressDao, which has to be injected through
 * setAddressDao before either call.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.AddressDao;
import com.velravex.prep.model.Address;

/**
 * Bo for address databases.
 *
 */

public class AddressBo {
    AddressDao addressDao;

    public void setAddressDao(AddressDao addressDao) {
        this.addressDao = addressDao;
    }

    public void save(Address address) {
        addressDao.save(address);
    }

    public void update(Address address) {
        addressDao.update(address);
    }
}
