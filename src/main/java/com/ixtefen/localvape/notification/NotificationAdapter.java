/*
 * Turns the notifications list into rows, each showing one NotificationItem's message and sent
 * time. Both the row count and the items come from the list passed in, not from ArrayAdapter's own
 * storage.
 */
package com.ixtefen.localvape.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.database.DatabaseHelper;

import java.util.ArrayList;

public final class NotificationAdapter extends ArrayAdapter {
	ArrayList items;
	private final Activity activity;
	DatabaseHelper dataStore;

	public NotificationAdapter(Activity context, ArrayList items) {
		// The base class is given no list, so the getCount override below is what makes the
		// ListView see any rows.
		super(context, R.layout.notificationlistitems);
		this.items = items;
		this.activity = context;
		dataStore = new DatabaseHelper(context);

	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated for every position and convertView is not reused. The element is
		// cast to NotificationItem, so the list may hold only that type.
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		View view = layoutInflater.inflate( R.layout.notificationlistitems, null, true);

		
		NotificationItem notitems = (NotificationItem) items.get(position);

	
		TextView Notitypetxt = (TextView) view.findViewById(R.id.typetxtdet);
		TextView timeNotitxt = (TextView) view.findViewById(R.id.texttypee);

		Notitypetxt.setText(notitems.getMessage());
		timeNotitxt.setText(notitems.getSentDtime());

		return view;

	}
}
