/*
 * Holds three Strings for an incentive, with getters, setters and a toString that prints them in
 * declaration order.
 */
package com.solvavel.e2e.pojo;

public class Incentive {
	/**
	 * productName and product are separate, unlinked fields, so setting one leaves the other as it
	 * was.
	 */
	public String productName;

	public String product;

	public String description;

	public String getDescription() {
		return description;
	}

	public String getProduct() {
		return product;
	}

	public String getProductName() {
		return productName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		return "Incentive [productName=" + productName + ", product=" + product
				+ ", description=" + description + "]";
	}
}
