/*
 * Carries one feedback entry as eight string fields and lets Android pass it between components as
 * a Parcelable. writeToParcel flattens the fields in a fixed order, and CREATOR rebuilds an
 * instance by calling the Parcel constructor, which reads them back in that same order. The parcel
 * holds only a sequence of strings with no names, so the two methods must stay in step. Reordering
 * or adding a field in one but not the other shifts every later value into the wrong field.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Feedback
  implements Parcelable
{
  /**
   * Android looks up this public static field by name when unparcelling. createFromParcel
   * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
   * requested length.
   */
  public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>()
  {
    @Override
    public Feedback createFromParcel(Parcel parcel)
    {
      return new Feedback(parcel);
    }

    @Override
    public Feedback[] newArray(int size)
    {
      return new Feedback[size];
    }
  };
  public static String TAG = "Feedback pojo class";
  public String collectorFirstName;
  public String collectorLastName;
  public String contactNumber;
  public String dispositionCode;
  public String feedbackDate;
  public String ptpAmount;

  public String ptpDate;
  public String remarks;

  public Feedback()
  {
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them: feedbackDate first, ptpAmount
   * last.
   */
  public Feedback(Parcel parcel)
  {
    this.feedbackDate = parcel.readString();
    this.dispositionCode = parcel.readString();
    this.collectorFirstName = parcel.readString();
    this.collectorLastName = parcel.readString();
    this.ptpDate = parcel.readString();
    this.contactNumber = parcel.readString();
    this.remarks = parcel.readString();
    this.ptpAmount = parcel.readString();
  }

  /**
   * Sets seven of the eight fields. ptpAmount is not a parameter and stays null until setPtpAmount
   * is called.
   */
  public Feedback(String feedbackDate, String dispositionCode, String collectorFirstName, String collectorLastName, String ptpDate, String contactNumber, String remarks)
  {
    this.feedbackDate = feedbackDate;
    this.dispositionCode = dispositionCode;
    this.collectorFirstName = collectorFirstName;
    this.collectorLastName = collectorLastName;
    this.ptpDate = ptpDate;
    this.contactNumber = contactNumber;
    this.remarks = remarks;
  }

  /**
   * Returning 0 declares that the parcelled form holds no file descriptors.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getCollectorFirstName()
  {
    return this.collectorFirstName;
  }

  public String getCollectorLastName()
  {
    return this.collectorLastName;
  }

  public String getContactNumber()
  {
    return this.contactNumber;
  }

  public String getDispositionCode()
  {
    return this.dispositionCode;
  }

  public String getFeedbackDate()
  {
    return this.feedbackDate;
  }

  public String getPtpAmount()
  {
    return this.ptpAmount;
  }

  public String getPtpDate()
  {
    return this.ptpDate;
  }

  public String getRemarks()
  {
    return this.remarks;
  }

  public void setCollectorFirstName(String collectorFirstName)
  {
    this.collectorFirstName = collectorFirstName;
  }

  public void setCollectorLastName(String collectorLastName)
  {
    this.collectorLastName = collectorLastName;
  }

  public void setContactNumber(String contactNumber)
  {
    this.contactNumber = contactNumber;
  }

  public void setDispositionCode(String dispositionCode)
  {
    this.dispositionCode = dispositionCode;
  }

  public void setFeedbackDate(String feedbackDate)
  {
    this.feedbackDate = feedbackDate;
  }

  public void setPtpAmount(String ptpAmount)
  {
    this.ptpAmount = ptpAmount;
  }

  public void setPtpDate(String ptpDate)
  {
    this.ptpDate = ptpDate;
  }

  public void setRemarks(String remarks)
  {
    this.remarks = remarks;
  }

  @Override
  public String toString()
  {
    // ptpAmount is labelled ptpamt in this output, and null fields print as the text null.
    StringBuilder builder = new StringBuilder();
    builder.append("Feedback [feedbackDate=");
    builder.append(this.feedbackDate);
    builder.append(", dispositionCode=");
    builder.append(this.dispositionCode);
    builder.append(", collectorFirstName=");
    builder.append(this.collectorFirstName);
    builder.append(", collectorLastName=");
    builder.append(this.collectorLastName);
    builder.append(", ptpDate=");
    builder.append(this.ptpDate);
    builder.append(", contactNumber=");
    builder.append(this.contactNumber);
    builder.append(", remarks=");
    builder.append(this.remarks);
    builder.append(", ptpamt=");
    builder.append(this.ptpAmount);
    builder.append("]");
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.feedbackDate);
    parcel.writeString(this.dispositionCode);
    parcel.writeString(this.collectorFirstName);
    parcel.writeString(this.collectorLastName);
    parcel.writeString(this.ptpDate);
    parcel.writeString(this.contactNumber);
    parcel.writeString(this.remarks);
    parcel.writeString(this.ptpAmount);
  }
}
