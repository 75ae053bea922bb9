/*
 * Draws each JuiceTypeItem from the list it was given, showing the type name and an image loaded
 * by Picasso.
 */
package com.ixtefen.localvape.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;

import java.util.ArrayList;

/**
 * Lists JuiceTypeItem rows: the type name and its image, or the noimage placeholder when it has
 * none.
 */
public class JuiceTypeAdapter extends ArrayAdapter {

	final Activity activity;
	ArrayList items;

	public JuiceTypeAdapter(Activity activity, ArrayList items) {
		// The base class gets no list, so getCount and getView below read items instead.
		super(activity, R.layout.newrows);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// items is the same list the caller filled, so its size is the row count.
		return items.size();
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call without a parent; the lint warnings for this are
		// suppressed above.
		View rowView = activity.getLayoutInflater().inflate(R.layout.newrows, null);
		JuiceTypeItem item = (JuiceTypeItem) items.get(position);

		TextView name = (TextView) rowView.findViewById(R.id.textviewname);
		name.setText(item.getTypeName());

		ImageView image = (ImageView) rowView.findViewById(R.id.imgviuw);
		// Null and empty both count as no image. Otherwise the trimmed URL is resolved through
		// ImageUrls before loading.
		if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
			Picasso.with(activity).load(ImageUrls.resolve(item.getImageUrl().trim())).fit().centerCrop().into(image);
		} else {
			image.setImageResource(R.drawable.noimage);
		}
		return rowView;
	}
}
