/*
 * Collects what one feedback update on an account carries: the disposition code and date, the PTP
 * date and amount, remarks and next action, reallocation and escalation fields, coordinates, and
 * any changed address or contact details. Each field has a plain getter and setter, and no value
 * is checked or derived here. Unlike several neighbouring classes, this one does not implement
 * Serializable.
 */
package com.solvavel.ecollectCF.pojo;

public class UpdateFeedback {
    public String accountNo;
    public String city;
    public String dispositionCode;
    public String ptpDate;
    /**
     * Boxed Double rather than double, so the amount can be left null. Unboxing a null value into
     * a double throws NullPointerException.
     */
    public Double ptpAmount;
    public String remarks;
    public String nextAction;
    public String customerMet;
    /**
     * Boxed Boolean, so it is null until set and true or false afterwards.
     * getIsReallocationRequest returns the box itself, so Boolean.TRUE.equals avoids a null
     * unboxing where a plain if would throw.
     */
    public Boolean isReallocationRequest;
    public String reallocationRequestReason;
    public String assignReason;
    public String escalateTo;
    /**
     * A nested AccountFeedback object held by reference, so changes made through
     * getAccountFeedback affect this instance.
     */
    public AccountFeedback accountFeedback;
    public String nonPaymentReason;
    public String newAddress;
    public String dispositionDate;
    public String newArea;
    /**
     * The new contact number is split into area code, country code and number strings, and each is
     * set separately.
     */
    public String newContactAreaCode;
    public String newContactCountryCode;
    public String newContactNo;
    public String newEmailId;

    public String getCity() {
        return city;
    }

    public String getNonPaymentReason() {
        return nonPaymentReason;
    }

    public void setNonPaymentReason(String nonPaymentReason) {
        this.nonPaymentReason = nonPaymentReason;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public Double getPtpAmount() {
        return ptpAmount;
    }

    public void setPtpAmount(Double ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNextAction() {
        return nextAction;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public String getCustomerMet() {
        return customerMet;
    }

    public void setCustomerMet(String customerMet) {
        this.customerMet = customerMet;
    }

    public Boolean getIsReallocationRequest() {
        return isReallocationRequest;
    }

    public void setIsReallocationRequest(Boolean isReallocationRequest) {
        this.isReallocationRequest = isReallocationRequest;
    }

    public String getReallocationRequestReason() {
        return reallocationRequestReason;
    }

    public void setReallocationRequestReason(String reallocationRequestReason) {
        this.reallocationRequestReason = reallocationRequestReason;
    }

    public String getAssignReason() {
        return assignReason;
    }

    public void setAssignReason(String assignReason) {
        this.assignReason = assignReason;
    }

    public String getEscalateTo() {
        return escalateTo;
    }

    public void setEscalateTo(String escalateTo) {
        this.escalateTo = escalateTo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public AccountFeedback getAccountFeedback() {
        return accountFeedback;
    }

    public void setAccountFeedback(AccountFeedback accountFeedback) {
        this.accountFeedback = accountFeedback;
    }

    /**
     * Coordinates are kept as strings, so any numeric parsing or range check happens in callers.
     * Declaring the fields below the accessors does not change when they are initialised.
     */
    public String latitude;
    public String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNewAddress() {
        return newAddress;
    }

    public void setNewAddress(String newAddress) {
        this.newAddress = newAddress;
    }

    public String getDispositionDate() {
        return dispositionDate;
    }

    public void setDispositionDate(String dispositionDate) {
        this.dispositionDate = dispositionDate;
    }

    public String getNewArea() {
        return newArea;
    }

    public void setNewArea(String newArea) {
        this.newArea = newArea;
    }

    public String getNewContactAreaCode() {
        return newContactAreaCode;
    }

    public void setNewContactAreaCode(String newContactAreaCode) {
        this.newContactAreaCode = newContactAreaCode;
    }

    public String getNewContactCountryCode() {
        return newContactCountryCode;
    }

    public void setNewContactCountryCode(String newContactCountryCode) {
        this.newContactCountryCode = newContactCountryCode;
    }

    public String getNewContactNo() {
        return newContactNo;
    }

    public void setNewContactNo(String newContactNo) {
        this.newContactNo = newContactNo;
    }

    public String getNewEmailId() {
        return newEmailId;
    }

    public void setNewEmailId(String newEmailId) {
        this.newEmailId = newEmailId;
    }

    @Override
    public String toString() {
        // Prints only accountNo and accountFeedback, so the other fields do not appear in any text
        // built from it.
        return "UpdateFeedback [accountNo=" + accountNo
                + ", accountFeedbackList=" + accountFeedback + "]";
    }
}
