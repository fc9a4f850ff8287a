/*
 * Carries seven String values: bucket, month, year, NPA, Product, ProductGroup and SubProduct. It
 * has plain getters and setters, is not Serializable, and inherits Object's toString.
 */
package com.solvavel.ecollectCF.pojo;

public class PostMyCollection {

	public String bucket;

	public String month;

	/**
	 * NPA, Product, ProductGroup and SubProduct start with a capital letter, and their accessors
	 * keep that spelling. The ProductGroup field is a String, not the ProductGroup class of this
	 * package.
	 */
	public String NPA;

	public String Product;

	public String ProductGroup;

	public String SubProduct;

	public String year;

	public String getBucket() {
		return bucket;
	}

	public String getMonth() {
		return month;
	}

	public String getNPA() {
		return NPA;
	}

	public String getProduct() {
		return Product;
	}

	public String getProductGroup() {
		return ProductGroup;
	}

	public String getSubProduct() {
		return SubProduct;
	}

	public String getYear() {
		return year;
	}

	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setNPA(String NPA) {
		this.NPA = NPA;
	}

	public void setProduct(String Product) {
		this.Product = Product;
	}

	public void setProductGroup(String ProductGroup) {
		this.ProductGroup = ProductGroup;
	}

	public void setSubProduct(String SubProduct) {
		this.SubProduct = SubProduct;
	}

	public void setYear(String year) {
		this.year = year;
	}

}
