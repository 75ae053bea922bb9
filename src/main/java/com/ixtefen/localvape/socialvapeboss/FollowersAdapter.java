package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists users by user_name: the followed users suggested while an @name is typed, a user's
 * followers or following, and Explore's user search. getItem gives the user's map.
 */
final class FollowersAdapter extends BaseAdapter {

	final Context context;
	final Activity activity;
	final ArrayList users;

	FollowersAdapter(Context context, Activity activity, ArrayList users) {
		this.context = context;
		this.activity = activity;
		this.users = users;
	}

	public int getCount() {
		return users.size();
	}

	public Object getItem(int position) {
		return users.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(android.R.id.text1);
		name.setTextColor(Color.BLACK);
		name.setText((String) ((HashMap) users.get(position)).get("user_name"));
		return convertView;
	}
}
