/*
 * Holds one account row as Serializable fields: ids and names as strings; the bucket, EMI and
 * month's collection as doubles; and a paid flag. Accessors are conventional, except that
 * bomBucket is reached through getBucket and setBucket, and the isPaid flag through isPaid and
 * setPaid.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyAccount implements Serializable
{
  /**
   * Stored as a double, so a bucket value of 2 reads back and prints as 2.0.
   */
  public double bomBucket;
  public String accountNo;
  public String customerName;
  public double emi;
  public String id;
  public boolean isPaid;
  public double totalCollectionForMonth;

  public MyAccount()
  {
  }

  /**
   * Argument order is id, bomBucket, accountNo, customerName, emi, totalCollectionForMonth,
   * isPaid. The three doubles in positions two, five and six can be swapped without a compile
   * error.
   */
  public MyAccount(String id, double bomBucket, String accountNo, String customerName, double emi, double totalCollectionForMonth, boolean isPaid)
  {
    this.id = id;
    this.bomBucket = bomBucket;
    this.accountNo = accountNo;
    this.customerName = customerName;
    this.emi = emi;
    this.totalCollectionForMonth = totalCollectionForMonth;
    this.isPaid = isPaid;
  }

  public String getAccountNo()
  {
    return this.accountNo;
  }

  public double getBucket()
  {
    return this.bomBucket;
  }

  public String getCustomerName()
  {
    return this.customerName;
  }

  public double getEmi()
  {
    return this.emi;
  }

  public String getId()
  {
    return this.id;
  }

  public double getTotalCollectionForMonth()
  {
    return this.totalCollectionForMonth;
  }

  public boolean isPaid()
  {
    return this.isPaid;
  }

  public void setAccountNo(String accountNo)
  {
    this.accountNo = accountNo;
  }

  public void setBucket(double bomBucket)
  {
    this.bomBucket = bomBucket;
  }

  public void setCustomerName(String customerName)
  {
    this.customerName = customerName;
  }

  public void setEmi(double emi)
  {
    this.emi = emi;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setPaid(boolean isPaid)
  {
    this.isPaid = isPaid;
  }

  public void setTotalCollectionForMonth(double totalCollectionForMonth)
  {
    this.totalCollectionForMonth = totalCollectionForMonth;
  }

  @Override
  public String toString()
  {
    // Labels bomBucket as bucket and has no space after the comma before customerName, so any
    // parsing of this text must allow for both.
    StringBuilder builder = new StringBuilder();
    builder.append("MyAccount [id=");
    builder.append(this.id);
    builder.append(", bucket=");
    builder.append(this.bomBucket);
    builder.append(", accountNo=");
    builder.append(this.accountNo);
    builder.append(",customerName=");
    builder.append(this.customerName);
    builder.append(", emi=");
    builder.append(this.emi);
    builder.append(", totalCollectionForMonth=");
    builder.append(this.totalCollectionForMonth);
    builder.append(", isPaid=");
    builder.append(this.isPaid);
    builder.append("]");
    return builder.toString();
  }
}
