/*
 * Asks the server who liked a post and whether the logged-in user follows each of them, then opens
 * LikeItems with that list. The user id is read from the "VapeBoss" preferences when the task is
 * built. Every outcome except a successful parse ends in the same error toast.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.likes.LikeItems;
import com.ixtefen.localvape.likes.LikeItemsBean;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the users who liked a post, with whether the logged-in user follows each, and opens
 * LikeItems with them in its "likes" extra.
 */
final class LikesLoadTask extends AsyncTask<Object, Object, Object> {

	final Activity screen;
	final String postId;
	String checkLikesAction = "checklikes", userId, response = "";
	ProgressDialog progressDialog;

	LikesLoadTask(Activity screen, String postId) {
		this.screen = screen;
		this.postId = postId;
		// An empty string is sent as user_id when no "userid" preference is stored.
		userId = screen.getSharedPreferences("VapeBoss", Activity.MODE_PRIVATE).getString("userid", "");
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Loading...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("post_id", postId));
			list.add(new BasicNameValuePair("user_id", userId));
			response = NetworkUtil.post(checkLikesAction, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true")) {
				ArrayList<LikeItemsBean> likes = new ArrayList<LikeItemsBean>();
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					likes.add(new LikeItemsBean(item.getString("user_id"), item.getString("user_name"),
							item.getString("user_image"), item.getString("is_following")));
				}
				Intent intent = new Intent(screen, LikeItems.class);
				// putParcelableArrayListExtra only accepts Parcelable elements, so LikeItemsBean
				// must stay Parcelable.
				intent.putParcelableArrayListExtra("likes", likes);
				intent.putExtra("way", "social");
				screen.startActivity(intent);
				// Returning here skips the error toast below. A status other than "true", or any
				// exception, falls through to it.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();
	}
}
