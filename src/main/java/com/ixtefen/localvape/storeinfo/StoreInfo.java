/*
 * Shows a list of stores loaded from the server, a five-tab bottom bar and a banner ad slot.
 * onCreate only binds views and sets listeners. Each onResume starts the Flurry session, requests
 * a banner ad and, when the network is up, runs a new StoreInfoTask. That task fills the
 * package-visible stores field, sets the list adapter, or shows resultDialog when nothing comes
 * back. Tapping a row reads the matching StoreInfoItem from stores and opens its detail screen.
 * onPause removes the ad and ends the session, so ad setup and teardown pair up on every
 * resume/pause cycle.
 */
package com.ixtefen.localvape.storeinfo;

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
import com.ixtefen.localvape.prefferedshops.PreferredShopsItemsDescription;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class StoreInfo extends Activity implements FlurryAdListener
{
	/**
	 * Tag shared by every ad callback and session log line in this class.
	 */
	private final String logTag = "FlurryAdServingAPI";
	private Context context;
	/**
	 * Loaded from resources in onCreate and passed to FlurryAgent.onStartSession in onResume;
	 * because it is static, every instance shares the last value written.
	 */
	public static String flurryAdId;
	private String flurryAdSpace;

	FrameLayout bannerLayout;

	ListView storeListView;
	/**
	 * Raw list of StoreInfoItem that StoreInfoTask replaces on every load; the adapter is built
	 * from this same list, so a row position indexes straight into it.
	 */
	ArrayList stores;

	String storeType;
	SharedPreferences prefs;
	String userId;

	TextView headerText;

	/**
	 * Created and shown by StoreInfoTask only when a load returns zero stores.
	 */
	Dialog resultDialog;
	int count = 0;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	@Override
	public void onAdClicked(String arg0)
	{
		Log.d(logTag, "onAdClicked( " + arg0 + " )");
	}

	@Override
	public void onAdClosed(String arg0)
	{
		Log.d(logTag, "onAdClosed( " + arg0 + " )");
	}

	@Override
	public void onAdOpened(String arg0)
	{
		Log.d(logTag, "onAdOpened( " + arg0 + " )");
	}

	@Override
	public void onApplicationExit(String arg0)
	{
		Log.d(logTag, "onApplicationExit( " + arg0 + " )");
	}

	/**
	 * Resets the tab bar to the same state onResume sets: the more tab in the accent color with
	 * its active icon, and the other four gray and inactive.
	 */
	public void onBackPressed()
	{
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
	 * Only binds views and wires listeners; the store list is loaded in onResume, so it reloads
	 * each time this screen comes back to the front.
	 */
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);

		setContentView(R.layout.storeinfoactivity);

		// If reading the ad resources throws, the exception is dropped and the ad fields keep
		// their earlier values, which are null on a first create.
		try
		{
			bannerLayout = (FrameLayout) findViewById(R.id.banner);

			context = this;
			flurryAdId = getResources().getString(R.string.flurryadid);
			flurryAdSpace = getResources().getString(R.string.flurryadspace);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(2);

		} catch (Exception e)
		{

		}

		storeType = getIntent().getStringExtra("typees");

		// user data
		prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		// When no user id has been saved, the literal fallback text is stored rather than null.
		userId = prefs.getString("userid", "user id not exist");

		headerText = (TextView) findViewById(R.id.textedit);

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
		// The more tab starts highlighted here, and onResume applies the same highlight again.
		menuText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		storeListView = (ListView) findViewById(R.id.liststoreinfoitemss);

		// The position argument indexes stores directly, because the adapter's rows come from that
		// same list in the same order. Every field of the item is sent as its own string extra, so
		// the detail screen needs no further lookup.
		storeListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3)
			{
				StoreInfoItem storeInfoItem = (StoreInfoItem) stores.get(arg2);
				String Id = storeInfoItem.getId();

				Intent ii = new Intent(StoreInfo.this,
						PreferredShopsItemsDescription.class);
				ii.putExtra("storeidd", storeInfoItem.getId());
				ii.putExtra("storename", storeInfoItem.getName());
				ii.putExtra("storelogo", storeInfoItem.getLogo());
				ii.putExtra("storehrs", storeInfoItem.getHours());
				ii.putExtra("storeaddress", storeInfoItem.getAddress());
				ii.putExtra("storephno", storeInfoItem.getPhone());
				ii.putExtra("storeemail", storeInfoItem.getEmail());
				ii.putExtra("storedesc", storeInfoItem.getDescription());
				ii.putExtra("storephoto1", storeInfoItem.getPhoto1());
				ii.putExtra("storephoto2", storeInfoItem.getPhoto2());
				ii.putExtra("storephoto3", storeInfoItem.getPhoto3());
				ii.putExtra("storephoto4", storeInfoItem.getPhoto4());
				ii.putExtra("latitude", storeInfoItem.getLatitude());
				ii.putExtra("longitude", storeInfoItem.getLongitude());
				// A constant extra, set the same way on every row tap.
				ii.putExtra("way", "more");
				startActivity(ii);

			}
		});

		// All five tab listeners follow one pattern. The tapped tab gets the accent color and its
		// active icon, the other four turn gray with inactive icons, and then a new activity
		// starts. This screen is not finished, so Back returns here and onResume resets the
		// highlight to the more tab.
		feedLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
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

				Intent i = new Intent(StoreInfo.this, HomeScreen.class);
				startActivity(i);

			}
		});
		databaseLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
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

				Intent i = new Intent(StoreInfo.this, BrandSelectionMenu.class);
				startActivity(i);
			}
		});
		postLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{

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

				Intent i = new Intent(StoreInfo.this, PostScreen.class);
				startActivity(i);
			}
		});
		localShopLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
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

				Intent i = new Intent(StoreInfo.this, BookingAvailablity.class);
				startActivity(i);
			}
		});
		// Tapping the more tab, which is already highlighted, still starts MenuOption as a new
		// activity.
		menuLayout.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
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

				Intent i = new Intent(StoreInfo.this, MenuOption.class);
				startActivity(i);
			}
		});

	}

	/**
	 * Undoes onResume's ad setup in this order: the banner is removed from bannerLayout, the
	 * listener is detached so callbacks no longer reach this paused activity, and then the session
	 * ends.
	 */
	public void onPause()
	{
		super.onPause();
		Log.d(logTag, "onEndSession ");
		FlurryAds.removeAd(context, flurryAdSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);

	}

	@Override
	public void onRenderFailed(String arg0)
	{
		Log.d(logTag, "onRenderFailed( " + arg0 + " )");
	}

	@Override
	public void onRendered(String arg0)
	{
		Log.d(logTag, "onRendered( " + arg0 + " )");
	}

	/**
	 * Runs on every return to the front, so the session, the ad request, the list load and the tab
	 * highlight are all redone each time.
	 */
	protected void onResume()
	{

		super.onResume();
		// Only the ad calls are inside this try; a failure is logged, and the list load and tab
		// reset below still run.
		try
		{
			Log.d(logTag, "onStartSession:  " + flurryAdId);
			FlurryAgent.onStartSession(context, flurryAdId);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(3);
			FlurryAds.setAdListener(this);
			FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout,
					FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception e)
		{
			Log.e(logTag, String.valueOf(e.getMessage()));
		}

		// When offline, an error is shown and no task starts, so the list keeps whatever adapter
		// an earlier load set.
		if (!NetworkUtil.isNetworkAvailable(StoreInfo.this))
		{
			NetworkUtil.showNetworkError(StoreInfo.this);
		} else
		{
			// A fresh task is created here because an AsyncTask instance can be executed only
			// once.
			StoreInfoTask bbrands = new StoreInfoTask(this);
			bbrands.execute();

		}

		// Resets the highlight that a tab tap set just before leaving for another screen.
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
	public void onVideoCompleted(String arg0)
	{
		Log.d(logTag, "onVideoCompleted( " + arg0 + " )");
	}

	/**
	 * Returns true, so every ad is accepted for every space and ad type.
	 */
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1)
	{
		Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
		return true;

	}

	@Override
	public void spaceDidFailToReceiveAd(String arg0)
	{
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
	}

	/**
	 * Called after the fetchAd request from onResume succeeds; the ad is shown in the same
	 * bannerLayout that onPause clears.
	 */
	@Override
	public void spaceDidReceiveAd(String arg0)
	{
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
		FlurryAds.displayAd(context, arg0, bannerLayout);
	}

}
