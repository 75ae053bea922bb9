package com.ixtefen.localvape.util;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One crop app offered in the crop chooser: its label, icon and the intent that starts it.
 */
public class CropOption {

	public CharSequence title;
	public Drawable icon;
	public Intent appIntent;
}
