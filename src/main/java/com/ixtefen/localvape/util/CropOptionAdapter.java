/*
 * Shows each CropOption as a one-line row with its label and, when it has one, its icon at the
 * left.
 */
package com.ixtefen.localvape.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists the crop apps of the crop chooser, each as its icon and label.
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {

	public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
		super(context, android.R.layout.simple_list_item_1, options);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// simple_list_item_1 has a TextView at its root, so this cast holds.
		TextView row = (TextView) super.getView(position, convertView, parent);
		CropOption option = getItem(position);
		row.setText(option.title);
		if (option.icon != null) {
			// setCompoundDrawables draws with the drawable's own bounds, so they are set to 96 by
			// 96 pixels first.
			option.icon.setBounds(0, 0, 96, 96);
		}
		row.setCompoundDrawables(option.icon, null, null, null);
		return row;
	}
}
