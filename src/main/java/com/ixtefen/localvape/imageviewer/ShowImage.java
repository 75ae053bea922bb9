/*
 * Shows one product image with its title, under a five-tab bottom bar and above a Flurry banner
 * ad. onCreate reads the "Image", "titlename" and "way" extras, loads the image through Picasso or
 * a placeholder, and wires each tab to recolor the bar and start another screen. onResume starts a
 * Flurry session, registers this activity as the ad listener, requests a banner and then
 * highlights the tab named by "way". onPause removes the ad, clears the listener and ends the
 * session, so the two must stay paired. Most ad callbacks only log; spaceDidReceiveAd puts the
 * fetched ad into bannerLayout.
 */
package com.ixtefen.localvape.imageviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixtefen.localvape.ImageUrls;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.database.DatabaseHelper;
import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

/**
 * Implements FlurryAdListener so Flurry reports ad events here; the listener is registered in
 * onResume and cleared in onPause.
 */
public class ShowImage extends Activity implements FlurryAdListener {

	ImageView productImage;
	/**
	 * The tab bar has five containers, each with an icon and a label. The selected tab is the one
	 * whose label is #007078 and whose icon uses its _active drawable; the other four use DKGRAY
	 * and _inactive.
	 */
	LinearLayout feedLayout;
	LinearLayout databaseLayout;
	LinearLayout postLayout;
	LinearLayout localShopLayout;
	LinearLayout menuLayout;
	ImageView feedImage;
	ImageView databaseImage;
	ImageView postImage;
	ImageView localShopImage;
	ImageView menuImage;
	TextView feedText;
	TextView databaseText;
	TextView postText;
	TextView localShopText;
	TextView menuText;
	TextView titleName;
	DatabaseHelper databaseHelper;

	/**
	 * Tag shared by every ad and session log line in this activity.
	 */
	private final String logTag = "FlurryAdServingAPI";
	private String flurryAdSpace;
	/**
	 * Static, so every instance shares it; each onCreate reassigns it from the flurryadid string
	 * resource before onResume uses it.
	 */
	public static String flurryApiKey;
	/**
	 * The container the banner is fetched into, displayed in and removed from.
	 */
	FrameLayout bannerLayout;
	private Context context;
	/**
	 * Filled from the "way" extra in onCreate. onResume checks it against "local", "more" and
	 * "brands" to pick a tab; any other value leaves the bar as onCreate set it.
	 */
	String way = "";

	/**
	 * Flurry callback that only logs the ad space name, as do the other pure logging callbacks
	 * below.
	 */
	@Override
	public void onAdClicked(String arg0) {
		Log.d(logTag, "onAdClicked( " + arg0 + " )");

	}

	@Override
	public void onAdClosed(String arg0) {
		Log.d(logTag, "onAdClosed( " + arg0 + " )");

	}

	@Override
	public void onAdOpened(String arg0) {
		Log.d(logTag, "onAdOpened( " + arg0 + " )");

	}

	@Override
	public void onApplicationExit(String arg0) {
		Log.d(logTag, "onApplicationExit( " + arg0 + " )");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// After finish(), the bar is reset to the brands tab selected, the same state onCreate
		// sets up.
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
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call, or every lookup returns null.
		setContentView(R.layout.showimageactivity);
		
		bannerLayout=(FrameLayout)findViewById(R.id.banner);
		
		context = this;
		// The ad key and ad space come from string resources; onResume and onPause pass both to
		// Flurry.
		flurryApiKey = this.getResources().getString(R.string.flurryadid);
		flurryAdSpace = this.getResources().getString(R.string.flurryadspace);
		// Verbose logging here; onResume later lowers the level to DEBUG.
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		productImage = (ImageView) findViewById(R.id.imageproduct);
		titleName = (TextView) findViewById(R.id.titlename);

		// Any exception while reading the extras or starting the image load is swallowed, so the
		// views keep whatever was set before the failure.
		try {

			databaseHelper = new DatabaseHelper(this);
			Intent intent = getIntent();
			String image = intent.getStringExtra("Image");
			String name = intent.getStringExtra("titlename");
			way = intent.getStringExtra("way");

			titleName.setText(name);

			// An empty "Image" extra shows the noimage drawable. Otherwise the value goes through
			// ImageUrls.resolve, and Picasso loads it asynchronously, fit() sizing it to the
			// ImageView and centerCrop() filling the view and cropping the overflow.
			if (!image.equals("")) {
				Picasso.with(this)
						.load(ImageUrls.resolve(image)).fit().centerCrop()
						.into(productImage);
			} else {
				productImage.setImageResource(R.drawable.noimage);
			}
		} catch (Exception e) {
		}

		// Binds the tab views and starts with the brands tab highlighted.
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

		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);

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

		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);

		// Each tab listener gives its own tab the selected look, sets the other four to the
		// unselected look, then starts its screen without finishing this one, so Back returns
		// here. The feed tab opens HomeScreen.
		feedLayout.setOnClickListener(new View.OnClickListener() {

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

				Intent intent = new Intent(ShowImage.this, HomeScreen.class);
				startActivity(intent);
			}
		});
		// The brands tab opens BrandSelectionMenu.
		databaseLayout.setOnClickListener(new View.OnClickListener() {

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

				Intent intent = new Intent(ShowImage.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		// The post tab opens PostScreen.
		postLayout.setOnClickListener(new View.OnClickListener() {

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

				Intent intent = new Intent(ShowImage.this, PostScreen.class);
				startActivity(intent);
			}
		});
		// The local shop tab opens BookingAvailablity.
		localShopLayout.setOnClickListener(new View.OnClickListener() {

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

				Intent intent = new Intent(ShowImage.this,
						BookingAvailablity.class);
				startActivity(intent);

			}
		});
		// The menu tab opens MenuOption.
		menuLayout.setOnClickListener(new View.OnClickListener() {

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

				Intent intent = new Intent(ShowImage.this, MenuOption.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onPause() {
		// Undoes onResume's ad setup: takes the banner out of bannerLayout, unregisters the
		// listener so no callbacks reach a paused activity, and ends the session.
		super.onPause();
		Log.d(logTag, "onEndSession ");
		FlurryAds.removeAd(context, flurryAdSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);

	}

	@Override
	public void onRenderFailed(String arg0) {
		Log.d(logTag, "onRenderFailed( " + arg0 + " )");

	}

	@Override
	public void onRendered(String arg0) {
		Log.d(logTag, "onRendered( " + arg0 + " )");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts the session with the resource key, registers this listener and asks for a bottom
		// banner. The answer arrives later through spaceDidReceiveAd or spaceDidFailToReceiveAd.
		try {
			Log.d(logTag, "onStartSession:  " + flurryApiKey);
			FlurryAgent.onStartSession(context, flurryApiKey);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);
			FlurryAds.setAdListener(this);
			FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout,
					FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception e) {
			// String.valueOf turns a null exception message into the text "null" before logging.
			Log.e(logTag, String.valueOf(e.getMessage()));
		}

		// This runs on every resume, so returning from another screen re-applies the tab named by
		// "way". It overrides the tab a listener highlighted before leaving. For example, with
		// "local", tapping the feed tab and coming back shows the local shop tab selected again.
		if (way.equals("local")) {

			localShopText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			databaseText.setTextColor(Color.DKGRAY);
			menuText.setTextColor(Color.DKGRAY);

			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_active);
			menuImage.setImageResource(R.drawable.more_inactive);

		} else if (way.equals("more")) {

			menuText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			databaseText.setTextColor(Color.DKGRAY);
			localShopText.setTextColor(Color.DKGRAY);

			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_inactive);
			menuImage.setImageResource(R.drawable.more_active);
		} else if (way.equals("brands")) {
			databaseText.setTextColor(Color.parseColor("#007078"));
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			menuText.setTextColor(Color.DKGRAY);
			localShopText.setTextColor(Color.DKGRAY);

			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_active);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_inactive);
			menuImage.setImageResource(R.drawable.more_inactive);

		}
	}

	@Override
	public void onVideoCompleted(String arg0) {
		Log.d(logTag, "onVideoCompleted( " + arg0 + " )");

	}

	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String arg0) {
		// A failed fetch is only logged, so bannerLayout stays empty until the next fetch on
		// resume.
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");

	}

	@Override
	public void spaceDidReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");

		// Completes the fetch started in onResume by showing the ad for the space Flurry names in
		// bannerLayout.
		FlurryAds.displayAd(context, arg0, bannerLayout);

	}
}
