/*
 * Lays out custom form fields by appending, for each index, a styled label and then its value view
 * to one LinearLayout. The three lists are parallel: entry i of each describes the same field.
 * Required fields get a red asterisk beside the label. A value view that is not an EditText,
 * CheckBox, RadioGroup or Spinner is left out.
 */
package com.solvavel.e2e.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/** Helper class to implement Dynamic view required to implement custom fields dynamically. */
public class UmeedDynamicViewHelper {
	public static final int GET_UNIQUE_ID = 2790;

	/** Adds the label and value views of each custom field to the given layout */
	public static void creatingDynamicViews(String logTag, Context cntxt, LinearLayout linearLayout,
			List<TextView> labelList, List<Object> valueViewList, List<CustomField> fieldTagList) {

		// A null list or unequal lengths return silently without adding any view.
		if (null == labelList || null == valueViewList || null == fieldTagList) return;
		int SIZE = labelList.size();
		int SIZE_OF_VALUE_LIST = valueViewList.size();
		int SIZE_OF_FIELD_TAG = fieldTagList.size();
		if (SIZE_OF_VALUE_LIST != SIZE || SIZE_OF_FIELD_TAG != SIZE) return;
		for (int i = 0; i < SIZE; i++) {
			// Failures are caught per field, so the loop goes on; a field that fails after its
			// label was added keeps the label without a value view.
			try {
				boolean isRequired = false;
				CustomField umeedFieldTag = fieldTagList.get(i);
				TextView textView = labelList.get(i);

				// The font is loaded from the asset again on every iteration.
				Typeface font = Typeface.createFromAsset(cntxt.getAssets(), "font/ProximaNova-Regular.ttf");

				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cntxt.getResources()
						.getDimension(R.dimen.text_size));

				textView.setTypeface(font);
				// Re-creating from the loaded face with NORMAL forces the normal style.
				textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));

				isRequired = umeedFieldTag.isRequired();
				if (isRequired) {
					// The label and asterisk share an inner layout, which is wrapped in a
					// horizontal outer one; LinearLayout defaults to horizontal, so the asterisk
					// sits to the right.
					LinearLayout childLinearLayout = new LinearLayout(cntxt);
					LinearLayout childLayout = new LinearLayout(cntxt);
					childLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					TextView requiredTextView = new TextView(cntxt);
					requiredTextView.setText(" *");
					requiredTextView.setTextColor(Color.RED);
					requiredTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cntxt.getResources().getDimension(
							R.dimen.text_size));
					requiredTextView.setTypeface(font);
					requiredTextView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
					LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					// setMargins takes pixels; the 6 px top margin lowers the asterisk.
					params.setMargins(0, 6, 0, 0);
					requiredTextView.setLayoutParams(params);
					// addView throws IllegalStateException if the label already has a parent; the
					// catch below logs it.
					childLayout.addView(textView);
					childLayout.addView(requiredTextView);
					childLinearLayout.addView(childLayout);
					linearLayout.addView(childLinearLayout);
				} else {
					linearLayout.addView(textView);
				}
				Object valueViewObj = valueViewList.get(i);
				if (valueViewObj instanceof EditText) {
					EditText edit = (EditText) valueViewObj;
					edit.setBackgroundResource(R.drawable.editext_style);
					linearLayout.addView(edit);
				} else if (valueViewObj instanceof CheckBox) {
					linearLayout.addView((CheckBox) valueViewObj);
				} else if (valueViewObj instanceof RadioGroup) {
					linearLayout.addView((RadioGroup) valueViewObj);
				} else if (valueViewObj instanceof Spinner) {
					Spinner field = (Spinner) valueViewObj;
					field.setBackgroundResource(R.drawable.styled_spinnerlayout);
					linearLayout.addView(field);
				}
			} catch (Exception umeedException) {
				Log.e(logTag, "Could not add custom field view at index " + i, umeedException);
			}
		}
		return;
	}
}
