/*
 * Holds one receipt record as mutable public fields with matching getters and setters, and renders
 * it as a single line of text through toString. Nothing validates or converts the values, so the
 * date and status stay exactly the raw strings they were set to.
 */
package com.solvavel.ecollectCF.pojo;

public class DuePdcPojo {
  /**
   * Kept as a primitive double, so an unset amount reads as 0.0 rather than null, and toString
   * prints it without quotes, e.g. amount=0.0 or amount=1500.5.
   */
  public double amount;
  public String customerAccountNo;
  public String customerName;
  public String paymentStatus;
  public String receiptDate;
  public String receiptNo;

  public double getAmount() {
    return this.amount;
  }

  public String getCustomerAccountNo() {
    return this.customerAccountNo;
  }

  public String getCustomerName() {
    return this.customerName;
  }

  public String getPaymentStatus() {
    return this.paymentStatus;
  }

  public String getReceiptDate() {
    return this.receiptDate;
  }

  public String getReceiptNo() {
    return this.receiptNo;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCustomerAccountNo(String customerAccountNo) {
    this.customerAccountNo = customerAccountNo;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public void setPaymentStatus(String paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  public void setReceiptDate(String receiptDate) {
    this.receiptDate = receiptDate;
  }

  public void setReceiptNo(String receiptNo) {
    this.receiptNo = receiptNo;
  }

  @Override
  public String toString() {
    // Fields are written in a different order from their declaration, with each string field
    // single-quoted. A null field appears as null inside the quotes, e.g. receiptNo='null'.
    StringBuilder builder = new StringBuilder();
    builder.append("DuePdcPojo{");
    builder.append("receiptDate='");
    builder.append(this.receiptDate);
    builder.append('\'');
    builder.append(", receiptNo='");
    builder.append(this.receiptNo);
    builder.append('\'');
    builder.append(", customerName='");
    builder.append(this.customerName);
    builder.append('\'');
    builder.append(", customerAccountNo='");
    builder.append(this.customerAccountNo);
    builder.append('\'');
    builder.append(", paymentStatus='");
    builder.append(this.paymentStatus);
    builder.append('\'');
    builder.append(", amount=");
    builder.append(this.amount);
    builder.append('}');
    return builder.toString();
  }
}
