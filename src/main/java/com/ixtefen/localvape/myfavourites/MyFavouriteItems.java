/*
 * Lists one kind of favourite item (juice, mods or atomizers, picked by the "typees" intent
 * extra), lets the user switch the list into and out of an edit mode, opens a detail screen when a
 * row is tapped, and shows a bottom banner ad through Flurry. onCreate binds the views and click
 * listeners. onResume starts the Flurry session and ad fetch, then runs FavouriteLoader if the
 * network is up or closes the screen if it is not, and resets edit mode and the tab highlight.
 * onPause undoes the ad setup. The same type string sets the title, goes to the adapter and picks
 * the detail screen on click.
 */
package com.ixtefen.localvape.myfavourites;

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
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class MyFavouriteItems extends Activity implements FlurryAdListener{
	ListView favouritesList;
	/**
	 * Rows shown by the list; the click listener casts each entry to FavouriteItem by list
	 * position, so its order must match the adapter rows.
	 */
	ArrayList items;
	SharedPreferences prefs;
	/**
	 * Falls back to the literal "user id not exist" when the "userid" preference is absent; every
	 * adapter built here receives this value.
	 */
	String userId;
	FrameLayout bannerLayout; 
	private Context context;
	private String adSpace;
	/**
	 * Static, and overwritten from the string resource on each onCreate; onResume passes it to
	 * FlurryAgent.onStartSession.
	 */
	public static String adId;
	Dialog progressDialog;
	private final String logTag = "FlurryAdServingAPI";
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText,titleText,editText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	/**
	 * 0 means normal list and 1 means edit mode; each tap on editText flips it, and onResume sets
	 * it back to 0.
	 */
	int editMode=0;
	/**
	 * Read from the same "typees" extra as the title; the row click compares it with "juice",
	 * "mods" and "atomizers".
	 */
	String type;
	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		
		bannerLayout = (FrameLayout)findViewById(R.id.banner);
		context=this;
		// Both ad values must be set here, because onResume and onPause use them right after
		// onCreate.
		adId = getResources().getString(R.string.flurryadid);
		adSpace = getResources().getString(R.string.flurryadspace);
		FlurryAgent.setLogEnabled(true);
		FlurryAgent.setLogLevel(Log.VERBOSE);
		
		titleText=(TextView) findViewById(R.id.textView1);
		String titleType=getIntent().getStringExtra("typees");
		// Calling equals on the literal keeps a missing extra from throwing; any value other than
		// "mods" or "atomizers", null included, gets the juices title.
		if("mods".equals(titleType))
			titleText.setText("My Favorite Mods");
		else if("atomizers".equals(titleType))
			titleText.setText("My Favorite Atomizers");
		else
			titleText.setText("My Favorite Juices");
		
		feedLayout=(LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout=(LinearLayout) findViewById(R.id.databaselyt);
		postLayout=(LinearLayout) findViewById(R.id.postlyt);
		localShopLayout=(LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout=(LinearLayout) findViewById(R.id.menulyt);
		
		feedText=(TextView) findViewById(R.id.feedtext);
		databaseText=(TextView) findViewById(R.id.databasetext);
		postText=(TextView) findViewById(R.id.posttext);
		localShopText=(TextView) findViewById(R.id.localshoptxt);
		menuText=(TextView) findViewById(R.id.menutxt);
		
		// The menu tab starts out as the active tab; onResume and onBackPressed apply the same
		// highlight again.
		menuText.setTextColor(Color.parseColor("#007078"));
		
		feedImage=(ImageView) findViewById(R.id.feedimg);
		databaseImage=(ImageView) findViewById(R.id.databaseimg);
		postImage=(ImageView) findViewById(R.id.postimg);
		localShopImage=(ImageView) findViewById(R.id.localshopimg);
		menuImage=(ImageView) findViewById(R.id.menuimg);
		
		menuImage.setImageResource(R.drawable.more_active);
		
		editText=(TextView) findViewById(R.id.textedit);
		
		type=getIntent().getStringExtra("typees");
		
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// Reads from the private "VapeBoss" preferences file.
		userId = prefs.getString("userid", "user id not exist");
		
		// Toggles the list between normal and edit mode
		editText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Each toggle builds a new adapter over the same items list and changes only the
				// flag: "yes" when entering edit mode and "no" when leaving it. The label switches
				// between "Done" and "Edit" to match.
				if(editMode==0)
				{
					editMode=1;
					editText.setText("Done");
					FavouriteAdapter adapter=new FavouriteAdapter(MyFavouriteItems.this, items, "yes",type,userId);
					favouritesList.setAdapter(adapter);
				}
				else if(editMode==1)
				{
					editMode=0;
					editText.setText("Edit");
					FavouriteAdapter adapter=new FavouriteAdapter(MyFavouriteItems.this, items, "no",type,userId);
					favouritesList.setAdapter(adapter);
				}
			}
		});
		
		// The edit listener above is registered before this field is assigned, which works because
		// it reads favouritesList only when clicked.
		favouritesList = (ListView) findViewById(R.id.listmyfavouriteitemss);
		favouritesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent,
					View view, int position, long id) {
									
				// The row position is used directly as an index into items.
				FavouriteItem item= (FavouriteItem) items.get(position);
				
				String brandIds=item.getBrandId();
				String typeIds=item.getTypeId();
				String brandNames=item.getBrandName();
				
				// Three separate checks, and a type that matches none of them starts nothing.
				// Juice rows also pass the brand name as "typename". Atomizer rows use the keys
				// "atombrandidd" and "atomtypeidd" instead of "brandidd" and "typeidd". Every
				// branch sets "way" to "more".
				if(type.equals("juice"))
				{
					Intent intent=new Intent(MyFavouriteItems.this,TypeActivity.class);
					intent.putExtra("brandidd", brandIds);
					intent.putExtra("typeidd", typeIds);
					intent.putExtra("typename", brandNames);
					intent.putExtra("way", "more");
					startActivity(intent);
				}
				if(type.equals("mods"))
				{
					Intent intent=new Intent(MyFavouriteItems.this,ModColorDescription.class);
					intent.putExtra("brandidd",brandIds);
					intent.putExtra("typeidd",typeIds);
					intent.putExtra("way", "more");
					startActivity(intent);
				}
				if(type.equals("atomizers"))
				{
					Intent intent=new Intent(MyFavouriteItems.this,AtomizerColorDescription.class);
					intent.putExtra("atombrandidd",brandIds);
					intent.putExtra("atomtypeidd",typeIds);
					intent.putExtra("way", "more");
					startActivity(intent);
				}
			}
		});
		
		// Each tab handler follows the same pattern: it gives its own label the accent colour,
		// dims the other four labels to dark gray, swaps the icons between active and inactive,
		// and starts the screen. This activity is not finished, so Back returns here and onResume
		// runs again.
		feedLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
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
					
				Intent intent=new Intent(MyFavouriteItems.this,HomeScreen.class);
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
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
				
				Intent intent=new Intent(MyFavouriteItems.this,BrandSelectionMenu.class);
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
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);
					
				Intent intent=new Intent(MyFavouriteItems.this,PostScreen.class);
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
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);
					
				Intent intent=new Intent(MyFavouriteItems.this,BookingAvailablity.class);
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
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);
					
				Intent intent=new Intent(MyFavouriteItems.this,MenuOption.class);
				startActivity(intent);
				
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Flurry setup sits in a try block, so a failure is only logged and the favourites still
		// load below.
		try {
			Log.d(logTag, "onStartSession:  " + adId);
			FlurryAgent.onStartSession(context, adId);
			FlurryAgent.setLogEnabled(true);
		
			FlurryAgent.setLogLevel(Log.DEBUG);
			FlurryAds.setAdListener(this);

			// This only requests the banner; it is shown later, in spaceDidReceiveAd.
			FlurryAds.fetchAd(context, adSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM);
		} catch (Exception e) {
			// String.valueOf makes a null exception message log as "null" instead of throwing.
			Log.e(logTag, String.valueOf(e.getMessage()));

		}
		
		// The favourites load again on every resume, including the return from a detail or tab
		// screen. Without a network connection, the error is shown and the activity closes.
		if(com.ixtefen.localvape.util1.NetworkUtil.isNetworkAvailable(MyFavouriteItems.this))
		{
			new FavouriteLoader(MyFavouriteItems.this).execute();
		}
		else
		{
			com.ixtefen.localvape.util1.NetworkUtil.showNetworkError(MyFavouriteItems.this);
			finish();
		}
		
		// Each resume returns the list to normal mode, so the next tap on editText enters edit
		// mode.
		editText.setText("Edit");
		editMode=0;
		
		// Puts the menu-tab highlight back, because a tab click changes the highlight before
		// leaving this screen.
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
	public void onPause() {
		// Undoes what onResume set up: removes the banner, detaches the listener and ends the
		// Flurry session.
		super.onPause();
		Log.d(logTag, "onEndSession ");
		FlurryAds.removeAd(context, adSpace, bannerLayout);
		FlurryAds.setAdListener(null);
		FlurryAgent.onEndSession(this);
	}
	
	
	/**
	 * Most ad callbacks only log the ad space for debugging.
	 */
	@Override
	public void onAdClicked(String adSpace) {
		Log.d(logTag, "onAdClicked( " + adSpace + " )");
		
	}

	@Override
	public void onAdClosed(String adSpace) {
		Log.d(logTag, "onAdClosed( " + adSpace + " )");
	}

	@Override
	public void onAdOpened(String adSpace) {
		Log.d(logTag, "onAdOpened( " + adSpace + " )");
	}

	@Override
	public void onApplicationExit(String adSpace) {
		Log.d(logTag, "onApplicationExit( " + adSpace + " )");
	}

	@Override
	public void onRenderFailed(String adSpace) {
		Log.d(logTag, "onRenderFailed( " + adSpace + " )");
	}

	@Override
	public void onRendered(String adSpace) {
		Log.d(logTag, "onRendered( " + adSpace + " )");
	}

	@Override
	public void onVideoCompleted(String adSpace) {
		Log.d(logTag, "onVideoCompleted( " + adSpace + " )");
	}

	@Override
	public boolean shouldDisplayAd(String adSpace, FlurryAdType adType) {
		Log.d(logTag, "shouldDisplayAd( " + adSpace + ", " + adType + " )");
		return true;
	}

	@Override
	public void spaceDidFailToReceiveAd(String adSpace) {
		Log.d(logTag, "spaceDidFailToReceiveAd(" + adSpace + " )");
	}

	@Override
	public void spaceDidReceiveAd(String adSpace) {
		Log.d(logTag, "spaceDidReceiveAd( " + adSpace + " )");
		// Shows the fetched ad in the same bannerLayout that onResume used for the request.
		FlurryAds.displayAd(context, adSpace, bannerLayout);
		
	}
	
	@Override
	public void onBackPressed() {
		// The superclass runs first; the tab highlight is then reset to the menu tab.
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
}
