/*
 * Activity that lists the signed-in user's notes of one type, taken from the launching intent, and
 * hosts a five-tab bottom bar and a Flurry banner ad. onCreate binds the views and sets up the
 * edit toggle, the row click that opens NotePad, and the tab handlers. onResume starts the Flurry
 * session, requests the ad, runs NotesFetchTask again (or finishes if offline), and resets edit
 * mode and the tab highlight. onPause removes the ad and ends the session. NotesFetchTask reads
 * noteType, userId and listView from this activity and writes notesList and dialog back into it.
 */
package com.ixtefen.localvape.viewnotes;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.notepad.NotePad;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class NotesItems extends Activity implements FlurryAdListener {
	/**
	 * UI renderer for this Activity.
	 * Renders AdSpaces to its assigned FrameLayout
	 */
	FrameLayout bannerLayout;
	/**
	 * Context for this application.
	 */
	private Context context;

	/**
	 * ID for this application.
	 */
	public static String flurryAdId;

	/**
	 * AdSpace name for this application.
	 */
	private String flurryAdSpace;

	/**
	 * Tag for this activity.
	 */
	private final String logTag = "FlurryAdServingAPI";

	/**
	 * Bottom tab bar; each tab handler colours its own label teal (#007078) with the active icon
	 * and greys the other four, and this screen itself keeps the menu tab lit.
	 */
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText,editButton;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	/**
	 * Comes from the "typees" intent extra, is sent in the fetch URL, and is passed on to NotePad
	 * as "whichtype".
	 */
	String noteType;
	ListView listView;
	/**
	 * Null until the first fetch finishes; NotesFetchTask swaps in a new list on each load.
	 */
	ArrayList notesList;
	/**
	 * From the "VapeBoss" preferences; when no id is stored, the fallback text "user id not exist"
	 * goes into the request URL, with spaces escaped.
	 */
	String userId;
	SharedPreferences prefs;
	Dialog dialog;

	/**
	 * 0 shows rows without delete icons and 1 shows them; onResume always returns it to 0.
	 */
	int editMode = 0;
	/**
	 * This and the other FlurryAdListener callbacks only log their arguments, except
	 * shouldDisplayAd, which always allows the ad, and spaceDidReceiveAd, which displays it.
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
		// The activity is closed first; the tab highlight reset that follows only changes views of
		// a finishing screen.
		super.onBackPressed();
		finish();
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which would otherwise return null.
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		
		bannerLayout = (FrameLayout) findViewById(R.id.banner);
		context = this;

		// Static, so it is shared by every instance; it is used together with flurryAdSpace in
		// onResume and onPause.
		flurryAdId = getResources().getString(R.string.flurryadid);

		flurryAdSpace = getResources().getString(R.string.flurryadspace);
		
		// Verbose level here holds only until onResume, which lowers it to DEBUG.
		FlurryAgent.setLogEnabled(true);
			FlurryAgent.setLogLevel(Log.VERBOSE);
			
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
			editButton=(TextView)findViewById(R.id.textedit);
			menuText.setTextColor(Color.parseColor("#007078"));
			
			feedImage=(ImageView)findViewById(R.id.feedimg);
			databaseImage=(ImageView)findViewById(R.id.databaseimg);
			postImage=(ImageView)findViewById(R.id.postimg);
			localShopImage=(ImageView)findViewById(R.id.localshopimg);
			menuImage=(ImageView)findViewById(R.id.menuimg);
			
			menuImage.setImageResource(R.drawable.more_active);
			Intent intent=getIntent();
			noteType=intent.getStringExtra("typees");
			prefs=getSharedPreferences("VapeBoss",MODE_PRIVATE);
			userId=prefs.getString("userid", "user id not exist");
			
			// The toggle works by building a whole new adapter over the current notesList with
			// "yes" or "no", so any delete button revealed earlier disappears; clicking it before
			// the first fetch completes passes a null list.
			editButton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(editMode==0){
						editMode=1;
						editButton.setText("Done");
						NotesAdapter adapter=new NotesAdapter(NotesItems.this, notesList,noteType,"yes");
						listView.setAdapter(adapter);
					}
					else if(editMode==1){
						editMode=0;
						editButton.setText("Edit");
						NotesAdapter adapter=new NotesAdapter(NotesItems.this, notesList,noteType,"no");
						listView.setAdapter(adapter);
					}
				}
			});
		
			listView= (ListView) findViewById(R.id.listmyfavouriteitemss);
			// The position indexes notesList directly, which works because every adapter on this
			// list view is built over that same list in the same order.
			listView.setOnItemClickListener(new OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					
					NoteItem item=(NoteItem) notesList.get(position);
			    	String brandId=item.getBrandId();
			    	String typeId=item.getTypeId();
			    	String brandName=item.getBrandName();
			    	String notestatus=item.getNote();
			    	String user_id=item.getUserId();
			    	Intent intent=new Intent(NotesItems.this,NotePad.class);
			    	// The note text is sent under the key "notesstatus", alongside the ids and
			    	// names NotePad needs to show or edit it.
			    	intent.putExtra("notesstatus", notestatus);
			    	intent.putExtra("user_id",user_id);
			    	intent.putExtra("brand_id", brandId);
			    	intent.putExtra("type_id", typeId);
			    	intent.putExtra("flavor", item.getTypeName());
			    	intent.putExtra("brandname", brandName);
			    	intent.putExtra("whichtype", noteType);
			    	startActivity(intent);
				}
		    });
			
			// Each tab highlights itself and then starts its screen without finishing this one, so
			// pressing back returns here and onResume restores the menu highlight.
			feedLayout.setOnClickListener(new OnClickListener() {
				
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
					Intent in=new Intent(NotesItems.this,HomeScreen.class);
					startActivity(in);
				}
			});
			
			databaseLayout.setOnClickListener(new OnClickListener() {
				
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
					Intent in=new Intent(NotesItems.this,BrandSelectionMenu.class);
					startActivity(in);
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
					
					feedImage.setImageResource(R.drawable.feeds_inactive);
					databaseImage.setImageResource(R.drawable.brandsnew_inactive);
					postImage.setImageResource(R.drawable.posts_active);
					localShopImage.setImageResource(R.drawable.local_shop_inactive);
					menuImage.setImageResource(R.drawable.more_inactive);
					Intent in=new Intent(NotesItems.this,PostScreen.class);
					startActivity(in);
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
					
					feedImage.setImageResource(R.drawable.feeds_inactive);
					databaseImage.setImageResource(R.drawable.brandsnew_inactive);
					postImage.setImageResource(R.drawable.posts_inactive);
					localShopImage.setImageResource(R.drawable.local_shop_active);
					menuImage.setImageResource(R.drawable.more_inactive);
					Intent in=new Intent(NotesItems.this,BookingAvailablity.class);
					startActivity(in);
				}
			});
			
			menuLayout.setOnClickListener(new OnClickListener() {
				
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
					Intent in=new Intent(NotesItems.this,MenuOption.class);
					startActivity(in);		
				}
			});
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.d(logTag, "onEndSession ");

		// Undoes the ad setup done in onResume: the banner is removed and the listener cleared
		// before the session ends.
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
		 // Flurry setup is wrapped so that a failure only logs and does not stop the notes fetch
		 // below.
		 try {
				Log.d(logTag, "onStartSession:  " + flurryAdId);
				FlurryAgent.onStartSession(context, flurryAdId);

				// Initialize the logging framework
				FlurryAgent.setLogEnabled(true);
				FlurryAgent.setLogLevel(Log.DEBUG);

				// Set the flurry listener
				FlurryAds.setAdListener(this);

				// Fetch the ad
				FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout,
						FlurryAdSize.BANNER_BOTTOM);
			} catch (Exception e) {
				Log.e(logTag, String.valueOf(e.getMessage()));
			}
		// The list is reloaded on every resume, so a note changed in NotePad shows up on return;
		// with no network the error is shown and the screen closes.
		if(NetworkUtil.isNetworkAvailable(NotesItems.this))
		{
		new NotesFetchTask(NotesItems.this).execute();
		}
		else
		{
			NetworkUtil.showNetworkError(NotesItems.this);
			finish();
		}
		// Resets the edit toggle to match the non-edit adapter that the fetch will install.
		editButton.setText("Edit");
		editMode=0;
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
		Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
		
	}

	/**
	 * The ad is shown only once Flurry reports that the space has one, and it is drawn into the
	 * same banner frame that onPause clears.
	 */
	@Override
	public void spaceDidReceiveAd(String arg0) {
		Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
		
		// Display the ad
		FlurryAds.displayAd(context, arg0, bannerLayout);
		
	}

}
