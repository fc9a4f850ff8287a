package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;

import java.util.List;

/**
 * Fills the dynamic form views from the values that SaveDataHelper stored in preferences. It is
 * the reverse of SaveDataHelper.save: each field's value is read under its labelId and written
 * into the view at the same index.
 */
public class DataInitializerHelper {

	/**
	 * screenType "myqueue" is used for an approved application, whose fields are all shown locked.
	 */
	public static final String SCREEN_MY_QUEUE = "myqueue";

	/**
	 * The three lists are index-aligned, as SaveDataHelper.save expects; if their sizes differ no
	 * view is filled. A field with no stored value keeps what its view shows. Fields that
	 * SaveDataHelper locked (not editable) get their view disabled, and on the "myqueue" screen
	 * every input view is disabled. When productSpinner is given, its stored "productPosition" is
	 * selected again if the spinner has that many rows. One failing field does not stop the rest.
	 */
	public static void setDataToView(SharedPreferences levelSharedPrefs, String tag, Context context, LinearLayout linearLayout,
									 List<TextView> textViews, List<Object> userInputViews, List<CustomField> inputData,
									 Spinner productSpinner, String screenType) {
		if (productSpinner != null) {
			int productPosition = levelSharedPrefs.getInt("productPosition", 0);
			if (productSpinner.getAdapter() != null && productSpinner.getAdapter().getCount() > productPosition) {
				productSpinner.setSelection(productPosition);
			}
		}

		if (userInputViews == null || inputData == null || userInputViews.size() != inputData.size()) {
			return;
		}
		boolean lockAll = SCREEN_MY_QUEUE.equalsIgnoreCase(screenType);

		for (int i = 0; i < inputData.size(); i++) {
			try {
				CustomField field = inputData.get(i);
				Object userInputView = userInputViews.get(i);
				if (!(userInputView instanceof View) || field.getLabelId() == null) {
					continue;
				}
				String value = levelSharedPrefs.getString(field.getLabelId(), "");

				if (!value.isEmpty()) {
					if (userInputView instanceof EditText) {
						((EditText) userInputView).setText(value);
					} else if (userInputView instanceof CheckBox) {
						((CheckBox) userInputView).setChecked(value.equalsIgnoreCase("true"));
					} else if (userInputView instanceof RadioGroup) {
						checkRadioButton((RadioGroup) userInputView, value);
					} else if (userInputView instanceof Spinner) {
						selectSpinnerItem((Spinner) userInputView, value);
					}
				}

				if (lockAll || !field.getIsEditable()) {
					((View) userInputView).setEnabled(false);
				}
			} catch (Exception e) {
				Log.e(tag, "setDataToView: " + e.getMessage());
			}
		}
	}

	/**
	 * SaveDataHelper stores a radio value as the button text, except Yes/No, which are stored as
	 * "true"/"false".
	 */
	private static void checkRadioButton(RadioGroup radioGroup, String value) {
		for (int j = 0; j < radioGroup.getChildCount(); j++) {
			View child = radioGroup.getChildAt(j);
			if (!(child instanceof RadioButton)) {
				continue;
			}
			String text = ((RadioButton) child).getText().toString();
			if (text.equalsIgnoreCase(value)
					|| (value.equalsIgnoreCase("true") && text.equalsIgnoreCase("yes"))
					|| (value.equalsIgnoreCase("false") && text.equalsIgnoreCase("no"))) {
				((RadioButton) child).setChecked(true);
				return;
			}
		}
	}

	/**
	 * SaveDataHelper stores a spinner value as the option's id or its value, depending on the
	 * field, so both are compared. Position 0 is the placeholder and is never picked here.
	 */
	private static void selectSpinnerItem(Spinner spinner, String value) {
		SpinnerAdapter adapter = spinner.getAdapter();
		if (adapter == null) {
			return;
		}
		for (int j = 1; j < adapter.getCount(); j++) {
			Object item = adapter.getItem(j);
			boolean matches;
			if (item instanceof Options) {
				Options option = (Options) item;
				matches = value.equalsIgnoreCase(option.getValue()) || value.equalsIgnoreCase(option.getId());
			} else if (item instanceof GenericSpinnerData) {
				GenericSpinnerData data = (GenericSpinnerData) item;
				matches = value.equalsIgnoreCase(data.getName()) || value.equalsIgnoreCase(data.getId());
			} else {
				matches = item != null && value.equalsIgnoreCase(item.toString());
			}
			if (matches) {
				spinner.setSelection(j);
				return;
			}
		}
	}
}
