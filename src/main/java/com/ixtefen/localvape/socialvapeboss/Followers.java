/*
 * Lists the users tied to the profile in the "user_id" extra and opens a tapped user's
 * OtherUserProfile. FollowingLoader fills the users field and installs the adapter on usersList.
 * The click handler indexes that same list.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The followers of the user of the "user_id" extra; a tap opens that follower's profile.
 */
public class Followers extends Activity {

	/**
	 * Following's constructor overwrites these after the field initialisers have run, so by
	 * onCreate a Following screen uses "getmyfollowing" and its own title.
	 */
	String action = "getfollowers", title = "Followers";
	ListView usersList;
	ArrayList users = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.followers);
		((TextView) findViewById(R.id.header_txt)).setText(title);
		usersList = (ListView) findViewById(R.id.users_list);
		usersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Followers.this, OtherUserProfile.class);
				// position indexes the list that the loader filled and the adapter shows, so the
				// two must stay the same object.
				intent.putExtra("user_id", (String) ((HashMap) users.get(position)).get("follow_user_id"));
				startActivity(intent);
			}
		});
		new FollowingLoader(this, action, getIntent().getStringExtra("user_id"), users, usersList).execute();
	}
}
