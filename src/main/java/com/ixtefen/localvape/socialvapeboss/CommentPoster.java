/*
 * Sends a comment for the Comments screen off the main thread and reloads the list when it
 * succeeds. The comment text is read from the box in onPreExecute, on the UI thread, so
 * doInBackground touches no view. The post id, user id and tagged ids are read from the screen's
 * fields in the background.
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
 * Posts the comment typed in Comments, with the ids of the users tagged in it, then clears the box
 * and reloads the comments.
 */
final class CommentPoster extends AsyncTask<Object, Object, Object> {

	final Comments comments;
	/**
	 * response stays "" if the request throws, so parsing fails and the generic error toast is
	 * shown.
	 */
	String comment, response = "";

	CommentPoster(Comments comments) {
		this.comments = comments;
	}

	@Override
	protected void onPreExecute() {
		comment = comments.commentBox.getText().toString();
		comments.progressDialog = ProgressDialog.show(comments, "", "Posting...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("post_id", comments.postId));
			list.add(new BasicNameValuePair("user_id", comments.userId));
			list.add(new BasicNameValuePair("comment", comment));
			list.add(new BasicNameValuePair("tag_user_ids", comments.taggedUserIds));
			response = NetworkUtil.post(comments.addCommentAction, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		comments.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			// On "true", the box is cleared and a new CommentsLoader reloads the comments.
			// Otherwise only the server's message is shown, and the typed text stays in the box.
			if (json.getString("status").equalsIgnoreCase("true")) {
				comments.commentBox.setText("");
				new CommentsLoader(comments).execute();
			} else {
				Toast.makeText(comments, json.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(comments, "Some Error Occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
