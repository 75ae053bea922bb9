/*
 * Reports a post to the server from either the feed or PostDetail and toasts the outcome. The two
 * constructors differ only in which screen field holds the action name (flagPostAction or
 * addFlagTask). Both copy user and post ids at construction, and the work runs on a worker thread
 * between a dialog shown and dismissed on the UI thread.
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
 * Reports another user's post, the feed's post at screen.postId or PostDetail's post, and shows
 * the server's answer.
 */
final class FlagPostTask extends AsyncTask<Object, Object, Object> {

	final Activity screen;
	final String action, userId, postId;
	String response = "";
	ProgressDialog progressDialog;

	FlagPostTask(HomeScreen home) {
		this(home, home.flagPostAction, home.userId, home.postId);
	}

	FlagPostTask(PostDetail detail) {
		this(detail, detail.addFlagTask, detail.userId, detail.postId);
	}

	private FlagPostTask(Activity screen, String action, String userId, String postId) {
		this.screen = screen;
		this.action = action;
		this.userId = userId;
		this.postId = postId;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = ProgressDialog.show(screen, "", "Loading...");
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
			// The message is toasted whether or not the status is "true". There is no follow-up
			// step.
			Toast.makeText(screen, json.getString("message"), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			// This also catches an empty response from a request that threw in doInBackground.
			e.printStackTrace();
			Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
