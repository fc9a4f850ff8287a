/*
 * Carries the criteria of a contact search (branch, name, mobile, product, sub-product and
 * campaign) as six strings, each with a getter and a setter. Nothing is validated, and any field
 * not set stays null.
 */
package com.solvavel.e2e.pojo.request;

public class SearchContactsRequest {
    /**
     * All six share one declaration and start as null.
     */
    private String branchId,name,mobile,productId,subProductId,campaignName;

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }
}
