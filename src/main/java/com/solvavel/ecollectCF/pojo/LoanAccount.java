/*
 * Holds one loan account's identifiers as five Serializable String fields with capitalised names,
 * exposed through conventional getters and setters and printed by toString.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class LoanAccount
  implements Serializable
{
  /**
   * Fields start with a capital letter, unlike the setter parameters. Any mapping by field name
   * therefore sees AccountName, not accountName.
   */
  public String AccountName;
  public String AccountNo;
  public String BorrowerType;
  public String CustomerId;
  public String SettlementID;

  public String getAccountName()
  {
    return this.AccountName;
  }

  public String getAccountNo()
  {
    return this.AccountNo;
  }

  public String getBorrowerType()
  {
    return this.BorrowerType;
  }

  public String getCustomerId()
  {
    return this.CustomerId;
  }

  public String getSettlementID()
  {
    return this.SettlementID;
  }

  public void setAccountName(String accountName)
  {
    this.AccountName = accountName;
  }

  public void setAccountNo(String accountNo)
  {
    this.AccountNo = accountNo;
  }

  public void setBorrowerType(String borrowerType)
  {
    this.BorrowerType = borrowerType;
  }

  public void setCustomerId(String customerId)
  {
    this.CustomerId = customerId;
  }

  /**
   * The parameter is spelled settlementId but the field is SettlementID, and the getter and setter
   * both keep the ID spelling.
   */
  public void setSettlementID(String settlementId)
  {
    this.SettlementID = settlementId;
  }

  @Override
  public String toString()
  {
    // SettlementID is printed first, ahead of its place in the declaration order.
    StringBuilder builder = new StringBuilder();
    builder.append("LoanAccount{");
    builder.append("SettlementID='");
    builder.append(this.SettlementID);
    builder.append('\'');
    builder.append(", AccountNo='");
    builder.append(this.AccountNo);
    builder.append('\'');
    builder.append(", CustomerId='");
    builder.append(this.CustomerId);
    builder.append('\'');
    builder.append(", AccountName='");
    builder.append(this.AccountName);
    builder.append('\'');
    builder.append(", BorrowerType='");
    builder.append(this.BorrowerType);
    builder.append('\'');
    builder.append('}');
    return builder.toString();
  }
}
