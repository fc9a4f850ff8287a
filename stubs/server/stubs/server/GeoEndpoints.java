package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Branches, trips and route maps.
 *
 * The lender's own endpoints: the field users of a role (GET_USER_DETAILS_TRIP), a user's geo-tags
 * of one day with the distance walked between them (VIEW_GETFOSTRACKERLIST) and a new geo-tag of
 * the signed-in user (POSTGEOLOCATION). Geo-tags are the seed's "geoTags": {userId (the profile id),
 * createdBy (userName), latitude, longitude, locationName, createdDate (yyyy-MM-ddTHH:mm:ss) or
 * createdInDays (days from today) with createdTime}.
 *
 * GOOGLE_MAPS_API stands in for Google's Maps web services, which the screens call at
 * GOOGLE_MAPS_API + "maps/api/...": Places text search and nearby search over the lender's branches
 * (seed "branchOffices": {id, name, address, area, city, state, pincode, lat, lng}), Directions
 * and Distance Matrix between coordinates. Routes are straight lines between the given points and
 * distances are great-circle distances.
 */
public class GeoEndpoints {
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	static final double EARTH_RADIUS_M = 6371008.8;

	public static void register(StubServer s) {
		Store st = s.store;

		// GET_USER_DETAILS_TRIP/<role>: the users of the caller's tenant with that role: [{"userId","name","emailId"}]
		s.on("GET_USER_DETAILS_TRIP", c -> {
			JsonObject me = c.user();
			if (me == null)
				return Reply.unauthorized();
			JsonArray out = new JsonArray();
			for (JsonElement e : st.list("users")) {
				JsonObject u = e.getAsJsonObject();
				JsonObject profile = u.getAsJsonObject("profile");
				if (!Store.str(u, "tenant").equalsIgnoreCase(Store.str(me, "tenant")) || profile == null || !hasRole(profile, c.arg(0)))
					continue;
				JsonObject agent = new JsonObject();
				agent.addProperty("userId", Store.str(profile, "id"));
				agent.addProperty("name", Store.str(profile, "fullName"));
				agent.addProperty("emailId", Store.str(u, "email"));
				out.add(agent);
			}
			return Reply.ok(out);
		});

		// VIEW_GETFOSTRACKERLIST {"userId","tripDate"}: the user's geo-tags of that day in time
		// order, each with its distance in km from the one before, and their total:
		// {"geoTagDetails":[{"latitude","longitude","locationName","createdBy","createdDate","distance"}],"totalDistance"}
		s.on("VIEW_GETFOSTRACKERLIST", c -> {
			if (c.user() == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			String userId = Store.str(f, "userId");
			String day = Store.str(f, "tripDate");
			if (userId.isEmpty() || day.length() < 10)
				return Reply.status(400, "message", "userId and tripDate are required.");
			day = day.substring(0, 10);
			List<JsonObject> tags = new ArrayList<>();
			for (JsonElement e : st.list("geoTags")) {
				JsonObject t = withDate(e.getAsJsonObject());
				if (userId.equals(Store.str(t, "userId")) && Store.str(t, "createdDate").startsWith(day))
					tags.add(t);
			}
			tags.sort(Comparator.comparing(t -> Store.str(t, "createdDate")));
			JsonArray details = new JsonArray();
			double total = 0;
			JsonObject previous = null;
			for (JsonObject t : tags) {
				double km = previous == null ? 0 : metres(point(previous), point(t)) / 1000;
				total += km;
				JsonObject d = new JsonObject();
				for (String k : new String[]{"latitude", "longitude", "locationName", "createdBy", "createdDate"})
					d.addProperty(k, Store.str(t, k));
				d.addProperty("distance", String.format(Locale.ROOT, "%.2f", km));
				details.add(d);
				previous = t;
			}
			JsonObject out = new JsonObject();
			out.add("geoTagDetails", details);
			out.addProperty("totalDistance", Math.round(total * 100) / 100.0);
			return Reply.ok(out);
		});

		// POSTGEOLOCATION {"Latitude","Longitude","locationName",...}: a geo-tag of the signed-in
		// user, stamped now
		s.on("POSTGEOLOCATION", c -> {
			JsonObject u = c.user();
			if (u == null)
				return Reply.unauthorized();
			JsonObject f = c.jsonObject();
			String lat = Store.str(f, "Latitude").trim(), lng = Store.str(f, "Longitude").trim();
			try {
				Double.parseDouble(lat);
				Double.parseDouble(lng);
			} catch (NumberFormatException e) {
				return Reply.status(400, "message", "Latitude and Longitude must be numbers.");
			}
			JsonObject tag = new JsonObject();
			tag.addProperty("id", st.newId());
			tag.addProperty("userId", Store.str(u.getAsJsonObject("profile"), "id"));
			tag.addProperty("createdBy", Store.str(u, "userName"));
			tag.addProperty("latitude", lat);
			tag.addProperty("longitude", lng);
			tag.addProperty("locationName", Store.str(f, "locationName"));
			tag.addProperty("createdDate", LocalDateTime.now().format(STAMP));
			st.list("geoTags").add(tag);
			return Reply.ok(tag);
		});

		// Google's Maps web services: GOOGLE_MAPS_API/maps/api/<service>/json?...
		s.on("GOOGLE_MAPS_API", c -> {
			String service = String.join("/", c.args);
			switch (service) {
				case "maps/api/place/textsearch/json":
					return places(textSearch(st, c.query.getOrDefault("query", "")), true);
				case "maps/api/place/nearbysearch/json":
					return places(nearbySearch(st, c.query.getOrDefault("location", ""), c.query.getOrDefault("radius", ""),
							c.query.getOrDefault("name", "")), false);
				case "maps/api/directions/json":
					return directions(c.query.getOrDefault("origin", ""), c.query.getOrDefault("destination", ""),
							c.query.getOrDefault("waypoints", ""));
				case "maps/api/distancematrix/json":
					return distanceMatrix(c.query.getOrDefault("origins", ""), c.query.getOrDefault("destinations", ""));
				default:
					return Reply.status(404, "error_message", "No such service: " + service);
			}
		});
	}

	static boolean hasRole(JsonObject profile, String role) {
		JsonElement infos = profile.get("responsibilityInfos");
		if (infos == null || !infos.isJsonArray())
			return false;
		for (JsonElement i : infos.getAsJsonArray())
			if (i.isJsonObject() && role.equalsIgnoreCase(Store.str(i.getAsJsonObject(), "role")))
				return true;
		return false;
	}

	/** The tag with its createdDate: stored, or createdInDays from today at createdTime. */
	static JsonObject withDate(JsonObject tag) {
		if (tag.has("createdDate") || !tag.has("createdInDays"))
			return tag;
		JsonObject t = tag.deepCopy();
		t.addProperty("createdDate", LocalDate.now().plusDays(t.get("createdInDays").getAsLong()) + "T" + Store.str(t, "createdTime"));
		return t;
	}

	static double[] point(JsonObject tag) {
		return new double[]{Double.parseDouble(Store.str(tag, "latitude")), Double.parseDouble(Store.str(tag, "longitude"))};
	}

	/** "lat,lng" as a point, or null. */
	static double[] parsePoint(String s) {
		String[] p = s.split(",");
		if (p.length != 2)
			return null;
		try {
			return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Great-circle distance in metres (haversine). */
	static double metres(double[] a, double[] b) {
		double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
	}

	static double[] at(JsonObject branch) {
		return new double[]{branch.get("lat").getAsDouble(), branch.get("lng").getAsDouble()};
	}

	/**
	 * The branches in the place that the query names, the most precise that any branch matches:
	 * its pincode, else its area, else its city, else its state (case ignored). None when the query
	 * names no branch's place.
	 */
	static List<JsonObject> textSearch(Store st, String query) {
		String q = query.toLowerCase(Locale.ROOT);
		for (String field : new String[]{"pincode", "area", "city", "state"}) {
			List<JsonObject> out = new ArrayList<>();
			for (JsonElement e : st.list("branchOffices")) {
				String place = Store.str(e.getAsJsonObject(), field).toLowerCase(Locale.ROOT);
				if (!place.isEmpty() && q.contains(place))
					out.add(e.getAsJsonObject());
			}
			if (!out.isEmpty())
				return out;
		}
		return new ArrayList<>();
	}

	/** The branches whose name holds the given name, within radius metres of "lat,lng", nearest first. */
	static List<JsonObject> nearbySearch(Store st, String location, String radius, String name) {
		List<JsonObject> out = new ArrayList<>();
		double[] here = parsePoint(location);
		if (here == null)
			return out;
		double r;
		try {
			r = Double.parseDouble(radius);
		} catch (NumberFormatException e) {
			r = 50000;
		}
		for (JsonElement e : st.list("branchOffices")) {
			JsonObject b = e.getAsJsonObject();
			if (Store.str(b, "name").toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT)) && metres(here, at(b)) <= r)
				out.add(b);
		}
		out.sort(Comparator.comparingDouble(b -> metres(here, at(b))));
		return out;
	}

	/**
	 * A Places answer: {"status","results":[{"id","place_id","name","geometry":{"location":{"lat","lng"}},
	 * and "formatted_address" (text search) or "vicinity" (nearby search: the address without its
	 * last two parts, state with pincode and country)}]}.
	 */
	static Reply places(List<JsonObject> branches, boolean textSearch) {
		JsonArray results = new JsonArray();
		for (JsonObject b : branches) {
			JsonObject r = new JsonObject();
			r.addProperty("id", Store.str(b, "id"));
			r.addProperty("place_id", Store.str(b, "id"));
			r.addProperty("name", Store.str(b, "name"));
			String address = Store.str(b, "address");
			if (textSearch) {
				r.addProperty("formatted_address", address);
			} else {
				String[] parts = address.split(",");
				r.addProperty("vicinity", parts.length > 2 ? String.join(",", Arrays.copyOf(parts, parts.length - 2)) : address);
			}
			JsonObject location = new JsonObject();
			location.addProperty("lat", b.get("lat").getAsDouble());
			location.addProperty("lng", b.get("lng").getAsDouble());
			JsonObject geometry = new JsonObject();
			geometry.add("location", location);
			r.add("geometry", geometry);
			results.add(r);
		}
		JsonObject out = new JsonObject();
		out.add("results", results);
		out.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
		return Reply.ok(out);
	}

	/**
	 * A Directions answer for origin, the waypoints ("lat,lng|lat,lng|...") and destination: one
	 * route whose legs join the points in order, each leg one straight step with its encoded
	 * polyline: {"status","routes":[{"legs":[{"steps":[{"polyline":{"points"}}]}]}]}.
	 */
	static Reply directions(String origin, String destination, String waypoints) {
		List<double[]> stops = new ArrayList<>();
		stops.add(parsePoint(origin));
		for (String w : waypoints.split("\\|"))
			if (!w.trim().isEmpty())
				stops.add(parsePoint(w));
		stops.add(parsePoint(destination));
		JsonObject out = new JsonObject();
		if (stops.contains(null)) {
			out.add("routes", new JsonArray());
			out.addProperty("status", "NOT_FOUND");
			return Reply.ok(out);
		}
		JsonArray legs = new JsonArray();
		for (int i = 1; i < stops.size(); i++) {
			JsonObject polyline = new JsonObject();
			polyline.addProperty("points", encode(stops.get(i - 1), stops.get(i)));
			JsonObject step = new JsonObject();
			step.add("polyline", polyline);
			JsonArray steps = new JsonArray();
			steps.add(step);
			JsonObject leg = new JsonObject();
			leg.add("steps", steps);
			legs.add(leg);
		}
		JsonObject route = new JsonObject();
		route.add("legs", legs);
		JsonArray routes = new JsonArray();
		routes.add(route);
		out.add("routes", routes);
		out.addProperty("status", "OK");
		return Reply.ok(out);
	}

	/**
	 * A Distance Matrix answer: one row per origin, one element per destination with the distance
	 * in metres: {"status","origin_addresses","destination_addresses","rows":[{"elements":[{"status","distance":{"value","text"}}]}]}.
	 */
	static Reply distanceMatrix(String origins, String destinations) {
		String[] from = origins.split("\\|"), to = destinations.split("\\|");
		JsonArray rows = new JsonArray();
		for (String o : from) {
			JsonArray elements = new JsonArray();
			for (String d : to) {
				double[] a = parsePoint(o), b = parsePoint(d);
				JsonObject element = new JsonObject();
				if (a == null || b == null) {
					element.addProperty("status", "NOT_FOUND");
				} else {
					long m = Math.round(metres(a, b));
					JsonObject distance = new JsonObject();
					distance.addProperty("value", m);
					distance.addProperty("text", String.format(Locale.ROOT, "%.1f km", m / 1000.0));
					element.addProperty("status", "OK");
					element.add("distance", distance);
				}
				elements.add(element);
			}
			JsonObject row = new JsonObject();
			row.add("elements", elements);
			rows.add(row);
		}
		JsonObject out = new JsonObject();
		out.add("origin_addresses", addresses(from));
		out.add("destination_addresses", addresses(to));
		out.add("rows", rows);
		out.addProperty("status", "OK");
		return Reply.ok(out);
	}

	static JsonArray addresses(String[] points) {
		JsonArray out = new JsonArray();
		for (String p : points)
			out.add(p);
		return out;
	}

	/** Google's encoded polyline of the points (1e-5 degree steps, deltas, 5-bit chunks). */
	static String encode(double[]... points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (double[] p : points) {
			long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
			encodeValue(lat - lastLat, out);
			encodeValue(lng - lastLng, out);
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}

	static void encodeValue(long v, StringBuilder out) {
		v = v < 0 ? ~(v << 1) : v << 1;
		while (v >= 0x20) {
			out.append((char) ((0x20 | (v & 0x1f)) + 63));
			v >>= 5;
		}
		out.append((char) (v + 63));
	}
}
