/*
 * Records per-user caps, a maximum amount and a maximum receipt count. They are set together by
 * the three-argument constructor or one at a time by setters.
 */
package com.solvavel.e2e.pojo;

/**
 * @category POJO MaxLimit
 *
 */
public class MaxLimit {
	public String userId;
	/**
	 * With the no-argument constructor this defaults to 0.0 and maxReceipts to 0.
	 */
	public double maxAmount;
	public int maxReceipts;
	

	public MaxLimit(String userId, double maxAmount, int maxReceipts) {
		super();
		this.userId = userId;
		this.maxAmount = maxAmount;
		this.maxReceipts = maxReceipts;
	}
	
	

	public MaxLimit() {
		super();
	}



	public double getMaxAmount() {
		return maxAmount;
	}

	public int getMaxReceipts() {
		return maxReceipts;
	}

	public String getUserId() {
		return userId;
	}

	public void setMaxAmount(double maxAmount) {
		this.maxAmount = maxAmount;
	}

	public void setMaxReceipts(int maxReceipts) {
		this.maxReceipts = maxReceipts;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MaxLimit [");
		// The userId part and its trailing separator are written only when userId is set. For
		// example, new MaxLimit(null, 500.0, 3) prints "MaxLimit [maxAmount=500.0,
		// maxReceipts=3]", while userId "u1" gives "MaxLimit [userId=u1, maxAmount=500.0,
		// maxReceipts=3]".
		if (userId != null) {
			builder.append("userId=");
			builder.append(userId);
			builder.append(", ");
		}
		builder.append("maxAmount=");
		builder.append(maxAmount);
		builder.append(", maxReceipts=");
		builder.append(maxReceipts);
		builder.append("]");
		return builder.toString();
	}
}
