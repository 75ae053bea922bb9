package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Intent;

import com.ixtefen.localvape.util.TextClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The link listener of Comments and UserActivityRecord: a #hashtag opens the Explore search, an
 * @mention the profile of the user of that name, looked up among the followed users
 * (follow_user_id) and then among the rows shown (user_id).
 */
final class MentionClickListener implements TextClickListener {

	final Activity screen;
	final ArrayList following, rows;

	MentionClickListener(Activity screen, ArrayList following, ArrayList rows) {
		this.screen = screen;
		this.following = following;
		this.rows = rows;
	}

	public void onTextClick(String text) {
		if (text.startsWith("#")) {
			screen.startActivity(new Intent(screen, Explore.class).putExtra("search", text));
			return;
		}
		String userName = text.replace("@", "");
		String userId = find(following, "follow_user_id", userName);
		if (userId == null) {
			userId = find(rows, "user_id", userName);
		}
		if (userId != null) {
			screen.startActivity(new Intent(screen, OtherUserProfile.class).putExtra("user_id", userId));
		}
	}

	private static String find(ArrayList users, String idKey, String userName) {
		for (int i = 0; i < users.size(); i++) {
			HashMap user = (HashMap) users.get(i);
			if (userName.equalsIgnoreCase((String) user.get("user_name"))) {
				return (String) user.get(idKey);
			}
		}
		return null;
	}
}
