package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The type Search account details.
 */
public class SearchAccountDetails implements Serializable{
	/**
	 * The tag.
	 */
	public static  String TAG = "** SearchAccountDetailsPojo **";
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException. Static fields such as TAG are not part of the serialized form.
	 */
	public static final long serialVersionUID = 1L;
	public String id;
	public String accountNo;
	public String address;
	public String area;
	public String city;
	public String contractId;
	/**
	 * Buckets are ints, but currentDPD and emiAmount are strings and must be parsed before any
	 * arithmetic.
	 */
	public int currentBucket;
	public String currentDPD;
	public String customerName;
	public String eMailId;
	public String emiAmount;
	public String mobileNo;
	public int monthStartingBucket;
	/**
	 * pos, ptpAmount and tos are binary doubles, so sums of them may not be exact.
	 */
	public double pos;
	public String productName;
	public double ptpAmount;
	public String ptpDate;
	public String state;
	public double tos;


	/**
	 * Gets account no.
	 *
	 * @return the account no
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * Gets address.
	 *
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Gets area.
	 *
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * Gets city.
	 *
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Gets contract id.
	 *
	 * @return the contract id
	 */
	public String getContractId() {
		return contractId;
	}

	/**
	 * Gets current bucket.
	 *
	 * @return the current bucket
	 */
	public int getCurrentBucket() {
		return currentBucket;
	}

	/**
	 * Gets current dpd.
	 *
	 * @return the current dpd
	 */
	public String getCurrentDPD() {
		return currentDPD;
	}

	/**
	 * Gets customer name.
	 *
	 * @return the customer name
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Gets e mail id.
	 *
	 * @return the e mail id
	 */
	public String geteMailId() {
		return eMailId;
	}

	/**
	 * Gets emi amount.
	 *
	 * @return the emi amount
	 */
	public String getEmiAmount() {
		return emiAmount;
	}

	/**
	 * Gets id.
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets mobile no.
	 *
	 * @return the mobile no
	 */
	public String getMobileNo() {
		return mobileNo;
	}

	/**
	 * Gets month starting bucket.
	 *
	 * @return the month starting bucket
	 */
	public int getMonthStartingBucket() {
		return monthStartingBucket;
	}

	/**
	 * Gets pos.
	 *
	 * @return the pos
	 */
	public double getPos() {
		return pos;
	}


	/**
	 * Gets product name.
	 *
	 * @return the product name
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Gets ptp amount.
	 *
	 * @return the ptp amount
	 */
	public double getPtpAmount() {
		return ptpAmount;
	}


	/**
	 * Gets ptp date.
	 *
	 * @return the ptp date
	 */
	public String getPtpDate() {
		return ptpDate;
	}

	/**
	 * Gets state.
	 *
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * Gets tos.
	 *
	 * @return the tos
	 */
	public double getTos() {
		return tos;
	}

	/**
	 * Sets account no.
	 *
	 * @param accountNo the account no
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * Sets address.
	 *
	 * @param address the address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Sets area.
	 *
	 * @param area the area
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * Sets city.
	 *
	 * @param city the city
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Sets contract id.
	 *
	 * @param contractId the contract id
	 */
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * Sets current bucket.
	 *
	 * @param currentBucket the current bucket
	 */
	public void setCurrentBucket(int currentBucket) {
		this.currentBucket = currentBucket;
	}

	/**
	 * Sets current dpd.
	 *
	 * @param currentDPD the current dpd
	 */
	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}

	/**
	 * Sets customer name.
	 *
	 * @param customerName the customer name
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Sets e mail id.
	 *
	 * @param eMailId the e mail id
	 */
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	/**
	 * Sets emi amount.
	 *
	 * @param emiAmount the emi amount
	 */
	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	/**
	 * Sets id.
	 *
	 * @param id the id
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sets mobile no.
	 *
	 * @param mobileNo the mobile no
	 */
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * Sets month starting bucket.
	 *
	 * @param monthStartingBucket the month starting bucket
	 */
	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}

	/**
	 * Sets pos.
	 *
	 * @param pos the pos
	 */
	public void setPos(double pos) {
		this.pos = pos;
	}

	/**
	 * Sets product name.
	 *
	 * @param productName the product name
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * Sets ptp amount.
	 *
	 * @param ptpAmount the ptp amount
	 */
	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	/**
	 * Sets ptp date.
	 *
	 * @param ptpDate the ptp date
	 */
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	/**
	 * Sets state.
	 *
	 * @param state the state
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Sets tos.
	 *
	 * @param tos the tos
	 */
	public void setTos(double tos) {
		this.tos = tos;
	}

	@Override
	public String toString() {
		return "SearchAccountDetails [id=" + id + ", accountNo="
				+ accountNo + ", address=" + address + ", area=" + area
				+ ", city=" + city + ", contractId=" + contractId
				+ ", currentBucket=" + currentBucket + ", currentDPD="
				+ currentDPD + ", customerName=" + customerName + ", eMailId="
				+ eMailId + ", emiAmount=" + emiAmount + ", mobileNo="
				+ mobileNo + ", monthStartingBucket=" + monthStartingBucket
				+ ", pos=" + pos + ", productName=" + productName
				+ ", ptpAmount=" + ptpAmount + ", ptpDate=" + ptpDate
				+ ", state=" + state + ", tos=" + tos + "]";
	}


	/**
	 * Declared explicitly because the Parcel constructor exists. Without it the class would have
	 * no no-argument constructor.
	 */
	public SearchAccountDetails(){

	}

	/**
	 * The class implements Serializable but not Parcelable, so Intents and Bundles carry it as
	 * Serializable. These parcel methods and CREATOR run only when called directly.
	 * describeContents returns 0 because no file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes six fields only, in this order: double, int, double, then three strings. The Parcel
	 * constructor must read them in exactly this order, since reordering either side shifts every
	 * later read.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(ptpAmount);
		dest.writeInt(currentBucket);
		dest.writeDouble(pos);
		dest.writeString(accountNo);
		dest.writeString(customerName);
		dest.writeString(area);


	}

	/**
	 * Rebuilds instances through the Parcel constructor. newArray only allocates an array of nulls
	 * of the given size.
	 */
	public static final Parcelable.Creator<SearchAccountDetails> CREATOR
			= new Parcelable.Creator<SearchAccountDetails>() {
		@Override
		public SearchAccountDetails createFromParcel(Parcel in) {
			return new SearchAccountDetails(in);
		}

		@Override
		public SearchAccountDetails[] newArray(int size) {
			return new SearchAccountDetails[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes. Fields not written, such as id, contractId and
	 * tos, come back null or 0.
	 */
	public SearchAccountDetails(Parcel in){
		ptpAmount = in.readDouble();
		currentBucket = in.readInt();
		pos = in.readDouble();
		accountNo = in.readString();
		customerName = in.readString();
		area = in.readString();
	}

}
