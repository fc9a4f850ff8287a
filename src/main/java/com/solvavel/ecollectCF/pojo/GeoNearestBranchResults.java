package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Serializable place of a nearest-branch search: its id, name, geometry, and either the
 * formatted_address (text search) or the vicinity (nearby search). Field names follow the keys of
 * the search response.
 */
public class GeoNearestBranchResults
  implements Serializable
{
  public String formatted_address;
  public GeoGeometryLatLng geometry;
  public String id;
  public String name;
  public String vicinity;

  public String getFormatted_address()
  {
    return this.formatted_address;
  }

  public GeoGeometryLatLng getGeometry()
  {
    return this.geometry;
  }

  public String getId()
  {
    return this.id;
  }

  public String getName()
  {
    return this.name;
  }

  public String getVicinity()
  {
    return this.vicinity;
  }

  public void setFormatted_address(String formatted_address)
  {
    this.formatted_address = formatted_address;
  }

  public void setGeometry(GeoGeometryLatLng geometry)
  {
    this.geometry = geometry;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setVicinity(String vicinity)
  {
    this.vicinity = vicinity;
  }
}
