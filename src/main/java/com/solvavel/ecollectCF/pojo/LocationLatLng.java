package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Serializable latitude and longitude of one place, in degrees.
 */
public class LocationLatLng
  implements Serializable
{
  public double lat;
  public double lng;

  public double getLat()
  {
    return this.lat;
  }

  public double getLng()
  {
    return this.lng;
  }

  public void setLat(double lat)
  {
    this.lat = lat;
  }

  public void setLng(double lng)
  {
    this.lng = lng;
  }
}
