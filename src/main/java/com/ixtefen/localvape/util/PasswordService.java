package com.ixtefen.localvape.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtefen.localvape.socialvapeboss.Global;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The social feed's calls to the API, made by its tasks off the main thread. Each answers whether
 * the call succeeded and leaves what came back in the application's lists.
 */
public class PasswordService {

	// PostCheckTask: the feed talks to the API only over a connection
	public static boolean check(Context context) {
		return NetworkUtil.isNetworkAvailable(context);
	}

	// One page of the feed into app.getPosts() and app.getFeedPages(), each post's comments into
	// app.getCommentLists()
	public static boolean loadFeeds(Context context, String action, String userId, String page) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			list.add(new BasicNameValuePair("page", page));
			JSONObject json = new JSONObject(NetworkUtil.post(action, list));
			if (!json.getString("status").equalsIgnoreCase("true")) {
				return false;
			}
			final ArrayList posts = new ArrayList();
			final ArrayList commentLists = new ArrayList();
			JSONArray data = json.getJSONArray("data");
			for (int i = 0; i < data.length(); i++) {
				JSONObject item = data.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("post_id", item.getString("post_id"));
				map.put("user_id", item.getString("user_id"));
				map.put("user_name", item.getString("user_name"));
				map.put("user_image", item.getString("user_image"));
				map.put("type", item.getString("type"));
				map.put("post_image", item.getString("post_image"));
				map.put("post_thumbnail", item.getString("post_thumbnail"));
				map.put("post_flv", item.getString("post_flv"));
				map.put("post_comment", item.getString("post_comment"));
				map.put("date", item.getString("date"));
				map.put("total_likes", item.getString("total_likes"));
				map.put("like_Postflag", item.getString("like_Postflag"));
				map.put("commentcount", item.getString("commentcount"));
				posts.add(map);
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
				commentLists.add(comments);
			}
			final Global app = (Global) context.getApplicationContext();
			final int number = Integer.parseInt(page);
			// The feed's rows read these lists, so they change on the main thread, just before
			// PostsLoadTask shows the new page
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					app.getPosts().clear();
					app.getPosts().addAll(posts);
					app.getCommentLists().clear();
					app.getCommentLists().addAll(commentLists);
					while (app.getFeedPages().size() < number) {
						app.getFeedPages().add(new ArrayList());
					}
					app.getFeedPages().set(number - 1, posts);
				}
			});
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// Likes the post, or takes the like back when the user had liked it
	public static boolean likePost(Context context, String action, String userId, String postId) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			list.add(new BasicNameValuePair("post_id", postId));
			return new JSONObject(NetworkUtil.post(action, list)).getString("status").equalsIgnoreCase("true");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	// The server's message is left in app.getResponseMessage()
	public static boolean updatePassword(Context context, String action, String userId, String newPassword,
			String currentPassword) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			list.add(new BasicNameValuePair("current_password", currentPassword));
			list.add(new BasicNameValuePair("new_password", newPassword));
			JSONObject json = new JSONObject(NetworkUtil.post(action, list));
			((Global) context.getApplicationContext()).responseMessage = json.getString("message");
			return json.getString("status").equalsIgnoreCase("true");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
