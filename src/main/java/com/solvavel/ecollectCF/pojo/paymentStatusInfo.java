/*
 * Pairs a numeric payment status id with its status text. The only constructor requires both
 * values, so no empty instance can be built, and both stay changeable through the setters.
 */
package com.solvavel.ecollectCF.pojo;

public class paymentStatusInfo {
    public long paymentStatusID;
    public String     status;

    public paymentStatusInfo(long paymentStatusID, String status) {
        this.paymentStatusID = paymentStatusID;
        this.status = status;
    }

    public long getPaymentStatusID() {
        return paymentStatusID;
    }

    public void setPaymentStatusID(long paymentStatusID) {
        this.paymentStatusID = paymentStatusID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


}
