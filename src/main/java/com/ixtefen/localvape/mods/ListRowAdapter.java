/*
 * Feeds a list view with a flat list mixing ListRow names and ListRowHeader letters, choosing a
 * layout by entry type. setItems must run before the list asks for rows, since items starts null.
 */
package com.ixtefen.localvape.mods;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.List;

/**
 * Adapter for one flat list that mixes ListRow and ListRowHeader entries, each drawn from its
 * own layout.
 */
public final class ListRowAdapter extends BaseAdapter {
	private List items;

	private ListRowEntry getEntry(int position) {
		return (ListRowEntry) this.items.get(position);
	}

	public final void setItems(List newItems) {
       Log.i("one./..." , new StringBuilder(String.valueOf(newItems.size())).toString());
		this.items = newItems;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.getEntry(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Headers are type 1 and all other entries type 0. With getViewTypeCount returning 2, the
		// list recycles a view only into the same type, so getView reuses convertView without
		// checking its layout.
		return this.getEntry(position) instanceof ListRowHeader ? 1 : 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;
		if (this.getItemViewType(position) == 0) {
			if (convertView == null) {
				// Inflating with the parent and false applies its layout params without attaching
				// the view.
				v = ((LayoutInflater) parent.getContext().getSystemService("layout_inflater"))
						.inflate(R.layout.rowss, parent, false);
			} else {
				v = convertView;
			}

			ListRow row = (ListRow) getEntry(position);
			((TextView) v.findViewById(R.id.textviewname)).setText(row.name);
		} else {
			if (convertView == null) {
				v = ((LayoutInflater) parent.getContext().getSystemService("layout_inflater"))
						.inflate(R.layout.alphabetheader, parent, false);
			} else {
				v = convertView;
			}

			ListRowHeader header = (ListRowHeader) getEntry(position);
			((TextView) v.findViewById(R.id.alphabetletter)).setText(header.letter);
		}

		return v;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}
}
