package com.solvavel.ecollectCF.pojo;

/**
 * One sub product of the sub product list, by its code.
 */
public class SubProductPojo {

	public String code;

	public SubProductPojo() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "SubProductPojo{" +
				"code='" + code + '\'' +
				'}';
	}
}
