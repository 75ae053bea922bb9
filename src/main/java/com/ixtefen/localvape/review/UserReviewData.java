/*
 * Shows a list of reviews passed in through the launching intent, together with a five-tab bottom
 * bar and a Flurry banner ad. onCreate reads the extras, binds the tab views, attaches a
 * UserReviewAdapter to the list, and wires each tab to highlight itself and start its screen.
 * onResume starts the Flurry session, fetches the banner, and re-highlights the tab chosen by the
 * "way" extra. onPause undoes that ad setup. The ad callbacks mostly log; when an ad arrives for
 * the space, it is shown in the banner frame.
 */
package com.ixtefen.localvape.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class UserReviewData extends Activity implements FlurryAdListener
{

	/**
	 * The five bottom-bar tabs, each paired by position with one TextView and one ImageView below.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;

	/**
	 * Highlighting a tab means giving its text the teal highlight colour and its icon the active
	 * drawable, while the other four get dark grey text and inactive icons.
	 */
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	String userId;
	SharedPreferences prefs;

	ListView reviewList;
	String brandName = "", flavor = "";
	/**
	 * Read from the "way" extra in onCreate; onResume uses it to pick the highlighted tab.
	 */
	String entryWay = "";

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();

		// Restores the database tab highlight, the same bar state that onCreate sets up.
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

	/**
	 * Static, so it is shared by all instances; each onCreate reloads it from string resources
	 * before onResume uses it.
	 */
	public static String flurryAdId;
	private String adSpace;
	private Context context;
	FrameLayout bannerLayout;
	/**
	 * One tag for all ad and session log lines, so they can be filtered together.
	 */
	private final String logTag = "FlurryAdServingAPI";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userreviewnewdata);

		// flurry started
		bannerLayout = (FrameLayout) findViewById(R.id.banner);

		// Kept so the Flurry calls in onResume, onPause and spaceDidReceiveAd all use this
		// activity as their context.
		context = this;

		flurryAdId = getResources().getString(R.string.flurryadid);
		adSpace = getResources().getString(R.string.flurryadspace);

		// Verbose logging from creation; onResume then sets the level to debug on each resume.
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		// flurry end

		Intent in = getIntent();

		ArrayList entryList;
		// Passed to the adapter unchanged; the caller must put a parcelable list under "reviews".
		entryList = in.getParcelableArrayListExtra("reviews");

		brandName = in.getStringExtra("brandname");
		flavor = in.getStringExtra("flavor");
		entryWay = in.getStringExtra("way");

		// tabs of bottom bar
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

		// The database tab starts highlighted, matching the active brands icon set a few lines
		// below.
		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);

		// User id falls back to a fixed placeholder string when no "userid" has been saved in the
		// VapeBoss preferences.
		prefs = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		userId = prefs.getString("userid", "user id not exist");

		reviewList = (ListView) findViewById(R.id.userreviewlist);

		UserReviewAdapter adapter;
		// The adapter also receives the brand name and flavor taken from the intent.
		adapter = new UserReviewAdapter(UserReviewData.this, entryList, brandName, flavor);

		reviewList.setAdapter(adapter);

		feedLayout.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Each tab listener repaints the whole bar before navigating, so only the tapped
				// tab looks active.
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

				Intent in = new Intent(UserReviewData.this, HomeScreen.class);
				// This activity is not finished, so the new screen stacks on top of it and back
				// returns here.
				startActivity(in);

			}
		});

		databaseLayout.setOnClickListener(new OnClickListener()
		{

			@Override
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

				Intent i = new Intent(UserReviewData.this,
						BrandSelectionMenu.class);
				// Opens brand selection even though the database tab is the one already
				// highlighted.
				startActivity(i);

			}
		});

		postLayout.setOnClickListener(new OnClickListener()
		{

			@Override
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

				Intent in = new Intent(UserReviewData.this, PostScreen.class);
				startActivity(in);

			}
		});
		localShopLayout.setOnClickListener(new OnClickListener()
		{

			@Override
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

				Intent in = new Intent(UserReviewData.this,
						BookingAvailablity.class);
				// The local-shop tab leads to the booking availability screen.
				startActivity(in);

			}
		});
		menuLayout.setOnClickListener(new OnClickListener()
		{

			@Override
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

				Intent in = new Intent(UserReviewData.this, MenuOption.class);
				startActivity(in);

			}
		});

	}

	@Override
	public void onPause()
	{
		super.onPause();
		Log.d(logTag, "onEndSession ");
		// Undoes the onResume setup in reverse order: remove the banner, drop this activity as
		// listener, then end the session.
		FlurryAds.removeAd(context, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);
	}

	public void onAdClicked(String arg0)
	{
		Log.d(logTag, "onAdClicked( " + arg0 + " )");
	}

	public void onAdClosed(String arg0)
	{
		Log.d(logTag, "onAdClosed( " + arg0 + " )");
	}

	public void onAdOpened(String arg0)
	{
		Log.d(logTag, "onAdOpened( " + arg0 + " )");
	}

	public void onApplicationExit(String arg0)
	{
		Log.d(logTag, "onApplicationExit( " + arg0 + " )");
	}

	public void onRenderFailed(String arg0)
	{
		Log.d(logTag, "onRenderFailed( " + arg0 + " )");
	}

	public void onRendered(String arg0)
	{
		Log.d(logTag, "onRendered( " + arg0 + " )");
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Any Flurry setup exception is only logged, so the tab highlighting below still runs;
		// String.valueOf keeps a null message from throwing.
		try
		{
			Log.d(logTag, "onStartSession:  " + flurryAdId);
			FlurryAgent.onStartSession(context, flurryAdId);
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);
			// Registered before fetchAd so spaceDidReceiveAd can display the fetched ad.
			FlurryAds.setAdListener(this);

			FlurryAds.fetchAd(context, adSpace, bannerLayout,
					FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception ex)
		{
			Log.e(logTag, String.valueOf(ex.getMessage()));
		}

		// "brands" highlights the database tab and "more" highlights the menu tab; any other value
		// leaves the bar as it is.
		if (entryWay.equals("brands"))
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
		} else if (entryWay.equals("more"))
		{
			feedText.setTextColor(Color.DKGRAY);
			postText.setTextColor(Color.DKGRAY);
			databaseText.setTextColor(Color.DKGRAY);
			localShopText.setTextColor(Color.DKGRAY);
			menuText.setTextColor(Color.parseColor("#007078"));

			feedImage.setImageResource(R.drawable.feeds_inactive);
			databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			postImage.setImageResource(R.drawable.posts_inactive);
			localShopImage.setImageResource(R.drawable.local_shop_inactive);
			menuImage.setImageResource(R.drawable.more_active);
		}
	}

	public void onVideoCompleted(String arg0)
	{
		Log.d(logTag, "onVideoCompleted( " + arg0 + " )");
	}

	/**
	 * Returning true accepts every ad offered for any space and type.
	 */
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1)
	{
		Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
		return true;
	}

	public void spaceDidFailToReceiveAd(String arg0)
	{
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
	}

	public void spaceDidReceiveAd(String arg0)
	{
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
		// Displays the ad that fetchAd in onResume requested, placing it in the same banner frame.
		FlurryAds.displayAd(context, arg0, bannerLayout);
	}
}
