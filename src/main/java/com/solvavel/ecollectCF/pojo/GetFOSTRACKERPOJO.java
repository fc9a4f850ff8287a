/*
 * Groups a total distance with a list of GeoLocationLeadPojo points in a Serializable holder. The
 * getters return the stored references, so edits to the returned list change this object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFOSTRACKERPOJO
  implements Serializable
{
  /**
   * A boxed Double, so it can be null, in which case toString prints distance=null.
   */
  public Double distance;
  public ArrayList<GeoLocationLeadPojo> outputModel;

  public GetFOSTRACKERPOJO()
  {
  }

  public GetFOSTRACKERPOJO(Double distance, ArrayList<GeoLocationLeadPojo> outputModel)
  {
    this.distance = distance;
    this.outputModel = outputModel;
  }

  public Double getDistance()
  {
    return this.distance;
  }

  public ArrayList<GeoLocationLeadPojo> getOutputModel()
  {
    return this.outputModel;
  }

  public void setDistance(Double distance)
  {
    this.distance = distance;
  }

  public void setOutputModel(ArrayList<GeoLocationLeadPojo> outputModel)
  {
    this.outputModel = outputModel;
  }

  @Override
  public String toString()
  {
    // The list prints through ArrayList.toString, which calls each GeoLocationLeadPojo's toString
    // in list order.
    StringBuilder builder = new StringBuilder();
    builder.append("GetFOSTRACKERPOJO {distance=");
    builder.append(this.distance);
    builder.append(", outputModel=");
    builder.append(this.outputModel);
    builder.append("}");
    return builder.toString();
  }
}
