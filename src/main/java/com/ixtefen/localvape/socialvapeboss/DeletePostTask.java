/*
 * Deletes one post, either from the feed (HomeScreen) or from PostDetail, and then reacts on the
 * UI thread. Each public constructor copies the screen's action, user id and post id into final
 * fields, so later changes to the screen do not affect a task already built. After the server's
 * message is shown, a "true" status reloads the feed or closes the detail screen.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Deletes the user's own post: the feed's post at screen.postId, after which the feed reloads, or
 * PostDetail's post, after which that screen closes.
 */
final class DeletePostTask extends AsyncTask<Object, Object, Object> {

	final Activity screen;
	/**
	 * Non-null only for the HomeScreen constructor, and it is what picks the follow-up on success.
	 */
	final HomeScreen home;
	final String action, userId, postId;
	String response = "";
	ProgressDialog progressDialog;

	DeletePostTask(HomeScreen home) {
		this(home, home, home.deletePhotosAction, home.userId, home.postId);
	}

	DeletePostTask(PostDetail detail) {
		// PostDetail's action field is deletePhotosTask, while HomeScreen's is deletePhotosAction.
		this(detail, null, detail.deletePhotosTask, detail.userId, detail.postId);
	}

	private DeletePostTask(Activity screen, HomeScreen home, String action, String userId, String postId) {
		this.screen = screen;
		this.home = home;
		this.action = action;
		this.userId = userId;
		this.postId = postId;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Deleting...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			list.add(new BasicNameValuePair("post_id", postId));
			response = NetworkUtil.post(action, list);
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
			// The server's message is shown whatever the status, before the status decides the
			// follow-up.
			Toast.makeText(screen, json.getString("message"), Toast.LENGTH_SHORT).show();
			if (json.getString("status").equalsIgnoreCase("true")) {
				if (home != null) {
					new PostsLoadTask(home).execute();
				} else {
					screen.finish();
				}
			}
		} catch (Exception e) {
			// An empty response from a failed request lands here, so network errors also end with
			// the generic toast.
			e.printStackTrace();
			Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
