/*
 * Fetches a user's follow list for a given action name and refills the caller's list in place. It
 * has no progress dialog. On a "true" status the old entries are dropped and each user becomes a
 * map of follow_user_id and user_name. When a ListView is given, it gets a FollowersAdapter over
 * that same list. A null ListView only refills the list.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.ListView;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a user's list of users, the followed ones ("getmyfollowing") or the followers, each with
 * follow_user_id and user_name, into the screen's list, and lists them in the given list view
 * when there is one.
 */
final class FollowingLoader extends AsyncTask<Object, Object, Object> {

	final Activity screen;
	final String action, userId;
	/**
	 * This is owned by the caller and mutated here, so everything holding it sees the new
	 * contents.
	 */
	final ArrayList users;
	final ListView shownIn;
	String response = "";

	FollowingLoader(Activity screen, String action, String userId, ArrayList users, ListView shownIn) {
		this.screen = screen;
		this.action = action;
		this.userId = userId;
		this.users = users;
		this.shownIn = shownIn;
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			response = NetworkUtil.post(action, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true")) {
				// The list is cleared only on success, so a failed or unparsable reply keeps the
				// previous users.
				users.clear();
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("follow_user_id", item.getString("follow_user_id"));
					map.put("user_name", item.getString("user_name"));
					users.add(map);
				}
				if (shownIn != null) {
					// The adapter keeps the list by reference and does not copy it.
					shownIn.setAdapter(new FollowersAdapter(screen, screen, users));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
