/*
 * Holds one geotagged point as strings (place text, coordinates, distance and tagging time) and
 * moves it across Android component boundaries as a Parcelable. writeToParcel writes the six
 * fields in one order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order. Only the sequence is stored, so the two lists must be edited together.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoLocationLeadPojo
  implements Parcelable
{
  /**
   * Found by Android through its name; each instance is rebuilt by the Parcel constructor.
   */
  public static final Parcelable.Creator<GeoLocationLeadPojo> CREATOR = new Parcelable.Creator<GeoLocationLeadPojo>()
  {
    @Override
    public GeoLocationLeadPojo createFromParcel(Parcel parcel)
    {
      return new GeoLocationLeadPojo(parcel);
    }

    @Override
    public GeoLocationLeadPojo[] newArray(int size)
    {
      return new GeoLocationLeadPojo[size];
    }
  };
  public String date;
  public String distance;
  public String latitude;
  public String location;
  public String longitude;
  public String timeOfGeoTagging;

  public GeoLocationLeadPojo()
  {
  }

  /**
   * The parcel order is location, date, timeOfGeoTagging, distance, latitude, longitude, which
   * differs from the six-argument constructor's parameter order. Every field is a String, so a
   * swap here would put, say, the date into latitude without any error.
   */
  public GeoLocationLeadPojo(Parcel parcel)
  {
    this.location = parcel.readString();
    this.date = parcel.readString();
    this.timeOfGeoTagging = parcel.readString();
    this.distance = parcel.readString();
    this.latitude = parcel.readString();
    this.longitude = parcel.readString();
  }

  /**
   * Parameters run location, latitude, longitude, distance, timeOfGeoTagging, date. Callers must
   * follow this order, because the types give no protection against swapped arguments.
   */
  public GeoLocationLeadPojo(String location, String latitude, String longitude, String distance, String timeOfGeoTagging, String date)
  {
    this.location = location;
    this.latitude = latitude;
    this.longitude = longitude;
    this.distance = distance;
    this.timeOfGeoTagging = timeOfGeoTagging;
    this.date = date;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  public String getDate()
  {
    return this.date;
  }

  public String getDistance()
  {
    return this.distance;
  }

  public String getLatitude()
  {
    return this.latitude;
  }

  public String getLocation()
  {
    return this.location;
  }

  public String getLongitude()
  {
    return this.longitude;
  }

  public String getTimeOfGeoTagging()
  {
    return this.timeOfGeoTagging;
  }

  public void setDate(String date)
  {
    this.date = date;
  }

  public void setDistance(String distance)
  {
    this.distance = distance;
  }

  public void setLatitude(String latitude)
  {
    this.latitude = latitude;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  public void setLongitude(String longitude)
  {
    this.longitude = longitude;
  }

  public void setTimeOfGeoTagging(String timeOfGeoTagging)
  {
    this.timeOfGeoTagging = timeOfGeoTagging;
  }

  @Override
  public String toString()
  {
    // Prints the fields in constructor order, single-quoted, with null shown as null.
    StringBuilder builder = new StringBuilder();
    builder.append("GeoLocationLeadPojo{");
    builder.append("location='");
    builder.append(this.location);
    builder.append('\'');
    builder.append(", latitude='");
    builder.append(this.latitude);
    builder.append('\'');
    builder.append(", longitude='");
    builder.append(this.longitude);
    builder.append('\'');
    builder.append(", distance='");
    builder.append(this.distance);
    builder.append('\'');
    builder.append(", timeOfGeoTagging='");
    builder.append(this.timeOfGeoTagging);
    builder.append('\'');
    builder.append(", date='");
    builder.append(this.date);
    builder.append('\'');
    builder.append('}');
    return builder.toString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.location);
    parcel.writeString(this.date);
    parcel.writeString(this.timeOfGeoTagging);
    parcel.writeString(this.distance);
    parcel.writeString(this.latitude);
    parcel.writeString(this.longitude);
  }
}
