/*
 * Posts follow and unfollow requests to the given API task and reports whether the answer's status
 * was "true"; the calls block on the network, so they must run off the main thread.
 */
package com.ixtefen.localvape.util;

import android.content.Context;

import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Follows and unfollows a user for the logged-in user, off the main thread; each answers whether
 * the API took it.
 */
public class ApiClient {

	public static boolean followUser(Context context, String action, String userId, String followUserId) {
		// Both methods send the same user_id and follow_user_id form; only action tells follow
		// from unfollow.
		return send(action, userId, followUserId);
	}

	public static boolean unfollowUser(Context context, String action, String userId, String followUserId) {
		return send(action, userId, followUserId);
	}

	private static boolean send(String action, String userId, String followUserId) {
		try {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("user_id", userId));
			list.add(new BasicNameValuePair("follow_user_id", followUserId));
			// False when the request throws, the answer is not JSON or has no status, or the
			// status is anything but "true", ignoring case.
			return new JSONObject(NetworkUtil.post(action, list)).getString("status").equalsIgnoreCase("true");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
