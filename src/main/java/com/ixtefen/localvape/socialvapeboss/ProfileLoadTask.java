/*
 * Loads one profile and draws it onto either OtherUserProfile or UsersProfileScreen. Each
 * constructor copies the screen's action, ids, shared Global lists and views into final fields.
 * The rest of the task then works the same for both screens, and null fields mark what the
 * own-profile screen lacks. onPostExecute stores the profile as the only entry of details, refills
 * posts, fills the views and, for another user, wires a follow toggle. After a successful toggle
 * the task reloads itself.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtefen.localvape.ImageTransform;
import com.ixtefen.localvape.util.ApiClient;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a profile, another user's for OtherUserProfile or the user's own for UsersProfileScreen,
 * into the screen's lists and shows its counts, bio, website, picture and posts. On another
 * user's profile the solution button follows or unfollows that user.
 */
final class ProfileLoadTask extends AsyncTask<Object, Object, Object> {

	final Activity screen;
	/**
	 * Null for the own-profile constructor. It is used only behind the solutionButton check, which
	 * is null in that same case.
	 */
	final OtherUserProfile other;
	final String action, userId, currentUserId;
	final ArrayList<HashMap<String, String>> details, posts;
	/**
	 * headerText and solutionButton are null for UsersProfileScreen, and the null checks below
	 * skip them.
	 */
	final TextView headerText, followersCount, followingCount, postCount, bioText, websiteText, solutionButton;
	final ImageView profileImage;
	final GridView grid;
	String response = "";
	ProgressDialog progressDialog;

	ProfileLoadTask(OtherUserProfile other) {
		this.screen = other;
		this.other = other;
		action = other.profileAction;
		userId = other.userId;
		currentUserId = other.currentUserId;
		details = other.app.getProfileDetails();
		posts = other.app.getProfilePosts();
		headerText = other.headerText;
		followersCount = other.followersCount;
		followingCount = other.followingCount;
		postCount = other.postCount;
		bioText = other.bioText;
		websiteText = other.websiteUrlText;
		solutionButton = other.solutionButton;
		profileImage = other.profileImage;
		grid = other.postGrid;
	}

	ProfileLoadTask(UsersProfileScreen own) {
		this.screen = own;
		this.other = null;
		action = own.profileAction;
		userId = own.userId;
		// On one's own profile, both ids sent are the same user.
		currentUserId = own.userId;
		details = own.globalState.getUserProfile();
		posts = own.globalState.getUserPosts();
		headerText = null;
		followersCount = own.followersCount;
		followingCount = own.followingCount;
		postCount = own.postCount;
		bioText = own.bioText;
		websiteText = own.websiteUrlView;
		solutionButton = null;
		profileImage = own.profileImage;
		grid = own.gridView;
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
			// current_user_id lets the reply's is_following describe the viewer's relation to this
			// user.
			list.add(new BasicNameValuePair("current_user_id", currentUserId));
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
			// A status other than "true" toasts the server message and leaves the stored lists and
			// views as they were.
			if (!json.getString("status").equalsIgnoreCase("true")) {
				Toast.makeText(screen, json.getString("message"), Toast.LENGTH_SHORT).show();
				return;
			}
			JSONObject data = json.getJSONObject("data");
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("user_id", data.getString("user_id"));
			map.put("user_name", data.getString("user_name"));
			map.put("user_image", data.getString("user_image"));
			map.put("bio", data.getString("bio"));
			map.put("website_link", data.getString("website_link"));
			map.put("total_followers", data.getString("total_followers"));
			map.put("total_following", data.getString("total_following"));
			map.put("total_posts", data.getString("total_posts"));
			map.put("is_following", data.getString("is_following"));
			// details is cleared only after every profile field has parsed, so a missing key keeps
			// the previous profile.
			details.clear();
			details.add(map);
			posts.clear();
			JSONArray array = data.getJSONArray("posts");
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				HashMap<String, String> post = new HashMap<String, String>();
				post.put("post_id", item.getString("post_id"));
				post.put("type", item.getString("type"));
				post.put("post_thumbnail", item.getString("post_thumbnail"));
				posts.add(post);
			}
			if (headerText != null) {
				headerText.setText(map.get("user_name"));
			}
			followersCount.setText(map.get("total_followers"));
			followingCount.setText(map.get("total_following"));
			postCount.setText(map.get("total_posts"));
			bioText.setText(map.get("bio"));
			websiteText.setText(map.get("website_link"));
			// An empty user_image starts no load and leaves the current picture in place.
			if (map.get("user_image").length() > 0) {
				com.squareup.picasso.Picasso.with(screen).load(map.get("user_image").replace(" ", "%20")).transform(new ImageTransform()).into(profileImage);
			}
			grid.setAdapter(new PostGridAdapter(screen, posts));
			if (solutionButton != null) {
				// Only the string "1", compared ignoring case, counts as already following.
				showFollowButton(map.get("is_following").equalsIgnoreCase("1"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// "Follow" or "Unfollow" on another user's profile; none on one's own
	private void showFollowButton(final boolean following) {
		// On OtherUserProfile showing the viewer's own id, the button is hidden, because there is
		// nothing to follow.
		if (userId.equals(currentUserId)) {
			solutionButton.setVisibility(View.GONE);
			return;
		}
		solutionButton.setVisibility(View.VISIBLE);
		solutionButton.setText(following ? "Unfollow" : "Follow");
		solutionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// following is captured when the button is drawn, so each click acts on the state
				// of the last load.
				new AsyncTask<Object, Object, Boolean>() {

					@Override
					protected Boolean doInBackground(Object... params) {
						if (following) {
							// other is non-null here, because this listener is set only when
							// solutionButton exists, which only the OtherUserProfile constructor
							// provides.
							return ApiClient.unfollowUser(screen, other.unfollowAction, currentUserId, userId);
						}
						return ApiClient.followUser(screen, other.followAction, currentUserId, userId);
					}

					@Override
					protected void onPostExecute(Boolean success) {
						if (success) {
							// A full reload redraws the counts and sets up the button again from
							// the new is_following.
							new ProfileLoadTask(other).execute();
						} else {
							Toast.makeText(screen, "Some Error Occured...", Toast.LENGTH_SHORT).show();
						}
					}
				}.execute();
			}
		});
	}
}
