/*
 * Carries one row of a today's PTP listing: an int id plus account, bucket, pos, name, area and
 * coordinate strings, each read and written through its own getter and setter. The class declares
 * Parcelable, with describeContents returning 0, and the lint warning for a missing CREATOR is
 * suppressed on the class.
 */
package com.solvavel.ecollectCF.pojo;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator")
public class TodaysPTP implements Parcelable {

    public int id;
    public String ptp;
    public String bucket;
    public String pos;
    public String accountNo;
    public String firstName;
    public String area;
    /**
     * The field and its accessors are spelled lattitude, so anything that maps this object by
     * field or property name must use that spelling.
     */
    public String lattitude;
    public String longitude;

    /**
     * Leaves every field at its default until setters are called: id is 0 and each string is null.
     */
    public TodaysPTP() {
        super();
    }

    public int getId() {
        return id;
    }

    public String getPtp() {
        return ptp;
    }

    public String getBucket() {
        return bucket;
    }

    public String getPos() {
        return pos;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getArea() {
        return area;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPtp(String ptp) {
        this.ptp = ptp;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // Builds the text from id through area only, and a null field prints as null.
        return "TodaysPTP [id=" + id + ", ptp=" + ptp + ", bucket=" + bucket
                + ", pos=" + pos + ", accountNo=" + accountNo + ", firstName="
                + firstName + ", area=" + area + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
