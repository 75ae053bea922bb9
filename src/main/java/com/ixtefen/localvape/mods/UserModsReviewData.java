/*
 * Shows the user reviews for one mod, passed in through the launching Intent, under a five-tab
 * bottom bar and above a Flurry banner ad. onCreate reads the extras, binds the tab views and
 * attaches UserReviewAdapter. onResume starts a Flurry session, requests a banner and highlights
 * the tab named by the "way" extra; onPause removes the ad and ends the session, so each session
 * opened in onResume is closed in the next onPause. Of the Flurry callbacks, spaceDidReceiveAd
 * places the ad and shouldDisplayAd always returns true; the rest only log.
 */
package com.ixtefen.localvape.mods;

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
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.review.UserReviewAdapter;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class UserModsReviewData extends Activity implements
		FlurryAdListener {
	/**
	 * Static, so every instance shares it; onCreate sets it from the flurryadid resource and
	 * onResume reads it when the session starts.
	 */
	public static String adId;
	ListView userReviewList;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	LinearLayout feedLayout, databaseLayout,postLayout, localShopLayout, menuLayout;
	TextView feedText,databaseText, postText, localShopText,menuText;
	SharedPreferences prefs;
	/**
	 * way holds the "way" extra, which decides in onResume which tab is highlighted.
	 */
	String userId,way="";
	String modName="";
	String modBrand="";
	 /**
	  * Tag used for all ad-related log lines.
	  */
	 private final String	logTag	= "FlurryAdServingAPI";
	FrameLayout bannerLayout;
	/**
	 * Set to this activity and passed to every Flurry call.
	 */
	private Context context;
	private String	adSpace;

	/**
	 * The default onBackPressed finishes this activity; the tab bar is then reset to the brands
	 * highlight.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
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
		

		setContentView(R.layout.userreviewnewdata);
		bannerLayout = (FrameLayout) findViewById(R.id.banner);
		context = UserModsReviewData.this;
		// Both ad values come from string resources, so changing the ad account or space needs
		// only a resource change.
		adId = getResources().getString(R.string.flurryadid);
		adSpace = getResources().getString(R.string.flurryadspace);
	
		// Verbose logging set here is lowered to debug level again in onResume.
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		Intent i24 = getIntent();
		// The reviews must arrive as a Parcelable ArrayList under "reviews"; they go unchanged to
		// UserReviewAdapter together with the mod name and brand.
		ArrayList userMod = i24.getParcelableArrayListExtra("reviews");
		modName = i24.getStringExtra("modname");
		modBrand = i24.getStringExtra("modbrand");
		way = i24.getStringExtra("way");

		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		

		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		// The brands tab starts highlighted, with teal text here and the active brands icon set
		// below; the other tabs keep their layout defaults.
		databaseText.setTextColor(Color.parseColor("#007078"));
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		
		databaseImage.setImageResource(R.drawable.brandsnew_active);
		prefs = getSharedPreferences("VapeBoss",
				Context.MODE_PRIVATE);

		// If no id has been stored under "userid", userId receives the fallback text instead.
		userId = prefs.getString("userid", "user id not exist");
		userReviewList = (ListView) findViewById(R.id.userreviewlist);

		UserReviewAdapter obj = new UserReviewAdapter(this, userMod, modName, modBrand);
		userReviewList.setAdapter(obj);

		// Each tab listener keeps a reference to this activity and reaches its views through the
		// package-private fields.
		feedLayout.setOnClickListener(new FeedTabListener(this));
		databaseLayout.setOnClickListener(new BrandsTabListener(this));
		postLayout.setOnClickListener(new PostsTabListener(this));
		localShopLayout.setOnClickListener(new LocalShopTabListener(this));
		menuLayout.setOnClickListener(new MoreTabListener(this));
	}
	/**
	 * Undoes onResume: it removes the banner, detaches this activity as ad listener so callbacks
	 * stop reaching it, then ends the Flurry session.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		 Log.d(logTag, "onEndSession " );
		 FlurryAds.removeAd(context, adSpace, bannerLayout);
		 FlurryAds.setAdListener(null);
		 FlurryAgent.onEndSession( this );
	}
	@Override
	public void onAdClicked(String arg0) {
		 Log.d(logTag, "onAdClicked( " + arg0 + " )" );
	}
	@Override
	public void onAdClosed(String arg0) {
		 Log.d(logTag, "onAdClosed( " + arg0 + " )" );
	}
	@Override
	public void onAdOpened(String arg0) {
		 Log.d(logTag, "onAdOpened( " + arg0 + " )" );
	}
	@Override
	public void onApplicationExit(String arg0) {
		 Log.d(logTag, "onApplicationExit( " + arg0 + " )" );
	}
	@Override
	public void onRenderFailed(String arg0) {
		 Log.d(logTag, "onRenderFailed( " + arg0 + " )" );
	}
	@Override
	public void onRendered(String arg0) {
		 Log.d(logTag, "onRendered( " + arg0 + " )" );
	}
	/**
	 * Runs on first display and on each return from another screen, so the session start and the
	 * ad request repeat each time. A failure in the Flurry calls is only logged and does not stop
	 * the tab highlighting below.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		 try {
				Log.d(logTag, "onStartSession:  " + adId);
				 FlurryAgent.onStartSession( context, adId );
				 FlurryAgent.setLogEnabled(true);
				 FlurryAgent.setLogLevel(Log.DEBUG);
				 FlurryAds.setAdListener(this);
			     FlurryAds.fetchAd( context, adSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM ); 
		   
		  }catch(Exception ex){
			Log.e(logTag,String.valueOf(ex.getMessage()));
		  }
		 
// For example, way "more" highlights the more tab. Any value other than "brands" or "more" leaves
// the bar as it was, including a highlight set by a tab tap before the user left.
if(way.equals("brands"))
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
 }
 else if(way.equals("more"))
 {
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
	public void onVideoCompleted(String arg0) {
		 Log.d(logTag, "onVideoCompleted( " + arg0 + " )" );
	}
	/**
	 * Returning true lets every offered ad type be shown in any space.
	 */
	@Override
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		 Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )" );
		return true;
	}
	@Override
	public void spaceDidFailToReceiveAd(String arg0) {
		 Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )" );
	}
	/**
	 * A fetched ad stays hidden until this callback shows it in bannerLayout.
	 */
	@Override
	public void spaceDidReceiveAd(String arg0) {
		 Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )" );
		 FlurryAds.displayAd(context, arg0, bannerLayout); 
	}

	/**
	 * Feed tab: marks the feed tab teal with its active icon, greys the others, and opens
	 * HomeScreen. This activity is not finished, so returning to it runs onResume, which sets the
	 * highlight again from way.
	 */
	static final class FeedTabListener implements View.OnClickListener {
		final UserModsReviewData screen;

		FeedTabListener(UserModsReviewData data) {
			screen = data;
		}

		public final void onClick(View v14) {
			screen.feedText.setTextColor(Color.parseColor("#007078"));
			screen.databaseText.setTextColor(Color.DKGRAY);
			screen.postText.setTextColor(Color.DKGRAY);
			screen.localShopText.setTextColor(Color.DKGRAY);
			screen.menuText.setTextColor(Color.DKGRAY);
			
			screen.feedImage.setImageResource(R.drawable.feeds_active);
			screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			screen.postImage.setImageResource(R.drawable.posts_inactive);
			screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			screen.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent go = new Intent(
					screen,
					HomeScreen.class);
			screen.startActivity(go);
		}
	}

	/**
	 * Brands tab: applies the same highlight as onBackPressed and the "brands" case of onResume,
	 * then opens BrandSelectionMenu on top of this screen.
	 */
	static final class BrandsTabListener implements View.OnClickListener {
		final UserModsReviewData screen;

		BrandsTabListener(UserModsReviewData data) {
			screen = data;
		}

		public final void onClick(View v3){
			screen.databaseText.setTextColor(Color.parseColor("#007078"));
			screen.feedText.setTextColor(Color.DKGRAY);
			screen.postText.setTextColor(Color.DKGRAY);
			screen.localShopText.setTextColor(Color.DKGRAY);
			screen.menuText.setTextColor(Color.DKGRAY);

			
			screen.feedImage.setImageResource(R.drawable.feeds_inactive);
			screen.databaseImage.setImageResource(R.drawable.brandsnew_active);
			screen.postImage.setImageResource(R.drawable.posts_inactive);
			screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			screen.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent go = new Intent(screen,BrandSelectionMenu.class);
			screen.startActivity(go);
		}
	}

	/**
	 * Posts tab: highlights the posts text and icon, sets the other four tabs to grey text and
	 * inactive icons, and opens PostScreen.
	 */
	static final class PostsTabListener implements View.OnClickListener {
		final UserModsReviewData screen;

		PostsTabListener(UserModsReviewData data) {
			screen = data;
		}

		public final void onClick(View v8) {
			screen.postText.setTextColor(Color.parseColor("#007078"));
			screen.feedText.setTextColor(Color.DKGRAY);
			screen.databaseText.setTextColor(Color.DKGRAY);
			screen.localShopText.setTextColor(Color.DKGRAY);
			screen.menuText.setTextColor(Color.DKGRAY);
			
			screen.feedImage.setImageResource(R.drawable.feeds_inactive);
			screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			screen.postImage.setImageResource(R.drawable.posts_active);
			screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			screen.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent go = new Intent(screen,PostScreen.class);
			screen.startActivity(go);
		}
	}

	/**
	 * Local shop tab: highlights that tab and opens BookingAvailablity, leaving this screen on the
	 * back stack.
	 */
	static final class LocalShopTabListener implements View.OnClickListener {
		final UserModsReviewData screen;

		LocalShopTabListener(UserModsReviewData data) {
			screen = data;
		}

		public final void onClick(View v13) {
			screen.localShopText.setTextColor(Color.parseColor("#007078"));
			screen.feedText.setTextColor(Color.DKGRAY);
			screen.databaseText.setTextColor(Color.DKGRAY);
			screen.postText.setTextColor(Color.DKGRAY);
			screen.menuText.setTextColor(Color.DKGRAY);
			
			screen.feedImage.setImageResource(R.drawable.feeds_inactive);
			screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			screen.postImage.setImageResource(R.drawable.posts_inactive);
			screen.localShopImage.setImageResource(R.drawable.local_shop_active);
			screen.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent go = new Intent(screen,BookingAvailablity.class);
			screen.startActivity(go);
		}
	}

	/**
	 * More tab: applies the same highlight as the "more" case of onResume, then opens MenuOption.
	 */
	static final class MoreTabListener implements View.OnClickListener {
		final UserModsReviewData screen;

		MoreTabListener(UserModsReviewData data) {
			screen = data;
		}

		public final void onClick(View v12) {	
			screen.menuText.setTextColor(Color.parseColor("#007078"));
			screen.feedText.setTextColor(Color.DKGRAY);
			screen.databaseText.setTextColor(Color.DKGRAY);
			screen.localShopText.setTextColor(Color.DKGRAY);
			screen.postText.setTextColor(Color.DKGRAY);
			
			screen.feedImage.setImageResource(R.drawable.feeds_inactive);
			screen.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			screen.postImage.setImageResource(R.drawable.posts_inactive);
			screen.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			screen.menuImage.setImageResource(R.drawable.more_active);
			
			Intent go = new Intent(screen,MenuOption.class);
			screen.startActivity(go);
		}
	}
}
