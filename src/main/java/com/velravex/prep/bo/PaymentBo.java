/*
 * Hands each payment to be saved to an injected PaymentDao, and setPaymentDao has to be called
 * before save.
 */
package com.velravex.prep.bo;

import com.velravex.prep.dao.PaymentDao;
import com.velravex.prep.model.Payment;

/**
 * Bo for payment databases.
 *
 */

public class PaymentBo {
    PaymentDao paymentDao;

    public void setPaymentDao(PaymentDao paymentDao) {
        this.paymentDao = paymentDao;
    }

    public void save(Payment payment) {
        paymentDao.save(payment);
    }
}
