/*
 * Parcelable branch record holding a code and a name. writeToParcel writes the code then the name,
 * and the Parcel constructor reads them back in that same order. Android rebuilds instances
 * through CREATOR when the object is unparceled. The branch spinner adapter shows only branchName.
 */
package com.solvavel.geoLocation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeotagBranchdetails implements Parcelable {
    public String branchCode;
    public String branchName;

    public GeotagBranchdetails() {

    }

    /**
     * Reads must match the write order in writeToParcel; swapping them would put the name into
     * branchCode and the code into branchName.
     */
    public GeotagBranchdetails(Parcel in) {
        branchCode = in.readString();
        branchName = in.readString();
    }



    /**
     * Android looks up a public static field named CREATOR to recreate Parcelable objects, so its
     * name and modifiers must stay.
     */
    public static final Creator<GeotagBranchdetails> CREATOR = new Creator<GeotagBranchdetails>() {
        @Override
        public GeotagBranchdetails createFromParcel(Parcel in) {
            return new GeotagBranchdetails(in);
        }

        @Override
        public GeotagBranchdetails[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new GeotagBranchdetails[size];
        }
    };

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public GeotagBranchdetails(String branchCode, String branchName) {
        this.branchCode = branchCode;
        this.branchName = branchName;

    }


    @Override
    public String toString() {
        return "GeotagBranchDetails{" +
                "branchCode='" + branchCode + '\'' +
                ", branchName='" + branchName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is part of the format shared with the Parcel constructor.
        dest.writeString(branchCode);
        dest.writeString(branchName);
    }
}
