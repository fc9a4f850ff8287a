package com.solvavel.encollect_ugro.leads;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A spinner's selection as a device makes it: Robolectric's own shadow calls the
 * OnItemSelectedListener at once on every setSelection, even for the item already selected; on a
 * device the listener hears of a new selection only, when the spinner is next laid out. The add-lead
 * form re-selects its product after building the template's fields, which on a device changes
 * nothing.
 */
@Implements(AbsSpinner.class)
public class DeviceAbsSpinnerShadow extends ShadowAbsSpinner {
	@RealObject
	AbsSpinner realSpinner;

	@Implementation
	@Override
	protected void setSelection(int position) {
		reflector(AbsSpinnerReflector.class, realSpinner).setSelection(position);
	}

	@ForType(AbsSpinner.class)
	interface AbsSpinnerReflector {
		@Direct
		void setSelection(int position);
	}
}
