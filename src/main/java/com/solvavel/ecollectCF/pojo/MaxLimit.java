/*
 * Stores a per-user cap on collected amount and receipt count, either left empty or filled by the
 * three-argument constructor, and prints it through toString.
 */
package com.solvavel.ecollectCF.pojo;

public class MaxLimit
{
  public double maxAmount;
  public int maxReceipts;
  public String userId;

  public MaxLimit()
  {
  }

  public MaxLimit(String userId, double maxAmount, int maxReceipts)
  {
    this.userId = userId;
    this.maxAmount = maxAmount;
    this.maxReceipts = maxReceipts;
  }

  public double getMaxAmount()
  {
    return this.maxAmount;
  }

  public int getMaxReceipts()
  {
    return this.maxReceipts;
  }

  public String getUserId()
  {
    return this.userId;
  }

  public void setMaxAmount(double maxAmount)
  {
    this.maxAmount = maxAmount;
  }

  public void setMaxReceipts(int maxReceipts)
  {
    this.maxReceipts = maxReceipts;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("MaxLimit [");
    // The userId part is left out when it is null. For example, new MaxLimit() prints MaxLimit
    // [maxAmount=0.0, maxReceipts=0], while new MaxLimit("u1", 500.0, 3) prints MaxLimit
    // [userId=u1, maxAmount=500.0, maxReceipts=3].
    if (this.userId != null)
    {
      builder.append("userId=");
      builder.append(this.userId);
      builder.append(", ");
    }
    builder.append("maxAmount=");
    builder.append(this.maxAmount);
    builder.append(", maxReceipts=");
    builder.append(this.maxReceipts);
    builder.append("]");
    return builder.toString();
  }
}
