/*
 * Turns each StoreInfoItem in the list into a row showing the store name and its logo. The logo is
 * loaded by Picasso from the URL that ImageUrls.resolve builds, or a placeholder is shown when the
 * logo is empty.
 */
package com.ixtefen.localvape.storeinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.ImageUrls;

import java.util.ArrayList;

public final class StoreInfoAdapter extends ArrayAdapter
{
	ArrayList items;
	private final Activity activity;
	DatabaseHelper databaseHelper;

	public StoreInfoAdapter(Activity activity, ArrayList phoneSortItems)
	{
		// The superclass gets no item list, so its own count would be zero; getCount below
		// supplies the size of items instead.
		super(activity, R.layout.storeinfolistitems);
		this.items = phoneSortItems;
		this.activity = activity;

		this.databaseHelper = new DatabaseHelper(activity);
	}

	public final int getCount()
	{
		return items.size();
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A new row is inflated on every call and convertView is ignored, so no row views are
		// reused while scrolling.
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.storeinfolistitems, null, true);
		StoreInfoItem storeInfoItem = (StoreInfoItem) items.get(position);

		TextView tv = (TextView) rowView.findViewById(R.id.typetxtdet);

		TextView categoryTextView = (TextView) rowView
				.findViewById(R.id.texttypee);
		tv.setText(storeInfoItem.getName());

		ImageView atomImage = (ImageView) rowView.findViewById(R.id.atomimage);
		ProgressBar progressBar = (ProgressBar) rowView
				.findViewById(R.id.progress);

		// The progress bar is hidden right away in both branches, including before Picasso
		// finishes loading the logo.
		if (storeInfoItem.getLogo().equals("")
				|| storeInfoItem.getLogo() == null)
		{
			atomImage.setImageResource(R.drawable.noimage);
			progressBar.setVisibility(View.GONE);

		} else
		{
			Picasso.with(this.activity)
					.load(ImageUrls.resolve(storeInfoItem.getLogo().toString()
							.trim())).fit().centerCrop().into(atomImage);
			progressBar.setVisibility(View.GONE);

		}

		return rowView;
	}

}
