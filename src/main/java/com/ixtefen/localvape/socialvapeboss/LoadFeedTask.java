/*
 * Requests one page of Explore's latest posts, optionally filtered by search text, and shows the
 * result as a thumbnail grid. Explore.page is read on the worker thread and may be stepped back on
 * the UI thread. A successful reply refills app.getPostList() with post_id, type and
 * post_thumbnail, and gives the grid a new PostGridAdapter over that list.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads Explore's page of the latest posts, those carrying the search text when one is given,
 * into app.getPostList() and shows them in the grid. A page past the last steps back one.
 */
class LoadFeedTask extends AsyncTask<Object, Object, Object> {

	final Explore explore;
	final String search;
	String response = "";

	LoadFeedTask(Explore explore) {
		// The no-search constructor sends an empty search field.
		this(explore, "");
	}

	LoadFeedTask(Explore explore, String search) {
		this.explore = explore;
		this.search = search;
	}

	@Override
	protected void onPreExecute() {
		explore.progressDialog = ProgressDialog.show(explore, "", "Loading...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", explore.userId));
			list.add(new BasicNameValuePair("page", String.valueOf(explore.page)));
			list.add(new BasicNameValuePair("search", search));
			response = NetworkUtil.post(explore.latestAction, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		explore.progressDialog.dismiss();
		// This runs before parsing, so the pull-to-refresh spinner stops whatever the reply holds.
		explore.pullGrid.onRefreshComplete();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true")) {
				// Old posts are cleared only on success, so a failed page keeps the grid already
				// shown.
				explore.app.getPostList().clear();
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("post_id", item.getString("post_id"));
					map.put("type", item.getString("type"));
					map.put("post_thumbnail", item.getString("post_thumbnail"));
					explore.app.getPostList().add(map);
				}
				explore.gridView.setAdapter(new PostGridAdapter(explore, explore.app.getPostList()));
				explore.loadingText.setVisibility(View.GONE);
			} else {
				// A rejected page steps back so the next request repeats the last good page. For
				// example, page 3 failing sets page to 2, while page 1 failing stays at 1.
				if (explore.page > 1) {
					explore.page--;
				}
				Toast.makeText(explore, json.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(explore, "Some error occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
