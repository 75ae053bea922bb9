/*
 * An Android screen that shows the signed-in user's activity list under a bottom bar of five tabs.
 * onCreate binds the views, reads the user id from the "VapeBoss" preferences, and wires each tab
 * to recolor the bar and start another screen. onResume runs after onCreate and again on each
 * return to this screen. It starts FollowingLoader when the stored login status reads "true" and
 * otherwise prompts a login, then resets the bar to the feed tab and starts FetchActivityTask.
 * setLinkedText and addLinks turn @mentions in a string into clickable spans, keeping the latest
 * view and link list in fields.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;
import com.ixtefen.localvape.util.TextClickListener;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserActivityRecord extends Activity {
	TextView headerText, feedText, postText, localShopText, databaseText, menuText;
	ListView activityList;
	/**
	 * userId starts empty and is replaced in onCreate from the "userid" preference; if nothing is
	 * stored it stays "" and is still passed to FollowingLoader.
	 */
	String activityTag = "myactivity", followTag = "followuser", unfollowTag = "unfollow", userId = "";
	SharedPreferences prefs;
	ProgressDialog progressDialog;
	ImageView refreshButton, feedImage, postImage, localShopImage, brandImage, menuImage;

	LinearLayout feedLayout, postLayout, localShopLayout, databaseLayout, menuLayout;

	TextClickListener loader;

	String currentTitle, followingTag = "getmyfollowing";

	/**
	 * Raw list of TextSpanHolder entries, replaced on every setLinkedText call, so it only
	 * describes the most recently linked text.
	 */
	ArrayList links;
	Pattern mentionPattern = Pattern.compile("(@[a-zA-Z0-9_]+)");
	Global app;

	/**
	 * The view most recently passed to setLinkedText.
	 */
	TextView linkedTextView;

	// Makes the @mentions in the text clickable and shows it in the given view
	static void setLinkedText(UserActivityRecord record, String text, TextView textView) {
		// Wrapping the text in a SpannableString lets spans be attached; the view receives this
		// spanned copy, not the plain string.
		SpannableString string = new SpannableString(text);
		record.linkedTextView = textView;
		// A fresh list is needed on each call because addLinks only appends, so reusing the old
		// list would re-apply spans from earlier text.
		record.links = new ArrayList();
		record.addLinks(record.links, string, record.mentionPattern);
		for (int i = 0; i < record.links.size(); i++) {
			TextSpanHolder link = (TextSpanHolder) record.links.get(i);
			Log.v("listOfLinks :: " + link.text, "listOfLinks :: " + link.text);
			// SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a mention outside its
			// span.
			string.setSpan(link.span, link.start, link.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		record.linkedTextView.setText(string);
	}

	public final void setLoader(TextClickListener loader) {
		this.loader = loader;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity_record);
		// The cast throws ClassCastException unless the application object is a Global.
		app = (Global) getApplicationContext();
		headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText("Activity");
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId = prefs.getString("userid", "");
		activityList = (ListView) findViewById(R.id.activity_list);
		refreshButton = (ImageView) findViewById(R.id.refresh_feed);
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
		// The feed tab starts highlighted, matching the feed icon set active below.
		feedText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		brandImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		feedImage.setImageResource(R.drawable.feeds_active);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The stored status is a string, so any casing of "true" counts as logged in and
				// anything else prompts a login.
				if (LoginUtil.getLoginStatus(UserActivityRecord.this).equalsIgnoreCase("true")) {
					new FollowingLoader(UserActivityRecord.this, followingTag, userId, followingNames, null).execute();
				} else {
					 LoginUtil.promptLogin(UserActivityRecord.this);
				}
			}
		});

		// Each tab handler highlights its own label in #007078, grays the other four, swaps all
		// five icons to match, then starts its screen. This activity is not finished, so it stays
		// on the back stack, and onResume resets the bar to the feed tab when the user comes back.
		feedLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_active);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(UserActivityRecord.this, HomeScreen.class);
				startActivity(intent);
			}
		});
		databaseLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(UserActivityRecord.this, BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		postLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(UserActivityRecord.this, PostScreen.class);
				startActivity(intent);
			}
		});
		localShopLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
				Intent intent = new Intent(UserActivityRecord.this, BookingAvailablity.class);
				startActivity(intent);
			}
		});
		menuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				feedImage.setImageResource(R.drawable.feeds_inactive);
				brandImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
				Intent intent = new Intent(UserActivityRecord.this, MenuOption.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Appends one TextSpanHolder per pattern match to the given list; it never clears the list. The
	 * end offset is exclusive, as Matcher reports it, and the text passed to LinkSpan includes the
	 * leading "@".
	 */
	final void addLinks(final ArrayList links, Spannable s, Pattern p) {
		final Matcher m = p.matcher(s);
		while (m.find()) {
			final int start = m.start();
			final int end = m.end();
			// Each holder is built against this activity, as is the LinkSpan created below from
			// the matched text.
			TextSpanHolder link = new TextSpanHolder(UserActivityRecord.this);
			// subSequence uses the matcher's exclusive end, so the text is exactly the matched
			// mention including its "@".
			link.text = s.subSequence(start, end);
			link.span = new LinkSpan(UserActivityRecord.this, link.text.toString());
			link.start = start;
			link.end = end;
			links.add(link);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Placing this in onResume repeats the load on the first display and on every return, not
		// only at creation.
		if (LoginUtil.getLoginStatus(UserActivityRecord.this).equalsIgnoreCase("true")) {
			new FollowingLoader(UserActivityRecord.this, followingTag, userId, followingNames, null).execute();
		} else {
			 LoginUtil.promptLogin(UserActivityRecord.this);
		}
		// Restores the feed highlight, since a tab tap recolors the bar before leaving and that
		// state would otherwise remain on return.
		feedText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_active);
		brandImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
		// FetchActivityTask starts whether or not the user is logged in, after the tab bar has
		// been reset.
		new FetchActivityTask(UserActivityRecord.this).execute();
	}

	/**
	 * Initialized at declaration, so the list exists before onResume or the refresh button first
	 * pass it to FollowingLoader; the same list object is passed on every call.
	 */
	ArrayList followingNames = new ArrayList();

}
