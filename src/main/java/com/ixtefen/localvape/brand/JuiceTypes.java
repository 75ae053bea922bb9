/*
 * A screen that lists the juice flavors of one brand, named by the brandid and brandname extras,
 * with a banner ad and a five-tab bottom bar. Each onResume starts a banner fetch and
 * JuiceTypesFetchTask; without a network it shows an error and closes the screen. Each onPause
 * removes the banner, drops the ad listener and ends the analytics session. Tapping a row opens
 * TypeActivity for that row's flavor. Tapping a tab recolours the bar and starts that tab's
 * screen; on return, onResume highlights the brands tab again. The ad callbacks only log, except
 * spaceDidReceiveAd, which puts the fetched ad into the banner frame.
 */
package com.ixtefen.localvape.brand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.model.JuiceTypeItem;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

/**
 * The activity is its own ad listener. It registers itself in onResume and clears the listener in
 * onPause, so callbacks arrive only while it is in the foreground.
 */
public class JuiceTypes extends Activity implements FlurryAdListener {
	/**
	 * Read from the launching intent in onCreate, and null if an extra is absent. Both are passed
	 * on unchanged to AddDetails.
	 */
	String brandId, brandName;

	TextView titleText;

	ListView typeList;
	/**
	 * The row click handler indexes this list by list position and casts each entry to
	 * JuiceTypeItem. It must therefore hold JuiceTypeItem objects in the same order as the rows of
	 * typeList.
	 */
	ArrayList items;
	/**
	 * Static, so every instance shares it; each onCreate overwrites it from the flurryadid string
	 * resource.
	 */
	public static String adId;

	ImageView addDetailsButton;
	private Context context;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedIcon, databaseIcon, postIcon, localShopIcon, menuIcon;
	FrameLayout bannerLayout;
	private String adSpace;
	/**
	 * Used as the tag for the error logged when ad setup in onResume throws.
	 */
	private final String logTag = "FlurryAdServingAPI";

	@Override
	public void onAdClicked(String adSpace) {
		Log.d("FlurryAdServingAPI", "onAdClicked( " + adSpace + " )");
	}

	@Override
	public void onAdClosed(String adSpace) {
		Log.d("FlurryAdServingAPI", "onAdClosed( " + adSpace + " )");
	}

	@Override
	public void onAdOpened(String adSpace) {
		Log.d("FlurryAdServingAPI", "onAdOpened( " + adSpace + " )");
	}

	@Override
	public void onApplicationExit(String adSpace) {
		Log.d("FlurryAdServingAPI", "onApplicationExit( " + adSpace + " )");

	}

	@Override
	public void onBackPressed() {
		// By default super.onBackPressed() finishes this activity. The fetch task and tab
		// recolouring below still run while the screen is closing.
		super.onBackPressed();
		finish();
		if (NetworkUtil.isNetworkAvailable(this)) {
			new JuiceTypesFetchTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(JuiceTypes.this);
			finish();
		}

		// Teal #007078 text plus an "_active" icon marks the selected tab; the other four get dark
		// grey text and "_inactive" icons.
		databaseText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);

		feedIcon.setImageResource(R.drawable.feeds_inactive);
		databaseIcon.setImageResource(R.drawable.brandsnew_active);
		postIcon.setImageResource(R.drawable.posts_inactive);
		localShopIcon.setImageResource(R.drawable.local_shop_inactive);
		menuIcon.setImageResource(R.drawable.more_inactive);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must precede every findViewById call below, which would return null without the layout.
		setContentView(R.layout.typejuicelist);

		bannerLayout = (FrameLayout) findViewById(R.id.banner);

		context = this;
		adId = getResources().getString(R.string.flurryadid);
		// adSpace names the banner slot; the same value must be passed to fetchAd, displayAd and
		// removeAd.
		adSpace = getResources().getString(R.string.flurryadspace);

		FlurryAgent.setLogEnabled(true);
		// Verbose ad-library logging is switched on here; onResume later sets the level to DEBUG.
		FlurryAgent.setLogLevel(Log.VERBOSE);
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

		feedIcon = (ImageView) findViewById(R.id.feedimg);
		databaseIcon = (ImageView) findViewById(R.id.databaseimg);
		postIcon = (ImageView) findViewById(R.id.postimg);
		localShopIcon = (ImageView) findViewById(R.id.localshopimg);
		menuIcon = (ImageView) findViewById(R.id.menuimg);

		databaseIcon.setImageResource(R.drawable.brandsnew_active);

		titleText = (TextView) findViewById(R.id.textView1);
		Intent i = getIntent();
		brandId = i.getStringExtra("brandid");
		brandName = i.getStringExtra("brandname");
		// If brandname is absent, setText(null) leaves the title empty.
		titleText.setText(brandName);
		addDetailsButton = (ImageView) findViewById(R.id.buttonadddetails);
		// The button starts hidden. Its listener opens AddDetails with page "addjuicetype", where
		// AddBrandTask sends "addbrand".
		addDetailsButton.setVisibility(View.GONE);
		addDetailsButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(JuiceTypes.this, AddDetails.class);
				i.putExtra("brandid", brandId);
				i.putExtra("brandname", brandName);
				i.putExtra("page", "addjuicetype");
				startActivity(i);

			}
		});
		typeList = (ListView) findViewById(R.id.listtypesjuice);

		typeList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				try {

					// If items is null or shorter than the list, get throws, the catch swallows
					// it, and the tap opens nothing.
					JuiceTypeItem item = (JuiceTypeItem) items.get(position);
					String brandid = item.getBrandId();
					String typeid = item.getTypeId();
					String typename = item.getTypeName();

					Intent i = new Intent(JuiceTypes.this, TypeActivity.class);
					// These keys are spelled "brandidd" and "typeidd", not the "brandid" used
					// elsewhere, so the receiver has to read these exact names.
					i.putExtra("brandidd", brandid);
					i.putExtra("typeidd", typeid);
					i.putExtra("typename", typename);
					i.putExtra("way", "brands");
					startActivity(i);
				} catch (Exception e) {
				}

			}
		});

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

		feedIcon = (ImageView) findViewById(R.id.feedimg);
		databaseIcon = (ImageView) findViewById(R.id.databaseimg);
		postIcon = (ImageView) findViewById(R.id.postimg);
		localShopIcon = (ImageView) findViewById(R.id.localshopimg);
		menuIcon = (ImageView) findViewById(R.id.menuimg);

		databaseIcon.setImageResource(R.drawable.brandsnew_active);

		// Each tab listener highlights its own tab and starts the target screen without finishing
		// this one, so back returns here. onResume then restores the brands highlight.
		feedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedIcon.setImageResource(R.drawable.feeds_active);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);

				Intent i = new Intent(JuiceTypes.this, HomeScreen.class);
				startActivity(i);

			}
		});

		// Even though this screen already belongs to the brands tab, tapping that tab opens
		// BrandSelectionMenu on top of it.
		databaseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_active);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);

				Intent i = new Intent(JuiceTypes.this,
						BrandSelectionMenu.class);
				startActivity(i);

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

				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_active);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_inactive);

				Intent i = new Intent(JuiceTypes.this, PostScreen.class);
				startActivity(i);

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

				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_active);
				menuIcon.setImageResource(R.drawable.more_inactive);

				Intent i = new Intent(JuiceTypes.this, BookingAvailablity.class);
				startActivity(i);

			}
		});
		menuLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);

				feedIcon.setImageResource(R.drawable.feeds_inactive);
				databaseIcon.setImageResource(R.drawable.brandsnew_inactive);
				postIcon.setImageResource(R.drawable.posts_inactive);
				localShopIcon.setImageResource(R.drawable.local_shop_inactive);
				menuIcon.setImageResource(R.drawable.more_active);

				Intent i = new Intent(JuiceTypes.this, MenuOption.class);
				startActivity(i);

			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d("FlurryAdServingAPI", "onEndSession ");
		// Uses the same adSpace and bannerLayout that onResume passed to fetchAd.
		FlurryAds.removeAd(this, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		// Pairs with onStartSession in onResume, so each visible period is one analytics session.
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onRenderFailed(String adSpace) {
		Log.d("FlurryAdServingAPI", "onRenderFailed( " + adSpace + " )");
	}

	@Override
	public void onRendered(String adSpace) {
		Log.d("FlurryAdServingAPI", "onRendered( " + adSpace + " )");

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Ad setup is wrapped so that an exception from the ad library is only logged and does not
		// stop the list fetch below.
		try{
		Log.d("FlurryAdServingAPI", "onStartSession:  " + adId);
		FlurryAgent.onStartSession(context, adId);
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.DEBUG);
		FlurryAds.setAdListener(this);
		// Requests a bottom banner for adSpace. When one arrives, spaceDidReceiveAd displays it in
		// the same bannerLayout.
		FlurryAds.fetchAd(context, adSpace, bannerLayout,
				FlurryAdSize.BANNER_BOTTOM);
		}catch(Exception e)
		{
			Log.e(logTag,String.valueOf(e.getMessage()));
		}

		// Runs on every resume, so the flavor list is fetched again after returning from
		// TypeActivity or AddDetails.
		if (NetworkUtil.isNetworkAvailable(this)) {
			new JuiceTypesFetchTask(this).execute();
		} else {
			NetworkUtil.showNetworkError(JuiceTypes.this);
			// Without a network the screen closes right after the error is shown.
			finish();
		}

		databaseText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);

		feedIcon.setImageResource(R.drawable.feeds_inactive);
		databaseIcon.setImageResource(R.drawable.brandsnew_active);
		postIcon.setImageResource(R.drawable.posts_inactive);
		localShopIcon.setImageResource(R.drawable.local_shop_inactive);
		menuIcon.setImageResource(R.drawable.more_inactive);

	}

	@Override
	public void onVideoCompleted(String adSpace) {
		Log.d("FlurryAdServingAPI", "onVideoCompleted( " + adSpace + " )");
	}

	@Override
	public boolean shouldDisplayAd(String adSpace, FlurryAdType arg1) {
		Log.d("FlurryAdServingAPI", "shouldDisplayAd( " + adSpace + ", "
				+ arg1 + " )");
		// Returning true accepts every ad type offered for any space.
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		Log.d("FlurryAdServingAPI", "spaceDidFailToReceiveAd(" + adSpace + " )");
	}

	@Override
	public void spaceDidReceiveAd(String adSpace) {
		Log.d("FlurryAdServingAPI", "spaceDidReceiveAd( " + adSpace + " )");
		// Shows the received ad in the frame that fetchAd filled and that onPause clears.
		FlurryAds.displayAd(context, adSpace, bannerLayout);
	}

}
