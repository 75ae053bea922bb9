/*
 * Shows a list of notifications fetched from the server, under a five-tab bottom bar, with a
 * Flurry banner ad. onCreate binds the tab views and makes each tab highlight itself and then open
 * its screen. onResume starts the Flurry session, asks for a banner, launches
 * NotificationFetchTask when a network is available, and highlights the "more" tab again. The
 * fetch task fills the shared notifications list and sets the adapter on notificationList, or it
 * shows an empty-result dialog. onPause undoes the Flurry setup from onResume, so the two must
 * stay paired.
 */
package com.ixtefen.localvape.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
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
 * Acts as its own FlurryAdListener, so ad callbacks reach this activity while the listener is
 * registered between onResume and onPause.
 */
public class Notification extends Activity implements FlurryAdListener{
	
	String type,userId;
	SharedPreferences preferences;
	/**
	 * Raw list of NotificationItem objects. It stays null until
	 * NotificationFetchTask.onPostExecute assigns it, and the adapter shares this same list
	 * instance.
	 */
	ArrayList notifications;
	ListView notificationList;
	/**
	 * Empty-result dialog, built and shown by NotificationFetchTask when the server returns no
	 * items. It is held here so its OK button can dismiss it.
	 */
	Dialog dialog;
	/**
	 * Bottom-bar tabs, each with a matching text and icon below. A tab looks active when its text
	 * is #007078 and its icon is the _active drawable.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationactivity);
		
		Intent intent=getIntent();
	    type=intent.getStringExtra("typees");
	    // The "VapeBoss" private preferences file. getString returns "user id not exist" when no
	    // user id has been stored.
	    preferences = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		userId=preferences.getString("userid","user id not exist");
		// Container the Flurry banner is fetched into and shown in. context is kept for the Flurry
		// calls in the lifecycle and listener methods.
		bannerLayout = (FrameLayout) findViewById(R.id.banner);
		context = this;
		
		// The ad id and ad space name come from string resources. flurryAdId is static, so every
		// instance shares the last value read.
		flurryAdId = getResources().getString(R.string.flurryadid);
		adSpace = getResources().getString(R.string.flurryadspace);
				
		// Verbose SDK logging from creation on; onResume lowers it to DEBUG each time the screen
		// comes back.
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);
		
		
		feedLayout = (LinearLayout)findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout)findViewById(R.id.databaselyt);
		postLayout = (LinearLayout)findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout)findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout)findViewById(R.id.menulyt);
		
		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		// The "more" tab starts out highlighted, matching the state that onResume and
		// onBackPressed restore.
		menuText.setTextColor(Color.parseColor("#007078"));
		
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);
		
		notificationList =(ListView)findViewById(R.id.listnotificationitemss);
		
		notificationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				notifications.get(position);
			}
		});
		
		// Each tab handler keeps the same order: highlight its own text, grey the other four, swap
		// the icons, then start the target activity. That highlight is still showing if the user
		// returns, which is why onResume resets it.
		feedLayout.setOnClickListener(new View.OnClickListener() {
			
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
			
				Intent intent=new Intent(Notification.this,HomeScreen.class);
				startActivity(intent);
			}
		});
		
		databaseLayout.setOnClickListener(new View.OnClickListener() {
			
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
			
				Intent intent=new Intent(Notification.this,BrandSelectionMenu.class);
				startActivity(intent);
			}
		});
		
		postLayout.setOnClickListener(new View.OnClickListener() {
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
			
				Intent intent=new Intent(Notification.this,PostScreen.class);
				startActivity(intent);
			}
		});
		
		localShopLayout.setOnClickListener(new View.OnClickListener() {
			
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
				
				Intent intent=new Intent(Notification.this,BookingAvailablity.class);
				startActivity(intent);
			}
		});
		
		menuLayout.setOnClickListener(new View.OnClickListener() {
			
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
				
				Intent intent=new Intent(Notification.this,MenuOption.class);
				startActivity(intent);
			}
		});
		
			}
	
	/**
	 * FrameLayout handed to FlurryAds for fetching, displaying and removing the banner.
	 */
	FrameLayout bannerLayout;
	/**
	 * Ad space name passed to fetchAd and removeAd. The listener methods receive their own adSpace
	 * parameter, which shadows this field.
	 */
	private String adSpace;
	/** The Flurry session key. */
	public static String flurryAdId;

	/** The logging tag. */
	private final String logTag = "FlurryAdServingAPI";

	/** The activity context. */
	private Context context;
	
	/**
	 * Runs on every return to the screen, so the ad is fetched again and the notification list
	 * reloads each time, not only on creation.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Any Flurry failure is logged and swallowed, so the notification fetch below still runs.
		try {
			Log.d(logTag, "onStartSession:  " + flurryAdId);
			FlurryAgent.onStartSession(context,
			flurryAdId);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);
			
			// The listener is set before fetchAd so that spaceDidReceiveAd can display the banner
			// when it arrives.
			FlurryAds.setAdListener(this);
			
			FlurryAds.fetchAd(context, adSpace, bannerLayout,FlurryAdSize.BANNER_BOTTOM);
			
		} catch (Exception e) {
			Log.e(logTag, String.valueOf(e.getMessage()));
		}
		
		
		// A new task is built on each resume because an AsyncTask instance can run only once. With
		// no network, no task starts and the list keeps whatever adapter it already had.
		if (NetworkUtil.isNetworkAvailable(this)) {
		    NotificationFetchTask notificationFetchTask = new NotificationFetchTask(this);
		    notificationFetchTask.execute();
		} else {
		    NetworkUtil.showNetworkError(this);
		}
		// Makes the "more" tab active again, undoing any highlight a tab click left before leaving
		// this screen.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
					}
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
		
	}
	
	
	
	/**
	 * Tears down in reverse of onResume: remove the banner, drop the listener so no callbacks
	 * reach a paused screen, then end the Flurry session.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Log.d(logTag, "onEndSession ");
		FlurryAds.removeAd(context, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);
	}
	
	@Override
	public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
		Log.d(logTag, "shouldDisplayAd( " + adSpace + ", " + type + " )");
		return true;
	}

	@Override
	public void spaceDidReceiveAd(String adSpace) {
		Log.d(logTag, "spaceDidReceiveAd( " + adSpace + " )");

		FlurryAds.displayAd(context, adSpace, bannerLayout);
	}

	/**
	 * This and the remaining listener callbacks only log the event.
	 */
	@Override
	public void onRendered(String adSpace) {
		Log.d(logTag, "onRendered( " + adSpace + " )");
	}

	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		Log.d(logTag, "spaceDidFailToReceiveAd(" + adSpace + " )");
	}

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
	public void onRenderFailed(String adSpace) {
		Log.d(logTag, "onRenderFailed( " + adSpace + " )");
	}

	@Override
	public void onVideoCompleted(String adSpace) {
		Log.d(logTag, "onVideoCompleted( " + adSpace + " )");
	}
}
