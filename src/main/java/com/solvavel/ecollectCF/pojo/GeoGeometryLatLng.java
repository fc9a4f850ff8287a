/*
 * Wraps a single LocationLatLng in a Serializable holder exposed through one getter and one
 * setter.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoGeometryLatLng
  implements Serializable
{
  public LocationLatLng location;

  public LocationLatLng getLocation()
  {
    return this.location;
  }

  public void setLocation(LocationLatLng location)
  {
    this.location = location;
  }
}
