/*
 * Shows each favourite as a list row and offers a two-tap delete. The adapter reads the caller's
 * list of FavouriteItem objects directly. The type field chooses which text fills the second
 * label, and deleteVisibility chooses whether the delete icon shows. Tapping the icon reveals a
 * delete button. Tapping that button copies the row's brand and type ids into adapter fields, then
 * starts a DeleteFavouriteTask with this adapter when the network is available.
 */
package com.ixtefen.localvape.myfavourites;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

@SuppressLint("ViewHolder")
public final class FavouriteAdapter extends ArrayAdapter<String> {

	final Activity activity;
	ArrayList items;

	/**
	 * Hold the ids of the row whose delete button was last tapped; they are set just before
	 * DeleteFavouriteTask is constructed with this adapter.
	 */
	String brandId, typeId, userId;
	DatabaseHelper databaseHelper;

	String deleteVisibility, type;

	public FavouriteAdapter(Activity context, ArrayList items,
			String deleteVisib, String typee, String userIdd) {

		// The super constructor gets no list, so getCount and getView read items instead of
		// ArrayAdapter's own storage.
		super(context, R.layout.myfavouritelistitemsview);
		this.items = items;
		activity = context;

		deleteVisibility = deleteVisib;
		type = typee;
		userId = userIdd;

		databaseHelper = new DatabaseHelper(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(final int position, View row, ViewGroup parent) {

		// A fresh row is inflated on every call and the recycled row is never reused, which is
		// what the ViewHolder lint suppression on the class allows.
		View rowView = activity.getLayoutInflater().inflate(
				R.layout.myfavouritelistitemsview, null, true);

		// The raw list is cast here, so every entry must be a FavouriteItem.
		final FavouriteItem item = (FavouriteItem) items
				.get(position);

		TextView brandName = (TextView) rowView.findViewById(R.id.typetxtdet);
		TextView flavorName = (TextView) rowView.findViewById(R.id.typetxtval);
		TextView dateText = (TextView) rowView.findViewById(R.id.typetxtdat);

		brandName.setText(item.getBrandName());
		dateText.setText(item.getDate());

		// Matching ignores case, so "Juice" and "juice" both show the flavour; a type matching
		// none of the three tests leaves the label as the layout set it.
		if (type.equalsIgnoreCase("juice")) {
			flavorName.setText(item.getFlavorName());
		}
		if (type.equalsIgnoreCase("mods")) {
			flavorName.setText(item.getModColor());
		}
		if (type.equalsIgnoreCase("atomizers")) {
			flavorName.setText(item.getAtomizerColor());
		}

		ImageView imageView = (ImageView) rowView.findViewById(R.id.atomimage);

		// Null or empty URLs show the noimage background. Other URLs are trimmed before
		// ImageUrls.resolve.
		if (item.getImageUrl() == null || item.getImageUrl().equals("")) {

			imageView.setBackgroundResource(R.drawable.noimage);

		} else {

			Picasso.with(activity)
					.load(ImageUrls.resolve(item.getImageUrl().trim().toString())).fit().centerCrop()
					.into(imageView);

		}

		ImageView atomDel = (ImageView) rowView.findViewById(R.id.atomdel);

		// Only the exact strings "yes" and "no" change visibility; any other value keeps the
		// layout's default for the icon.
		if (deleteVisibility.equals("yes")) {

			atomDel.setVisibility(View.VISIBLE);

		} else if (deleteVisibility.equals("no")) {

			atomDel.setVisibility(View.GONE);
		}

		final Button delBtn = (Button) rowView.findViewById(R.id.deletebutton);

		atomDel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				delBtn.setVisibility(View.VISIBLE);
			}
		});

		delBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				brandId = item.getBrandId();
				typeId = item.getTypeId();

				if (NetworkUtil.isNetworkAvailable(activity)) {

					new DeleteFavouriteTask(FavouriteAdapter.this)
							.execute(new Void[0]);

				} else {

					NetworkUtil.showNetworkError(activity);
				}
			}
		});

		return rowView;
	}

}
