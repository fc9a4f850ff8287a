/*
 * Describes a product with its sub-products, naming, grouping, category and audit fields, all as
 * Strings apart from the SubProduct list. It offers three constructors that fill different subsets
 * of fields and leave the rest null, plus getters and setters for every field. No method validates
 * or derives values.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class Product {
	/**
	 * The $ is a legal character in Java identifiers. This field is separate from id, and its
	 * accessors are get$id and set$id.
	 */
	public String $id;
	public String id;
	public List<SubProduct> subProducts;
	public String productName;
	public String productGroupType;
	public String categoryMasterId;
	public String code;
	public String name;
	public String createdBy;
	/**
	 * The created and modified dates are plain text with no parsing.
	 */
	public String createdDate;
	public String lastModifiedBy;
	public String lastModifiedDate;
	public String get$id() {
		return $id;
	}
	public String getCategoryMasterId() {
		return categoryMasterId;
	}
	public String getCode() {
		return code;
	}
	public String getCreatedBy() {
		return createdBy;
	}
	public String getCreatedDate() {
		return createdDate;
	}
	public String getId() {
		return id;
	}
	public String getLastModifiedBy() {
		return lastModifiedBy;
	}
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}
	public String getName() {
		return name;
	}
	public String getProductGroupType() {
		return productGroupType;
	}
	public String getProductName() {
		return productName;
	}
	public List<SubProduct> getSubProducts() {
		return subProducts;
	}
	public void set$id(String $id) {
		this.$id = $id;
	}
	public void setCategoryMasterId(String categoryMasterId) {
		this.categoryMasterId = categoryMasterId;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProductGroupType(String productGroupType) {
		this.productGroupType = productGroupType;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setSubProducts(List<SubProduct> subProducts) {
		this.subProducts = subProducts;
	}
	// The detailed description is built and returned.
	@Override
	public String toString() {
		// Besides name, this omits code, categoryMasterId and the four audit fields, so products
		// that differ only in those print identically.
		String description = "Product [id=" + id + ", subProducts=" + subProducts + ", productName=" + productName
				+ ", productGroupType=" + productGroupType + ", $id=" + $id + "]";
		// Neither constructor sets name, so it is not part of this description.
		return description;
	}
	/**
	 * Sets id, sub-products, product name and $id, while productGroupType and every other field
	 * stay null.
	 */
	public Product(String id, List<SubProduct> subProducts, String productName, String $id) {
		super();
		this.id = id;
		this.subProducts = subProducts;
		this.productName = productName;
		this.$id = $id;
	}
	/**
	 * Takes $id first and id second, the reverse of the four-argument constructor, so two String
	 * arguments passed in the wrong order compile and land in the wrong fields. This constructor
	 * also sets productGroupType.
	 */
	public Product(String $id, String id, String productName, String productGroupType,
			List<SubProduct> subProducts) {
		super();
		this.$id = $id;
		this.id = id;
		this.productName = productName;
		this.productGroupType = productGroupType;
		this.subProducts = subProducts;
	}
	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public Product() {
		super();
	}
	
}
