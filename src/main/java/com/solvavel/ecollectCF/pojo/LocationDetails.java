/*
 * Holds a long id and a latitude and longitude kept as strings, with getters, setters and a
 * bracketed toString.
 */
package com.solvavel.ecollectCF.pojo;

public class LocationDetails
{
  /**
   * A primitive long, so an unset id reads as 0.
   */
  public long id;
  /**
   * Coordinates are kept as text, so callers must parse them before any numeric use.
   */
  public String lattitude;
  public String longitude;

  public long getId()
  {
    return this.id;
  }

  public String getLattitude()
  {
    return this.lattitude;
  }

  public String getLongitude()
  {
    return this.longitude;
  }

  public void setId(long id)
  {
    this.id = id;
  }

  public void setLattitude(String lattitude)
  {
    this.lattitude = lattitude;
  }

  public void setLongitude(String longitude)
  {
    this.longitude = longitude;
  }

  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("LocationDetails [id=");
    builder.append(this.id);
    builder.append(", lattitude=");
    builder.append(this.lattitude);
    builder.append(", longitude=");
    builder.append(this.longitude);
    builder.append("]");
    return builder.toString();
  }
}
