/*
 * Fills a mixed list in which each item is either a letter header or an atomizer name row, chosen
 * per position by isSection(). Each kind has its own layout and holder type, and the holder used
 * most recently for each kind is kept in a field.
 */
package com.ixtefen.localvape.atomizers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.ArrayList;

public final class AtomizerListAdapter extends ArrayAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	private Sectioned currentItem;
	LetterViewHolder alphaHolder;
	NameViewHolder rowHolder;

	protected AtomizerListAdapter(Context context, ArrayList items) {
		super(context, 0, items);
		this.items = items;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		currentItem = (Sectioned) items.get(position);

		if (currentItem.isSection()) {

			LetterSection sect = (LetterSection) currentItem;
			// A recycled view is reused only when its tag is the very holder last used for
			// headers. LetterViewHolder does not override equals, so this is an identity check.
			// Rows work the same way with rowHolder, and any other view is inflated afresh. The
			// text view is looked up again on every call.
			if (convertView != null && convertView.getTag().equals(alphaHolder)) {
				// Reuse the view
				alphaHolder = (LetterViewHolder) convertView.getTag();

			} else {
				convertView = inflater.inflate(R.layout.alphabetheader, null);
				alphaHolder = new LetterViewHolder();
				convertView.setTag(alphaHolder);
			}
			alphaHolder.letterText = (TextView) convertView
					.findViewById(R.id.alphabetletter);
			alphaHolder.letterText.setText(String.valueOf(sect.getLetter()));
		} else {

			AtomizerEntry entry = (AtomizerEntry) currentItem;
			if (convertView != null && convertView.getTag().equals(rowHolder)) {
				// Reuse the view
				rowHolder = (NameViewHolder) convertView.getTag();

			} else {
				convertView = inflater.inflate(R.layout.rowss, null);
				rowHolder = new NameViewHolder();
				convertView.setTag(rowHolder);
			}
			rowHolder.nameText = (TextView) convertView
					.findViewById(R.id.textviewname);
			if (rowHolder.nameText != null) {
				rowHolder.nameText.setText(entry.getName());
			}
		}

		return convertView;

	}
}
