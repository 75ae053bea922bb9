/*
 * Sends PostScreen's share request off the main thread. onPreExecute shows a progress dialog,
 * doInBackground posts the screen's fields as form pairs to addPostAction, and onPostExecute
 * dismisses the dialog and reads the JSON reply. Those fields are read on the background thread,
 * so they must be filled before execute is called.
 */
package com.ixtefen.localvape.socialvapeboss;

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
 * Shares PostScreen's photo or video, Base64-encoded with a video's thumbnail, its caption and the
 * ids of the users tagged in it, then closes the screen.
 */
final class AddPostTask extends AsyncTask<Object, Object, Object> {

	final PostScreen screen;
	/**
	 * It starts empty, so if the request throws, onPostExecute parses "", JSONObject rejects it,
	 * and the catch shows the generic error toast.
	 */
	String response = "";

	AddPostTask(PostScreen screen) {
		this.screen = screen;
	}

	@Override
	protected void onPreExecute() {
		screen.progressDialog = ProgressDialog.show(screen, "", "Posting...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", screen.userId));
			list.add(new BasicNameValuePair("type", screen.mediaType));
			list.add(new BasicNameValuePair("image", screen.encodedMedia));
			list.add(new BasicNameValuePair("thumbnail", screen.thumbnailBase64));
			list.add(new BasicNameValuePair("post_comment", screen.postComment));
			list.add(new BasicNameValuePair("caption", screen.postCaption));
			list.add(new BasicNameValuePair("tag_user_ids", screen.taggedUserIds));
			response = NetworkUtil.post(screen.addPostAction, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		screen.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			// The server's message is shown whatever the status. Only a status of "true", in any
			// letter case, closes the screen.
			Toast.makeText(screen, json.getString("message"), Toast.LENGTH_SHORT).show();
			if (json.getString("status").equalsIgnoreCase("true")) {
				screen.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
