/*
 * Fetches one post with its comments for PostDetail and then redraws that screen. On a "true"
 * status three lists are cleared together and refilled in the same loop: detail.postList,
 * globalApp.getPostDetails() and globalApp.getPostComments(). Entry i of the comments list belongs
 * to post i of the other two. LikeTask also runs this task to refresh the like state.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.ProgressDialog;
import android.os.AsyncTask;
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
 * Loads PostDetail's post into its postList and app.getPostDetails(), the post's comments into
 * app.getPostComments(), and shows it.
 */
final class LoadPostTask extends AsyncTask<Object, Object, Object> {

	final PostDetail detail;
	String response = "";

	LoadPostTask(PostDetail detail) {
		this.detail = detail;
	}

	@Override
	protected void onPreExecute() {
		detail.progressDialog = ProgressDialog.show(detail, "", "Loading...");
	}

	@Override
	protected Object doInBackground(Object... params) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("post_id", detail.postId));
			list.add(new BasicNameValuePair("user_id", detail.userId));
			response = NetworkUtil.post(detail.pageTag, list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		detail.progressDialog.dismiss();
		try {
			JSONObject json = new JSONObject(response);
			if (json.getString("status").equalsIgnoreCase("true")) {
				detail.postList.clear();
				// Clearing all three lists together keeps the post lists and the comment lists at
				// the same length.
				detail.globalApp.getPostDetails().clear();
				detail.globalApp.getPostComments().clear();
				JSONArray data = json.getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("post_id", item.getString("post_id"));
					map.put("user_id", item.getString("user_id"));
					map.put("user_name", item.getString("user_name"));
					map.put("user_image", item.getString("user_image"));
					map.put("type", item.getString("type"));
					map.put("image", item.getString("image"));
					map.put("post_thumbnail", item.getString("post_thumbnail"));
					map.put("date", item.getString("date"));
					map.put("total_likes", item.getString("total_likes"));
					map.put("like_Postflag", item.getString("like_Postflag"));
					// The same map object is added to both post lists, so editing it through one
					// changes it in the other.
					detail.postList.add(map);
					detail.globalApp.getPostDetails().add(map);
					ArrayList<HashMap<String, String>> comments = new ArrayList<HashMap<String, String>>();
					JSONArray array = item.getJSONArray("comments");
					for (int j = 0; j < array.length(); j++) {
						JSONObject comment = array.getJSONObject(j);
						HashMap<String, String> commentMap = new HashMap<String, String>();
						commentMap.put("user_id", comment.getString("user_id"));
						commentMap.put("user_name", comment.getString("user_name"));
						commentMap.put("comment", comment.getString("comment"));
						comments.add(commentMap);
					}
					// One comment list is added per post, even an empty one, to keep the indexes
					// aligned. Two posts with 3 and 0 comments give getPostComments() sizes 3 and
					// 0.
					detail.globalApp.getPostComments().add(comments);
				}
				// Runs only after every list is complete, so showPostDetail reads filled data.
				detail.showPostDetail();
			} else {
				Toast.makeText(detail, json.getString("message"), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(detail, "Some error occured...", Toast.LENGTH_SHORT).show();
		}
	}
}
