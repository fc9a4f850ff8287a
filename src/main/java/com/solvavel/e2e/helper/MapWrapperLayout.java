package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Layout around a map that hands touches to the views of the open info window. Maps draws an info
 * window as a still image, so its buttons would otherwise never receive a touch.
 */
public class MapWrapperLayout extends RelativeLayout {

	/**
	 * Reference to a GoogleMap object
	 */
	public GoogleMap map;

	/**
	 * Vertical offset in pixels between the bottom edge of our InfoWindow and the marker position
	 * (by default it's bottom edge too). It's a good idea to use custom markers and also the
	 * InfoWindow frame, because we probably can't rely on the sizes of the default marker and frame.
	 */
	public int bottomOffsetPixels;

	/**
	 * A currently selected marker
	 */
	public Marker marker;

	/**
	 * Our custom view which is returned from either the InfoWindowAdapter.getInfoContents or
	 * InfoWindowAdapter.getInfoWindow
	 */
	public View infoWindow;

	public MapWrapperLayout(Context context) {
		super(context);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Must be called before we can route the touch events
	 */
	public void init(GoogleMap map, int bottomOffsetPixels) {
		this.map = map;
		this.bottomOffsetPixels = bottomOffsetPixels;
	}

	/**
	 * Best to be called from either the InfoWindowAdapter.getInfoContents or
	 * InfoWindowAdapter.getInfoWindow.
	 */
	public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
		this.marker = marker;
		this.infoWindow = infoWindow;
	}

	/**
	 * While the marker's info window is shown, the touch is moved into the info window's own
	 * coordinates (the window sits centred above the marker, bottomOffsetPixels higher) and offered
	 * to it first. The map still gets the touch when the window does not take it.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
			Point point = map.getProjection().toScreenLocation(marker.getPosition());

			MotionEvent copyEv = MotionEvent.obtain(ev);
			copyEv.offsetLocation(
					-point.x + (infoWindow.getWidth() / 2),
					-point.y + infoWindow.getHeight() + bottomOffsetPixels);

			ret = infoWindow.dispatchTouchEvent(copyEv);
			copyEv.recycle();
		}
		return ret || super.dispatchTouchEvent(ev);
	}
}
