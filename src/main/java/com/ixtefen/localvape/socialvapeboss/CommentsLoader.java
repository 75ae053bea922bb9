/*
 * Fetches a post's comments on a worker thread and shows them as a two-line list on the Comments
 * screen. onPreExecute keeps its dialog in comments.progressDialog. doInBackground posts post_id
 * and user_id to comments.getCommentsAction and keeps the raw reply. onPostExecute parses that
 * reply on the UI thread into the shared app.getComments() list. Both the adapter and the mention
 * listener read that one list, so each load refills what both of them see.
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
 * Loads the comments of Comments' post into app.getComments() and lists them, each with its
 * writer's name and its @mentions and #hashtags as links.
 */
final class CommentsLoader extends AsyncTask<Object, Object, Object> {

	final Comments comments;
	/**
	 * Starts empty, so a request that throws leaves text that new JSONObject rejects, and
	 * onPostExecute ends in its catch.
	 */
	String response = "";

	CommentsLoader(Comments comments) {
		this.comments = comments;
	}

	@Override
	protected void onPreExecute() {
		comments.progressDialog = ProgressDialog.show(comments, "", "Loading...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("post_id", comments.postId));
			list.add(new BasicNameValuePair("user_id", comments.userId));
			response = NetworkUtil.post(comments.getCommentsAction, list);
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
			// The list is cleared before the status check. A status other than "true" leaves it
			// empty and shows "No Comments", while a reply that fails to parse keeps the old
			// comments.
			comments.app.getComments().clear();
			if (json.getString("status").equalsIgnoreCase("true")) {
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("user_id", item.getString("user_id"));
					map.put("user_name", item.getString("user_name"));
					map.put("comment", item.getString("comment"));
					comments.app.getComments().add(map);
				}
			}
			comments.loadingText.setText(comments.app.getComments().size() == 0 ? "No Comments" : "");
			// The listener gets the same list the adapter shows, so a tapped @name missing from
			// comments.allFollowers is matched against the commenters' user_name and opened by
			// their user_id.
			comments.setHelper(new MentionClickListener(comments, comments.allFollowers, comments.app.getComments()));
			comments.commentsList.setAdapter(new ArrayAdapter(comments, android.R.layout.simple_list_item_2,
					android.R.id.text1, comments.app.getComments()) {

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// The base adapter writes the map's toString into text1, and the lines below
					// overwrite it.
					View row = super.getView(position, convertView, parent);
					HashMap comment = (HashMap) getItem(position);
					TextView name = (TextView) row.findViewById(android.R.id.text1);
					TextView text = (TextView) row.findViewById(android.R.id.text2);
					name.setTextColor(Color.BLACK);
					name.setText((String) comment.get("user_name"));
					text.setTextColor(Color.DKGRAY);
					text.setLinkTextColor(Color.BLUE);
					Comments.showLinkedText(comments, (String) comment.get("comment"), text);
					// Without LinkMovementMethod, the link spans are drawn but tapping them does
					// nothing.
					text.setMovementMethod(LinkMovementMethod.getInstance());
					return row;
				}
			});
			// This runs after setAdapter, which resets the list position, so the saved
			// comments.listState applies to the new rows.
			comments.commentsList.onRestoreInstanceState(comments.listState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
