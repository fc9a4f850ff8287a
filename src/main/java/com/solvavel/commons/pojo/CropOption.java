package com.solvavel.commons.pojo;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * An app that can crop a picture: its label and icon for the chooser, and the intent that opens it.
 */
public class CropOption {
	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
