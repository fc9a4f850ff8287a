package com.solvavel.encollect_ugro;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' map on the device (play-services-maps 17.0.0's MapFragment
 * and the map renderer that Play services loads behind it), which a Robolectric device lacks: the
 * real getMapAsync never calls back. Here getMapAsync hands the callback, on the main looper, a
 * real GoogleMap over a delegate that takes every call (markers, polylines, camera, UI settings,
 * info windows) and draws nothing; the markers and polylines added come back as working Marker
 * and Polyline objects over the same kind of delegate. BitmapDescriptorFactory and
 * CameraUpdateFactory get their delegates first, as Play services' MapsInitializer gives them.
 * What the app adds to the latest map made is kept in {@link #markers} and {@link #polylines}.
 * Registered for every run in robolectric.properties (tests and AppHost).
 */
@Implements(value = MapFragment.class, isInAndroidSdk = false)
public class ShadowMapFragment {

	/** The options of every marker and polyline added to the latest map, in order. */
	public static final List<MarkerOptions> markers = new ArrayList<>();
	public static final List<PolylineOptions> polylines = new ArrayList<>();

	private GoogleMap map;

	@Implementation
	protected void getMapAsync(OnMapReadyCallback callback) {
		BitmapDescriptorFactory.zza(delegate(zze.class));
		CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate.class));
		if (map == null) {
			markers.clear();
			polylines.clear();
			map = new GoogleMap(delegate(IGoogleMapDelegate.class));
		}
		new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
	}

	/** The titles of the markers added so far. */
	public static List<String> titles() {
		List<String> out = new ArrayList<>();
		for (MarkerOptions m : markers)
			out.add(m.getTitle());
		return out;
	}

	/**
	 * A delegate of the type that takes every call: it keeps added markers and polylines, answers
	 * a delegate for a delegate, a wrapped call for a camera update or bitmap, else the type's
	 * default (null, false, 0).
	 */
	static <T> T delegate(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			switch (method.getName()) {
				case "equals":
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				case "toString":
					return type.getName();
				case "addMarker":
					markers.add((MarkerOptions) args[0]);
					break;
				case "addPolyline":
					polylines.add((PolylineOptions) args[0]);
					break;
			}
			if (r == IObjectWrapper.class)
				return ObjectWrapper.wrap(method.getName());
			if (r.isInterface())
				return delegate(r);
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}));
	}
}
