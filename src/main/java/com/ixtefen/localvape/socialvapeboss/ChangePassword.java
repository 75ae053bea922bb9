/*
 * Shows a change-password form with current, new and confirm fields under a header, plus a
 * five-tab bottom bar. Tapping save checks the fields in a fixed order, sets an error on the first
 * field that fails, and only when every check passes stores the accepted values and starts a
 * `PasswordUpdateTask` built with this activity. The user id is read from private preferences
 * once, in `onCreate`. Each tab highlights itself, greys the other four and opens its own screen.
 * `onResume` puts the highlight back on the feed tab.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;

/**
 * Only the save button uses this activity as its click listener; each tab gets its own anonymous
 * listener.
 */
public class ChangePassword extends Activity implements OnClickListener {

	TextView headerText, saveButton;

	/**
	 * Comes from the application context, so the app's application class must be `Global`, or the
	 * cast in `onCreate` throws `ClassCastException`.
	 */
	Global global;
	EditText currentPasswordInput, newPasswordInput, confirmPasswordInput;
	ProgressDialog progressDialog;
	/**
	 * Every branch of the save handler assigns this before it is read, so no result carries over
	 * from an earlier tap.
	 */
	boolean valid;
	SharedPreferences preferences;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;

	TextView feedText, databaseText, postText, localShopText, menuText;

	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	String updatePasswordAction = "updatepassword";
	/**
	 * `newPassword` and `currentPassword` change only when validation succeeds, so they hold the
	 * last accepted pair. `userId` stays "" when preferences have no "userid" entry.
	 */
	String userId = "", newPassword = "", currentPassword = "";

	@Override
	public void onClick(View v) {
		// Only the save button's id is handled; clicks from any other view that reach this
		// listener do nothing.
		switch (v.getId()) {
		case R.id.save_button:

			// The checks run in order and stop at the first failure, so only one field shows an
			// error at a time. Trimming makes a field of only spaces count as empty: with current
			// = "   ", current gets the error and the other fields are not checked.
			if (currentPasswordInput.getText().toString().trim().length() == 0) {
				currentPasswordInput
						.setError("Please Enter Current Password");
				valid = false;

			} else if (newPasswordInput.getText().toString().trim().length() == 0) {
				newPasswordInput.setError("Please Enter New Password");
				valid = false;

			} else if (confirmPasswordInput.getText().toString().trim()
					.length() == 0) {
				confirmPasswordInput.setError("Please Enter Confirm Password");
				valid = false;

			} else {
				// The match compares the raw text, so "abc " and "abc" are
				// treated as different.
				if (confirmPasswordInput.getText().toString()
						.equals(newPasswordInput.getText().toString())) {
					// Stored untrimmed, even though the emptiness checks trimmed. New = " abc" and
					// confirm = " abc" pass and keep the leading space.
					newPassword = confirmPasswordInput.getText().toString();
					currentPassword = currentPasswordInput.getText().toString();
					valid = true;
				} else {
					confirmPasswordInput
							.setError("Confirm Password doesn't match");
					valid = false;

				}
			}

			if (valid) {
				// A new task object is built on every valid tap and receives this activity.
				new PasswordUpdateTask(this).execute();
			}

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		// The cast needs `Global` to be the app's application class (see the field comment).
		global = (Global) getApplicationContext();
		headerText = (TextView) findViewById(R.id.header_txt);
		currentPasswordInput = (EditText) findViewById(R.id.current_password);
		newPasswordInput = (EditText) findViewById(R.id.new_password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		saveButton = (TextView) findViewById(R.id.save_button);
		saveButton.setOnClickListener(this);
		headerText.setText("Change Password");
		// MODE_PRIVATE makes this file readable only by this app.
		preferences = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// Read once here, so a "userid" stored later is not seen until the activity is created
		// again.
		userId = preferences.getString("userid", "");
		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		// Marks the feed tab as current when the screen opens; `onResume` sets the same state
		// again just after.
		feedText.setTextColor(Color.parseColor("#007078"));
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		feedImage.setImageResource(R.drawable.feeds_active);
		// Bottom navigation: highlight the chosen tab and open its screen
		feedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				// Feed opens `HomeScreen`. This activity is not finished, so it stays on the back
				// stack beneath the new screen, and the same holds for the other tabs.
				Intent intent = new Intent(ChangePassword.this,
						HomeScreen.class);
				startActivity(intent);
			}
		});
		databaseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				// The brands tab opens `BrandSelectionMenu`, after making its own label and icon
				// the active ones.
				Intent intent = new Intent(ChangePassword.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		postLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				// The posts tab opens `PostScreen`.
				Intent intent = new Intent(ChangePassword.this, PostScreen.class);
				startActivity(intent);
			}
		});

		localShopLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				// The local-shop tab opens `BookingAvailablity`.
				Intent intent = new Intent(ChangePassword.this,
						BookingAvailablity.class);
				startActivity(intent);
			}
		});

		menuLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				// The menu tab opens `MenuOption`.
				Intent intent = new Intent(ChangePassword.this, MenuOption.class);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs after `onCreate` and on every return to this screen. If the user taps the posts tab
		// and then comes back, the bar shows feed as active again rather than posts.
		feedText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_active);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
	}

}
