/*
 * Searches users by the trimmed text of Explore's search box. The text is read before the request,
 * the form is posted in the background, and the answer fills the application's user list, which a
 * new FollowersAdapter then shows.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.os.AsyncTask;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Finds the users whose name holds the text of Explore's search box, into app.getUserList(), and
 * lists them.
 */
final class SearchUserTask extends AsyncTask<Object, Object, Object> {

	final Explore explore;
	String search, response = "";

	SearchUserTask(Explore explore) {
		this.explore = explore;
	}

	@Override
	protected void onPreExecute() {
		// Read here on the main thread, because doInBackground must not touch views.
		search = explore.searchBox.getText().toString().trim();
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", explore.userId));
			list.add(new BasicNameValuePair("search", search));
			// When post throws, response stays "", which onPostExecute cannot parse.
			response = NetworkUtil.post(explore.searchAction, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			JSONObject json = new JSONObject(response);
			// Cleared before the status check, so a "false" status shows an empty list; a parse
			// failure, thrown earlier, leaves the old list in place.
			explore.app.getUserList().clear();
			if (json.getString("status").equalsIgnoreCase("true")) {
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("user_id", item.getString("user_id"));
					map.put("user_name", item.getString("user_name"));
					explore.app.getUserList().add(map);
				}
			}
			explore.exploreList.setAdapter(new FollowersAdapter(explore, explore, explore.app.getUserList()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
