/*
 * Pairs a branch code with a branch name and passes the pair between Android components as a
 * Parcelable. It writes the code and then the name, and reads them back in that order through
 * CREATOR and the Parcel constructor.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeotagBranchdetails
  implements Parcelable
{
  public static final Parcelable.Creator<GeotagBranchdetails> CREATOR = new Parcelable.Creator<GeotagBranchdetails>()
  {
    @Override
    public GeotagBranchdetails createFromParcel(Parcel parcel)
    {
      return new GeotagBranchdetails(parcel);
    }

    @Override
    public GeotagBranchdetails[] newArray(int size)
    {
      return new GeotagBranchdetails[size];
    }
  };
  public String branchCode;
  public String branchName;

  public GeotagBranchdetails()
  {
  }

  /**
   * Reads branchCode before branchName to match writeToParcel. Swapping either side would silently
   * exchange the two values, since both are strings.
   */
  public GeotagBranchdetails(Parcel parcel)
  {
    this.branchCode = parcel.readString();
    this.branchName = parcel.readString();
  }

  public GeotagBranchdetails(String branchCode, String branchName)
  {
    this.branchCode = branchCode;
    this.branchName = branchName;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getBranchCode()
  {
    return this.branchCode;
  }

  public String getBranchName()
  {
    return this.branchName;
  }

  public void setBranchCode(String branchCode)
  {
    this.branchCode = branchCode;
  }

  public void setBranchName(String branchName)
  {
    this.branchName = branchName;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // The label is spelled GeotagBranchDetails with a capital D, unlike the class name, so
    // searches in logged output must use that form.
    builder.append("GeotagBranchDetails{");
    builder.append("branchCode='");
    builder.append(this.branchCode);
    builder.append('\'');
    builder.append(", branchName='");
    builder.append(this.branchName);
    builder.append('\'');
    builder.append('}');
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.branchCode);
    parcel.writeString(this.branchName);
  }
}
