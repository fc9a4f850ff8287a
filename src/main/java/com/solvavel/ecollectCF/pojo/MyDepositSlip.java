/*
 * Bundles a deposit slip: two slip-number strings, one MyDepositSlipPayInSlip with the deposit's
 * bank and payment details, and a list of BatchIds. Fields are public and can be set directly,
 * through the setters, or all at once by the four-argument constructor; nothing here checks or
 * copies the values.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyDepositSlip implements Serializable {

    public String enCollectPayInSlipNo;
    public String cmsPayInSlipNo;
    public MyDepositSlipPayInSlip payInSlip;
    public List<BatchIds> batchIds;

    /**
     * Leaves every field null until it is set.
     */
    public MyDepositSlip() {
    }

    public MyDepositSlip(String enCollectPayInSlipNo, String cmsPayInSlipNo, MyDepositSlipPayInSlip payInSlip, List<BatchIds> batchIds) {
        this.enCollectPayInSlipNo = enCollectPayInSlipNo;
        this.cmsPayInSlipNo = cmsPayInSlipNo;
        this.payInSlip = payInSlip;
        this.batchIds = batchIds;
    }

    public List<BatchIds> getBatchIds() {
        return batchIds;
    }

    public String getCmsPayInSlipNo() {
        return cmsPayInSlipNo;
    }

    public String getEnCollectPayInSlipNo() {
        return enCollectPayInSlipNo;
    }

    public MyDepositSlipPayInSlip getPayInSlip() {
        return payInSlip;
    }

    public void setBatchIds(List<BatchIds> batchIds) {
        this.batchIds = batchIds;
    }

    public void setCmsPayInSlipNo(String cmsPayInSlipNo) {
        this.cmsPayInSlipNo = cmsPayInSlipNo;
    }

    public void setEnCollectPayInSlipNo(String enCollectPayInSlipNo) {
        this.enCollectPayInSlipNo = enCollectPayInSlipNo;
    }

    public void setPayInSlip(MyDepositSlipPayInSlip payInSlip) {
        this.payInSlip = payInSlip;
    }

    @Override
    public String toString() {
        // Nests payInSlip's own toString, so the deposit details appear inline; null fields print
        // as null.
        return "MyDepositSlip [enCollectPayInSlipNo=" + enCollectPayInSlipNo + ", cmsPayInSlipNo=" + cmsPayInSlipNo + ", payInSlip=" + payInSlip + ", BatchIds=" + batchIds + "]";
    }


}
