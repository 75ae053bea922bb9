/*
 * Shows the user reviews passed in through the launching intent, under a five-tab bottom bar and
 * above a banner ad. onCreate binds the review list to UserReviewAdapter and wires each tab to
 * highlight itself, dim the other four and start its own screen. The way extra decides which tab
 * is highlighted each time the screen resumes. onResume opens the ad session and requests an ad,
 * and onPause tears both down. The listener callbacks mostly just log; only spaceDidReceiveAd puts
 * the ad into the banner frame.
 */
package com.ixtefen.localvape.atomizers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.review.UserReviewAdapter;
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

public class UserAtomizerReviewData extends Activity implements  FlurryAdListener{
	TextView menuText,databaseText,feedText,postText,localShopText;
	LinearLayout menuLayout,databaseLayout,feedLayout,localShopLayout,postLayout;
	ImageView menuImage,databaseImage,feedImage,localShopImage,postImage;
	SharedPreferences prefs;
	String userId;
	ListView reviewList;
	/**
	 * The atomizer name and brand from the intent, handed to the review adapter together with the
	 * list.
	 */
	String atomName="",atomBrand="";
	/**
	 * Tab selector from the intent. onResume compares it with "brands" and "more", and any other
	 * value leaves the highlight as it was set earlier.
	 */
	String way="";
	private Context context;
	
	/**
	 * Ad space name read from resources; the same value is used to fetch the banner and later to
	 * remove it.
	 */
	private String adSpace;

	FrameLayout bannerLayout;

	
	/**
	 * Static, so the value read in onCreate is shared by every instance of this screen; onResume
	 * passes it to FlurryAgent.onStartSession.
	 */
	public static String flurryAdId;
	
	private final String flurryLogTag = "FlurryAdServingAPI";

	/**
	 * super runs first and by default finishes the screen; the menu tab is then shown as active
	 * and the other tabs are dimmed.
	 */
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
	 * Ad listener callbacks like this one only log the space id under flurryLogTag.
	 */
	@Override
	public void onAdClicked(String spaceId) {
		Log.d(flurryLogTag, "onAdClicked( " + spaceId + " )");

	}

	@Override
	public void onAdClosed(String spaceId) {
		Log.d(flurryLogTag, "onAdClosed( " + spaceId + " )");

	}

	@Override
	public void onAdOpened(String spaceId) {
		Log.d(flurryLogTag, "onAdOpened( " + spaceId + " )");

	}

	@Override
	public void onApplicationExit(String spaceId) {
		Log.d(flurryLogTag, "onApplicationExit( " + spaceId + " )");

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before any findViewById, otherwise every lookup below would return
		// null.
		setContentView(R.layout.userreviewnewdata);
		bannerLayout = (FrameLayout) findViewById(R.id.banner);

		context = this;
		// Both ids must be read before onResume, which uses them to start the session and fetch
		// the ad.
		flurryAdId = getResources().getString(R.string.flurryadid);
		adSpace=getResources().getString(R.string.flurryadspace);
		
		// Set false to disable Flurry logging 
		FlurryAgent.setLogEnabled(true);
		
		// Set Flurry logging level
		FlurryAgent.setLogLevel(Log.VERBOSE);
		
		Intent i=getIntent();
		// The list goes to UserReviewAdapter as is, together with the atomizer name and brand from
		// the same intent.
		ArrayList reviewlist=i.getParcelableArrayListExtra("reviews");
		atomName=i.getStringExtra("atomname");
		atomBrand=i.getStringExtra("atombrand");
		way = i.getStringExtra("way");
		feedLayout=(LinearLayout)findViewById(R.id.feedlyt);
		databaseLayout=(LinearLayout)findViewById(R.id.databaselyt);
		postLayout=(LinearLayout)findViewById(R.id.postlyt);
		localShopLayout=(LinearLayout)findViewById(R.id.localshoplyt);
		menuLayout=(LinearLayout)findViewById(R.id.menulyt);

		feedText=(TextView)findViewById(R.id.feedtext);
		databaseText=(TextView)findViewById(R.id.databasetext);
		// The database tab starts highlighted; onResume moves the highlight to the menu tab when
		// way is "more".
		databaseText.setTextColor(Color.parseColor("#007078"));
		postText=(TextView)findViewById(R.id.posttext);
		localShopText=(TextView)findViewById(R.id.localshoptxt);
		menuText=(TextView)findViewById(R.id.menutxt);


		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);
		
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// The fallback text is stored whenever no user id is saved, so userId is never null.
		userId=prefs.getString("userid", "user id not exist");

		
		reviewList=(ListView)findViewById(R.id.userreviewlist);
		UserReviewAdapter adapter=new UserReviewAdapter(UserAtomizerReviewData.this,reviewlist,atomName,atomBrand);
		reviewList.setAdapter(adapter);
		// Every tab listener follows the same pattern: highlight its own text and icon, dim the
		// other four, then start the target screen without finishing this one, so Back returns
		// here.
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


				Intent i = new Intent(UserAtomizerReviewData.this,
						HomeScreen.class);
				startActivity(i);
			}
		});
		// The database tab opens BrandSelectionMenu even though it is already the default
		// highlight on this screen.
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
				Intent i = new Intent(UserAtomizerReviewData.this,
						BrandSelectionMenu.class);
				startActivity(i);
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


				Intent i = new Intent(UserAtomizerReviewData.this,
						PostScreen.class);
				startActivity(i);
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
				Intent i = new Intent(UserAtomizerReviewData.this,
						BookingAvailablity.class);
				startActivity(i);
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


				Intent i = new Intent(UserAtomizerReviewData.this,
						MenuOption.class);
				startActivity(i);
			}
		});
		
	
	}
	
	/**
	 * Undoes onResume: removes the banner, clears the listener so callbacks stop reaching this
	 * activity, then ends the analytics session.
	 */
	@Override
	public void onPause() {
		super.onPause();
		Log.d(flurryLogTag, "onEndSession ");
		FlurryAds.removeAd(context, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);	
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onRenderFailed(String spaceId) {
		Log.d(flurryLogTag, "onRenderFailed( " + spaceId + " )");

	}

	@Override
	public void onRendered(String spaceId) {
		Log.d(flurryLogTag, "onRendered( " + spaceId + " )");

	}
	
	/**
	 * Runs on every return to the screen, so the session start and the ad fetch repeat after each
	 * onPause.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// Any exception from the session start or the ad fetch is logged and swallowed, so the tab
		// highlighting below still runs.
		try {
			Log.d(flurryLogTag, "onStartSession:  " + flurryAdId);
			
			// Starts the analytics session with the id read in onCreate. The DEBUG log level set
			// just after replaces the VERBOSE level from onCreate, because onResume runs later.
			FlurryAgent.onStartSession(context, flurryAdId);
			// Set false to disable Flurry logging 
			FlurryAgent.setLogEnabled(true);
			
			// Set Flurry logging level
			FlurryAgent.setLogLevel(Log.DEBUG);
					
			FlurryAds.setAdListener( this);
			// The fetched ad is shown only through spaceDidReceiveAd, which displays it in this
			// same banner frame.
			FlurryAds.fetchAd(context, adSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM );

		} catch (Exception e) {
			Log.e(flurryLogTag, String.valueOf(e.getMessage()));
		}


		// The highlight is applied again here because the tab listeners change it before starting
		// another screen, and Back returns here with those colours still set.
		if (way.equals("brands")) {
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
		} else if (way.equals("more")) {
			// With "more", the menu tab is active, which overrides the database highlight set in
			// onCreate.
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
		}

	}
	
	@Override
	public void onVideoCompleted(String spaceId) {
		Log.d(flurryLogTag, "onVideoCompleted( " + spaceId + " )");
	}
	
	@Override
	public boolean shouldDisplayAd(String spaceId, FlurryAdType type) {
		Log.d(flurryLogTag, "shouldDisplayAd( " + spaceId + ", " + type + " )");
		
		// Returns true for every space and ad type, so no ad is refused here.
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String spaceId) {
		Log.d(flurryLogTag, "spaceDidFailToReceiveAd(" + spaceId + " )");
	}

	@Override
	public void spaceDidReceiveAd(String spaceId) {
		Log.d(flurryLogTag, "spaceDidReceiveAd( " + spaceId + " )");
		
		// Puts the received ad into bannerLayout; this is the only ad callback that changes the
		// screen.
		FlurryAds.displayAd(context, spaceId, bannerLayout);
	}


}
