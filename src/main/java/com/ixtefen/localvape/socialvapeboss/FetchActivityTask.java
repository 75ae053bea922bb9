/*
 * Loads the user's activity feed and shows each message as a linkified row on UserActivityRecord.
 * doInBackground posts user_id to record.activityTag, and onPostExecute builds a fresh rows list
 * from the reply. That one list is handed both to a MentionClickListener, together with
 * record.followingNames, and to the adapter. Tapping a name can therefore fall back to the ids of
 * the rows on screen. The progress dialog lives in record.progressDialog, so it is dismissed
 * through that field.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads what others did to the user (likes, comments, mentions, follows) and lists it, newest
 * first, with each @mention as a link to that user's profile.
 */
final class FetchActivityTask extends AsyncTask<Object, Object, Object> {

	final UserActivityRecord record;
	String response = "";

	FetchActivityTask(UserActivityRecord record) {
		this.record = record;
	}

	@Override
	protected void onPreExecute() {
		record.progressDialog = ProgressDialog.show(record, "", "Loading...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", record.userId));
			response = NetworkUtil.post(record.activityTag, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		record.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			// A new list is built on every load, so a status other than "true" still installs an
			// adapter, over zero rows, replacing any earlier list.
			ArrayList rows = new ArrayList();
			if (json.getString("status").equalsIgnoreCase("true")) {
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("user_id", item.getString("user_id"));
					map.put("user_name", item.getString("user_name"));
					map.put("message", item.getString("message"));
					rows.add(map);
				}
			}
			// The listener looks up @names in followingNames by follow_user_id first, and then in
			// these rows by user_id.
			record.setLoader(new MentionClickListener(record, record.followingNames, rows));
			record.activityList.setAdapter(new ArrayAdapter(record, android.R.layout.simple_list_item_1,
					android.R.id.text1, rows) {

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// super.getView puts the map's toString in text1, and setLinkedText overwrites
					// it with the message.
					View row = super.getView(position, convertView, parent);
					TextView text = (TextView) row.findViewById(android.R.id.text1);
					text.setTextColor(Color.BLACK);
					text.setLinkTextColor(Color.BLUE);
					UserActivityRecord.setLinkedText(record, (String) ((HashMap) getItem(position)).get("message"), text);
					// LinkMovementMethod makes the link spans respond to taps.
					text.setMovementMethod(LinkMovementMethod.getInstance());
					return row;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
