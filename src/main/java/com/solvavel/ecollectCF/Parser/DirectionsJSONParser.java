/*
 * Turns a directions JSON response into lists of map points. parse walks the routes, then their
 * legs, then their steps, and passes each step's polyline "points" string to decodePoly. Each
 * decoded coordinate becomes a map whose "lat" and "lng" keys hold the values as strings, and the
 * maps are appended in order to the current route's path list. decodePoly reads the well-known
 * encoded-polyline format, in which each coordinate is stored as a difference from the one before
 * it.
 */
package com.solvavel.ecollectCF.Parser;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectionsJSONParser
{
  // Decodes an encoded polyline string into a list of coordinates.
  private List<LatLng> decodePoly(String encoded)
  {
    List<LatLng> points = new ArrayList<>();
    int length = encoded.length();
    int index = 0;
    int lat = 0;
    int lng = 0;
    while (index < length)
    {
      // Latitude and longitude are each read as a run of chunks, and result and shift are reset
      // before each run.
      int result = 0;
      int shift = 0;
      int chunk;
      do
      {
        // Subtracting 63 from a character gives a 6-bit chunk. Its low 5 bits are data, placed at
        // shifts of 0, 5, 10 and so on, and a chunk of 32 or more (bit 0x20 set) means another
        // chunk follows.
        chunk = encoded.charAt(index++) - 63;
        result |= (chunk & 0x1F) << shift;
        shift += 5;
      } while (chunk >= 32);
      // The low bit marks a negative value, for example 5 decodes to ~2 = -3 and 4 decodes to 2.
      // The decoded value is added to the running total because each point is stored as a delta.
      lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
      result = 0;
      shift = 0;
      do
      {
        chunk = encoded.charAt(index++) - 63;
        result |= (chunk & 0x1F) << shift;
        shift += 5;
      } while (chunk >= 32);
      lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
      // The totals are integers in units of 1e-5 degrees, so 1234567 becomes 12.34567.
      points.add(new LatLng((double) lat / 100000.0D, (double) lng / 100000.0D));
    }
    return points;
  }
  
  public List<List<HashMap<String, String>>> parse(JSONObject jsonObject)
  {
    List<List<HashMap<String, String>>> routes = new ArrayList<>();
    try
    {
      JSONArray jsonRoutes = jsonObject.getJSONArray("routes");
      for (int i = 0; i < jsonRoutes.length(); i++)
      {
        JSONArray jsonLegs = ((JSONObject) jsonRoutes.get(i)).getJSONArray("legs");
        List<HashMap<String, String>> path = new ArrayList<>();
        for (int j = 0; j < jsonLegs.length(); j++)
        {
          JSONArray jsonSteps = ((JSONObject) jsonLegs.get(j)).getJSONArray("steps");
          for (int k = 0; k < jsonSteps.length(); k++)
          {
            List<LatLng> points = decodePoly((String) ((JSONObject) ((JSONObject) jsonSteps.get(k))
                .get("polyline")).get("points"));
            for (int l = 0; l < points.size(); l++)
            {
              HashMap<String, String> point = new HashMap<>();
              point.put("lat", Double.toString(points.get(l).latitude));
              point.put("lng", Double.toString(points.get(l).longitude));
              path.add(point);
            }
          }
          routes.add(path);
        }
      }
    }
    catch (JSONException e)
    {
      // A malformed response stops parsing here. Any other exception is swallowed with no output,
      // and in both cases the routes added before the error are still returned.
      e.printStackTrace();
    }
    catch (Exception e) {}
    // The list is empty when the top-level "routes" array is missing or has no entries.
    return routes;
  }
}
