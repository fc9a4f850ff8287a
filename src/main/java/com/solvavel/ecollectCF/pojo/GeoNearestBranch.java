/*
 * Holds a status string and an array of GeoNearestBranchResults in a Serializable holder; the
 * getter returns the very array the setter stored.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoNearestBranch
  implements Serializable
{
  public GeoNearestBranchResults[] results;
  public String status;

  public GeoNearestBranchResults[] getResults()
  {
    return this.results;
  }

  public String getStatus()
  {
    return this.status;
  }

  public void setResults(GeoNearestBranchResults[] results)
  {
    this.results = results;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }
}
