package com.solvavel.e2e.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDetails implements Parcelable{
	public String branchName;
	public String Address;
	public String phonenumber;
	public String fax;

	/**
	 * lat, lng and id are written by writeToParcel after the string fields.
	 */
	public double lat;
	public double lng;
	public String id;

	@Override
	public int describeContents() {
		// Returning 0 declares that no file descriptors are carried in the parcel.
		return 0;
	}

	public BranchDetails() {
		super();
	}

	/**
	 * @return the address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @return branchName
	 */
	public String getBranchName() {
		return branchName;
	}

	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}

	public String getId() {
		return id;
	}
	/**
	 * @return the lat
	 */
	public double getLat() {
		return lat;
	}

	/**
	 * @return the lng
	 */
	public double getLng() {
		return lng;
	}

	/**
	 * @return the phonenumber
	 */
	public String getPhonenumber() {
		return phonenumber;
	}

	/**
	 * @param address
	 */
	public void setAddress(String address) {
		Address = address;
	}

	/**
	 * @param branchName
	 */
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	/**
	 * @param fax
	 *            the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param lat
	 */
	public void setLat(double lat) {
		this.lat = lat;
	}

	/**
	 * @param lng
	 */
	public void setLng(double lng) {
		this.lng = lng;
	}

	/**
	 * @param value
	 *            the phonenumber to set
	 */
	public void setPhonenumber(String value) {
		this.phonenumber = value;
	}

	@Override
	public String toString() {
		// This covers only the branchName, Address, phonenumber and fax fields.
		return "BRANCHDETAILS [BranchName=" + branchName + ", BranchAdress="
				+ Address + ", Telephone=" + phonenumber + ", Fax=" + fax
				+ "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the read order in BranchDetails(Parcel); reordering either
		// side shifts values into the wrong fields.
		dest.writeString(branchName);
		dest.writeString(Address);
		dest.writeString(phonenumber);
		dest.writeString(fax);
		dest.writeDouble(lat);
		dest.writeDouble(lng);
		dest.writeString(id);
	}

	/**
	 * Android looks up this field by the exact name CREATOR, and it must be public static final.
	 */
	public static final Parcelable.Creator<BranchDetails> CREATOR = new Parcelable.Creator<BranchDetails>() {

		@Override
		public BranchDetails createFromParcel(Parcel source) {
			return new BranchDetails(source);
		}

		@Override
		public BranchDetails[] newArray(int size) {
			return new BranchDetails[size];
		}
	};

	/**
	 * Values are read in the order writeToParcel wrote them: branchName, Address, phonenumber,
	 * fax, lat, lng, id.
	 */
	public BranchDetails(Parcel in) {
		branchName = in.readString();
		Address = in.readString();
		phonenumber = in.readString();
		fax = in.readString();
		lat = in.readDouble();
		lng = in.readDouble();
		id = in.readString();
	}

	public BranchDetails(String branchName, String address,
			String phonenumber, String fax) {
		super();
		this.branchName = branchName;
		this.Address = address;
		this.phonenumber = phonenumber;
		this.fax = fax;
	}
}
