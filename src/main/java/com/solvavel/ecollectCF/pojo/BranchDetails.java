/*
 * Describes a branch with text contact fields plus a latitude and longitude, and implements
 * Parcelable. writeToParcel flattens it into an Android Parcel, and CREATOR rebuilds it by calling
 * the Parcel constructor. Both sides follow one rule: fields are written and read in the same
 * fixed sequence, so adding or reordering a field means changing both together.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class BranchDetails implements Parcelable {

    public String id;
    public String branchName;
    /**
     * Capitalised, unlike the other fields; setAddress and the four-argument constructor assign it
     * without this because the parameter name differs in case.
     */
    public String Address;
    public String phonenumber;
    public String fax;
    public double lat;
    public double lng;


    public BranchDetails() {
    }

    public String getAddress() {
        return Address;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getFax() {
        return fax;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }


    /**
     * Leaves id null and lat and lng at 0.0, and writeToParcel still writes those defaults.
     */
    public BranchDetails(String branchName, String address, String phonenumber, String fax) {
        this.branchName = branchName;
        Address = address;
        this.phonenumber = phonenumber;
        this.fax = fax;
    }

    @Override
    public int describeContents() {
        // Zero tells the platform that no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        // Shows only the four text contact fields; id and the coordinates are left out.
        return "BRANCHDETAILS [" +
                "BranchName=" + branchName +
                ", BranchAdress=" + Address +
                ", Telephone=" + phonenumber +
                ", Fax=" + fax +
                ']';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, branchName, Address, phonenumber, fax, lat, lng; the Parcel
        // constructor must read in exactly this order, or values land in the wrong fields.
        dest.writeString(id);
        dest.writeString(branchName);
        dest.writeString(Address);
        dest.writeString(phonenumber);
        dest.writeString(fax);
        dest.writeDouble(lat);
        dest.writeDouble(lng);

    }

    /**
     * Reads in the order writeToParcel wrote. Every field, including id, lat and lng, is read
     * back.
     */
    public BranchDetails(Parcel in) {
        id = in.readString();
        branchName = in.readString();
        Address = in.readString();
        phonenumber = in.readString();
        fax = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Parcelable.Creator<BranchDetails> CREATOR
            = new Parcelable.Creator<BranchDetails>() {
        public BranchDetails createFromParcel(Parcel in) {
            return new BranchDetails(in);
        }

        public BranchDetails[] newArray(int size) {
            // Returns an array whose elements are all null.
            return new BranchDetails[size];
        }
    };
}
