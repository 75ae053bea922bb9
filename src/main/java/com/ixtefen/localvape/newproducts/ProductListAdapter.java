/*
 * Feeds a ListView a mixed list of letter headers and product entries. It uses two view types so
 * that a recycled row is reused only for the same kind of row. setItems swaps in the list and
 * refreshes the view. getView inflates or reuses a row, then fills in a header's letter, or a
 * product's name, subtitle and image loaded with Picasso.
 */
package com.ixtefen.localvape.newproducts;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProductListAdapter extends BaseAdapter {
	DatabaseHelper dbHelper;

	/**
	 * Starts empty, so getCount returns 0 until setItems is called.
	 */
	private List<ListRow> items = new ArrayList<ListRow>();

	Activity activity;

	private ListRow getRow(int position) {
		return items.get(position);
	}

	public void setItems(List<ListRow> items, Activity activity) {
		// The caller's list is stored, not copied, so changes to it appear after the next refresh.
		this.items = items;
		notifyDataSetChanged();
		this.activity = activity;
		dbHelper = new DatabaseHelper(activity);
	}

	@Override
	public int getCount() {
		Log.e("size in adapter...", items.size() + "");
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRow(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Returns 1 for AlphabetHeader and 0 for any other row; both values must stay below
	 * getViewTypeCount, which is 2.
	 */
	@Override
	public int getItemViewType(int position) {
		ListRow row = getRow(position);
		if (row instanceof AlphabetHeader) {
			return 1;
		}
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		LayoutInflater vi = (LayoutInflater) parent.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (type == 0) {
			if (convertView == null) {

				convertView = vi.inflate(R.layout.newlistproducts, null);
			}

			// Every row that is not a header is cast to ProductEntry, so any other ListRow
			// subclass in the list would throw here.
			ProductEntry entry = (ProductEntry) getRow(position);
			TextView productName = (TextView) convertView.findViewById(R.id.typetxtdet);
			TextView flavorName = (TextView) convertView.findViewById(R.id.typesubtext);
			ImageView imageView = (ImageView) convertView.findViewById(R.id.imgproduct);
			productName.setText(entry.name);
			flavorName.setText(entry.subtitle);

			// A null or empty URL shows the placeholder image. Any other URL is trimmed and passed
			// through ImageUrls.resolve.
			if (entry.imageUrl == null || entry.imageUrl.equals("")) {
				imageView.setImageResource(R.drawable.noimage);
			} else {
				Picasso.with(activity)
						.load(ImageUrls.resolve(entry.imageUrl.toString()
								.trim())).fit().centerCrop().into(imageView);
			}
		} else {
			if (convertView == null) {

				convertView = vi.inflate(R.layout.alphabetheader, parent, false);

			}

			AlphabetHeader header = (AlphabetHeader) getRow(position);
			TextView letter = (TextView) convertView
					.findViewById(R.id.alphabetletter);
			letter.setText(header.letter);

		}
		return convertView;
	}
}
