/*
 * Shows the user's wish list for one category (mods, atomizers, or juice otherwise), with a bottom
 * tab bar and a banner ad. onCreate reads the category from the "typees" extra and the user id
 * from the "VapeBoss" preferences, then attaches the nested listener classes to the views. Each
 * onResume starts the ad session, starts a LoadWishTask when a network is available, and resets
 * edit mode and the tab highlight. The listeners read and write the activity's package-private
 * fields directly: EditToggleListener swaps in a new WishListAdapter, the tab listeners recolour
 * the bar and open other screens, and WishItemClickListener opens the detail screen for the tapped
 * WishItem.
 */
package com.ixtefen.localvape.wishlist;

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
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public	class WishListItems extends Activity implements FlurryAdListener
{

	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	TextView titleText,editButton,feedText,databaseText,postText,localShopText,menuText;
	String type;
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	/**
	 * Raw list. WishItemClickListener casts its elements to WishItem, and each Edit/Done toggle
	 * passes the same list to a new WishListAdapter.
	 */
	ArrayList			items;
	ListView			itemList;
	SharedPreferences	prefs;
	/**
	 * Falls back to the text "user id not exist" when no "userid" preference is stored.
	 */
	String 				userId;
	/**
	 * 0 is normal mode and 1 is edit mode. It is reset to 0 on every resume.
	 */
	int 				editMode = 0;
	Dialog				dialog;

	private final String logTag = "FlurryAdServingAPI";
	private Context context;
	/**
	 * Ad space name shared by fetchAd, removeAd and the rendering in spaceDidReceiveAd.
	 */
	private String adSpace;
	FrameLayout bannerLayout;
	/**
	 * Static, set in onCreate and read in onResume when the session starts.
	 */
	public static String  flurryAdId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);

		bannerLayout = (FrameLayout)findViewById(R.id.banner);
		this.context = this;

		flurryAdId =  getResources().getString(R.string.flurryadid);
		adSpace = getResources().getString(R.string.flurryadspace);
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);

		titleText=(TextView)findViewById(R.id.textView1);
		
		// A null or unrecognised extra falls through to the juice title. The equals calls are made
		// on the literals, so a null type does not throw here.
		type=getIntent().getStringExtra("typees");
		if("mods".equals(type))
			titleText.setText("Mod Wish List");
		else if("atomizers".equals(type))
			titleText.setText("Atomizer Wish List");
		else
			titleText.setText("Juice Wish List");

		prefs=getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
		userId=prefs.getString("userid","user id not exist");
		
		feedLayout=(LinearLayout)findViewById(R.id.feedlyt);
		databaseLayout=(LinearLayout)findViewById(R.id.databaselyt);
		postLayout=(LinearLayout)findViewById(R.id.postlyt);
		localShopLayout=(LinearLayout)findViewById(R.id.localshoplyt);
		menuLayout=(LinearLayout)findViewById(R.id.menulyt);

		feedText=(TextView)findViewById(R.id.feedtext);
		databaseText=(TextView)findViewById(R.id.databasetext);
		postText=(TextView)findViewById(R.id.posttext);
		localShopText=(TextView)findViewById(R.id.localshoptxt);
		menuText=(TextView)findViewById(R.id.menutxt);
		// The More tab starts highlighted because this screen is reached through it.
		menuText.setTextColor(Color.parseColor("#007078"));
		
		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);
		editButton = (TextView) findViewById(R.id.textedit);
		// Each listener keeps a reference to this activity instead of being an anonymous inner
		// class.
		editButton.setOnClickListener(new EditToggleListener(this));
		
		feedLayout.setOnClickListener(new FeedTabListener(this));

		databaseLayout.setOnClickListener(new BrandsTabListener(this));
		
		postLayout.setOnClickListener(new PostsTabListener(this));

		localShopLayout.setOnClickListener(new LocalShopTabListener(this));

		menuLayout.setOnClickListener(new MoreTabListener(this));
		itemList = (ListView) findViewById(R.id.listmyfavouriteitemss);
		itemList.setOnItemClickListener(new WishItemClickListener(this));
	}

	@Override
	public void onPause() {		
		// The ad is removed and the listener cleared before the session ends, so ad callbacks stop
		// reaching this activity once it is paused.
		super.onPause();
		Log.d(logTag, "onEndSession ");
		// Remove the ad when the activity stops

		FlurryAds.removeAd(context, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected void onResume() {
		
		super.onResume();
		// Ad setup failures are only logged, so the wish list load below still runs.
		try {
			Log.d("FlurryAdServingAPI", "onStartSession:  " + flurryAdId);
			FlurryAgent.onStartSession(this, flurryAdId);
			// The log level set here on each resume replaces the VERBOSE level set in onCreate.
			FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.DEBUG);

			// Set the ad listeners
			FlurryAds.setAdListener(this);

			// fetch your ads
			FlurryAds.fetchAd(context, adSpace, bannerLayout,FlurryAdSize.BANNER_BOTTOM);

		} catch (Exception e) {
			// String.valueOf turns a null exception message into "null" for logging.
			Log.e("FlurryAdServingAPI", String.valueOf(e.getMessage()));
		}
		
		// With no network the screen shows an error and closes itself, and no load is attempted.
		if (NetworkUtil.isNetworkAvailable(this)) {	

			// A new task is created on each resume because an AsyncTask instance can be executed
			// only once.
			LoadWishTask loadWish=new LoadWishTask(this);
			loadWish.execute();
		
		} else {
			NetworkUtil.showNetworkError(this);
			finish();
		}

		// Each return to the screen puts it back in non-edit mode; the next Edit tap builds the
		// editable adapter.
		editButton.setText("Edit");
		editMode = 0;
		
		// The tab listeners highlight their own tab before leaving, so coming back here restores
		// the More highlight.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);

		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
		
		
	}

	@Override
	public void onBackPressed() {
		// The superclass call runs first, then the More highlight is reapplied in the same way as
		// onResume.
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

	public void onAdClicked(String arg0) {
		Log.d(logTag, "onAdClicked( " + arg0 + " )");
	}

	public void onAdClosed(String arg0) {
		Log.d(logTag, "onAdClosed( " + arg0 + " )");
	}

	public void onAdOpened(String arg0) {
		Log.d(logTag, "onAdOpened( " + arg0 + " )");
	}

	public void onApplicationExit(String arg0) {
		Log.d(logTag, "onApplicationExit( " + arg0 + " )");
	}

	public void onRenderFailed(String arg0) {
		Log.d(logTag, "onRenderFailed( " + arg0 + " )");
	}

	public void onRendered(String arg0) {
		Log.d(logTag, "onRendered( " + arg0 + " )");
	}

	public void onVideoCompleted(String arg0) {
		Log.d(logTag, "onVideoCompleted( " + arg0 + " )");
	}

	/**
	 * Returning true allows every ad that is offered.
	 */
	public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
		Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
		return true;
	}

	public void spaceDidFailToReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
	}

	public void spaceDidReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
		// fetchAd in onResume only requests an ad; it is rendered into bannerLayout when this
		// callback arrives.
		FlurryAds.displayAd(context, arg0, bannerLayout);
	}

	/**
	 * Switches between edit and normal mode by building a new WishListAdapter over the same items,
	 * passing "yes" for edit mode and "no" for normal mode.
	 */
	static final class EditToggleListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 EditToggleListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		@Override
		public final void onClick(View view) {
			
			// An editMode value other than 0 or 1 leaves both the label and the list unchanged.
			if (owner.editMode == 0) {
				
				owner.editMode = 1;
				owner.editButton.setText("Done");
				WishListAdapter w=new WishListAdapter(owner, owner.items,owner.type,"yes",owner.userId);
				owner.itemList.setAdapter(w);
				
			} else if (owner.editMode == 1) {
				
				owner.editMode = 0;
				owner.editButton.setText("Edit");
				WishListAdapter w=new WishListAdapter(owner, owner.items,owner.type,"no",owner.userId);
				owner.itemList.setAdapter(w);
				
			}
			
		}

	}

	/**
	 * Highlights its own tab, dims the other four and opens HomeScreen. The other tab listeners
	 * follow the same pattern for their own screens. None of them finish this activity, so Back
	 * returns here and onResume resets the highlight.
	 */
	static final class FeedTabListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 FeedTabListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		public final void onClick(View v) {
			

			owner.feedText.setTextColor(Color.parseColor("#007078"));
			owner.databaseText.setTextColor(Color.DKGRAY);
			owner.postText.setTextColor(Color.DKGRAY);
			owner.localShopText.setTextColor(Color.DKGRAY);
			owner.menuText.setTextColor(Color.DKGRAY);
			
			owner.feedImage.setImageResource(R.drawable.feeds_active);
			owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			owner.postImage.setImageResource(R.drawable.posts_inactive);
			owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			owner.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent i=new Intent(owner, HomeScreen.class);
			owner.startActivity(i);
			
		}

	}

	/**
	 * Same pattern as FeedTabListener, with Brands highlighted and BrandSelectionMenu opened.
	 */
	static final class BrandsTabListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 BrandsTabListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		public final void onClick(View v) {
			

			owner.databaseText.setTextColor(Color.parseColor("#007078"));
			owner.feedText.setTextColor(Color.DKGRAY);
			owner.postText.setTextColor(Color.DKGRAY);
			owner.localShopText.setTextColor(Color.DKGRAY);
			owner.menuText.setTextColor(Color.DKGRAY);
			
			owner.feedImage.setImageResource(R.drawable.feeds_inactive);
			owner.databaseImage.setImageResource(R.drawable.brandsnew_active);
			owner.postImage.setImageResource(R.drawable.posts_inactive);
			owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			owner.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent i=new Intent(owner, BrandSelectionMenu.class);
			owner.startActivity(i);
			
		}

	}

	/**
	 * Same pattern, with Posts highlighted and PostScreen opened.
	 */
	static final class PostsTabListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 PostsTabListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		public final void onClick(View v) {
			

			owner.postText.setTextColor(Color.parseColor("#007078"));
			owner.feedText.setTextColor(Color.DKGRAY);
			owner.databaseText.setTextColor(Color.DKGRAY);
			owner.localShopText.setTextColor(Color.DKGRAY);
			owner.menuText.setTextColor(Color.DKGRAY);
			
			owner.feedImage.setImageResource(R.drawable.feeds_inactive);
			owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			owner.postImage.setImageResource(R.drawable.posts_active);
			owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			owner.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent i=new Intent(owner, PostScreen.class);
			owner.startActivity(i);
			
		}

	}

	/**
	 * Same pattern, with the local shop tab highlighted and BookingAvailablity opened.
	 */
	static final class LocalShopTabListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 LocalShopTabListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		public final void onClick(View v) {
			

			owner.localShopText.setTextColor(Color.parseColor("#007078"));
			owner.feedText.setTextColor(Color.DKGRAY);
			owner.databaseText.setTextColor(Color.DKGRAY);
			owner.postText.setTextColor(Color.DKGRAY);
			owner.menuText.setTextColor(Color.DKGRAY);
			
			owner.feedImage.setImageResource(R.drawable.feeds_inactive);
			owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			owner.postImage.setImageResource(R.drawable.posts_inactive);
			owner.localShopImage.setImageResource(R.drawable.local_shop_active);
			owner.menuImage.setImageResource(R.drawable.more_inactive);
			
			Intent i=new Intent(owner, BookingAvailablity.class);
			owner.startActivity(i);
			
		}

	}

	/**
	 * Same pattern, with More highlighted and MenuOption opened, even though More is already this
	 * screen's tab.
	 */
	static final class MoreTabListener implements View.OnClickListener {
		final WishListItems  owner;
		
		
		 MoreTabListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		public final void onClick(View v) {
			

			owner.menuText.setTextColor(Color.parseColor("#007078"));
			owner.feedText.setTextColor(Color.DKGRAY);
			owner.databaseText.setTextColor(Color.DKGRAY);
			owner.localShopText.setTextColor(Color.DKGRAY);
			owner.postText.setTextColor(Color.DKGRAY);
			
			owner.feedImage.setImageResource(R.drawable.feeds_inactive);
			owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
			owner.postImage.setImageResource(R.drawable.posts_inactive);
			owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
			owner.menuImage.setImageResource(R.drawable.more_active);
			
			Intent i=new Intent(owner, MenuOption.class);
			owner.startActivity(i);
			
		}

	}

	/**
	 * Opens the detail screen that matches the current category for the tapped wish item.
	 */
	static final class WishItemClickListener implements AdapterView.OnItemClickListener {
		final WishListItems  owner;
		
		
		 WishItemClickListener(WishListItems activity)
		{
			owner = activity;
			
		}
		

		@Override
		public final void onItemClick(AdapterView parent, View view, int pos,
				long arg3) {
			
			
			
			// pos is used directly as an index into items, so the list rows must be in the same
			// order as items.
			WishItem item = (WishItem) owner.items.get(pos);
			
			String brandId = item.getBrandId();
			String typeId = item.getTypeId();
			String brandName = item.getBrandName();

			
			// Matching is case-sensitive. Because the three values differ, at most one branch
			// starts an activity, and any other type does nothing.
			if (owner.type.equals("juice")) {
				// The juice screen also receives the brand name as "typename", which the other two
				// branches do not send.
				Intent i = new Intent(owner, TypeActivity.class);
				i.putExtra("brandidd", brandId);
				i.putExtra("typeidd", typeId);
				i.putExtra("typename",brandName);
				i.putExtra("way","more");
				owner.startActivity(i);
			}

			if (owner.type.equals("mods")) {
				Intent i = new Intent(owner, ModColorDescription.class);
				i.putExtra("brandidd", brandId);
				i.putExtra("typeidd", typeId);
				i.putExtra("way","more");
				owner.startActivity(i);
			}


			if (owner.type.equals("atomizers")) {
				Intent i = new Intent(owner, AtomizerColorDescription.class);
				// Atomizer ids go under the "atombrandidd" and "atomtypeidd" keys, not the
				// "brandidd" and "typeidd" keys used above.
				i.putExtra("atombrandidd", brandId);
				i.putExtra("atomtypeidd", typeId);
				i.putExtra("way","more");
				owner.startActivity(i);
			}
			
		}

	}
}
