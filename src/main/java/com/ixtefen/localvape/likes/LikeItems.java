/*
 * Shows the users who liked an item, passed in through the starting intent as a parcelable list,
 * with a bottom tab bar and a Flurry banner ad. onCreate reads that list and the signed-in user
 * id, binds the adapter and wires the clicks: a row opens either the viewer's own profile or
 * another user's profile, and each tab highlights itself and starts its screen. The adapter and
 * the follow and unfollow tasks share this activity's fields userId, likes, listView,
 * selectedPosition and the action strings. onResume starts a Flurry session, fetches an ad and
 * highlights the tab named by the intent's "way" extra; onPause removes the ad and ends the
 * session.
 */
package com.ixtefen.localvape.likes;

import android.app.Activity;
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
import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.socialvapeboss.UsersProfileScreen;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class LikeItems extends Activity implements FlurryAdListener
	{

		/**
		 * Five tabs in the bottom bar, each with a layout that takes clicks, a label and an icon;
		 * the handlers below draw one tab highlighted and dim the other four.
		 */
		LinearLayout feedLayout,   databaseLayout,   postLayout,   localShopLayout,   menuLayout;
		
		TextView feedText,   databaseText,   postText,   localShopText,   menuText;
		ImageView feedImage,   databaseImage,   postImage,   localShopImage,   menuImage;
		ListView listView;
		
		/**
		 * Viewer's id from the "VapeBoss" preferences; it is compared with each row's user id and
		 * sent with follow requests.
		 */
		String userId;
		/**
		 * Action names that the follow and unfollow tasks pass to ApiClient.
		 */
		String followAction="followuser";
		String unfollowAction="unfollow";
		/**
		 * List of LikeItemsBean rows, shared by reference with every adapter built over it, so a
		 * task's setIsFollowing change appears once a new adapter is set.
		 */
		ArrayList  likes;
		String blankValue ="";

		/**
		 * Written by the adapter for each row it draws, so it holds the follow flag of the row
		 * drawn last.
		 */
		String followState="";

		/**
		 * Tag for all ad-related log lines.
		 */
		private final String logTag = "FlurryAdServingAPI";
		/**
		 * Static, so it holds the value read by the latest onCreate of any instance.
		 */
		public static String flurryAdId;
		private String flurryAdSpace;

		FrameLayout bannerLayout;
		private Context context;

		
		SharedPreferences preferences;
		/**
		 * Value of the intent's "way" extra; onResume compares it with "local", "more" and
		 * "brands" to choose which tab to highlight.
		 */
		String entryPoint = "";

		
		/**
		 * Set by the adapter when a follow icon is tapped, and read by the follow tasks when their
		 * request finishes.
		 */
		int selectedPosition;

		@Override
		public void onBackPressed() {
			// The lines after the finish calls reset this activity's bar so that the brands tab is
			// highlighted.
			super.onBackPressed();
			finish();
	      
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
		public void onCreate(Bundle savedInstanceState) 
			{
				super.onCreate(savedInstanceState);
				setContentView(R.layout.likeitemsdata);
				
				// Container that the Flurry banner is fetched into, displayed in, and removed from
				// in onPause.
				bannerLayout = (FrameLayout)findViewById(R.id.banner);    	      

				
				context = this;
		        // Ad id and ad space both come from string resources and are used again in
		        // onResume and onPause.
		        flurryAdId = getResources().getString(R.string.flurryadid);
		        flurryAdSpace = getResources().getString(R.string.flurryadspace);
		        
		        // configure Flurry
		        FlurryAgent.setLogEnabled(true);
		        FlurryAgent.setLogLevel(Log.VERBOSE);


				Intent i = getIntent();
				entryPoint = i.getStringExtra("way");
				
				
				// The caller must put a parcelable ArrayList under "likes"; the adapter and the
				// row clicks index into it.
				likes=i.getParcelableArrayListExtra("likes");
				preferences = getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
				 // Falls back to a fixed placeholder string when no id was stored.
				 userId = preferences.getString("userid", "user id not exist");

				 
					feedLayout = (LinearLayout)findViewById(R.id.feedlyt);
					databaseLayout = (LinearLayout)findViewById(R.id.databaselyt);
					postLayout = (LinearLayout)findViewById(R.id.postlyt);
					localShopLayout = (LinearLayout)findViewById(R.id.localshoplyt);
					menuLayout = (LinearLayout)findViewById(R.id.menulyt);

					feedText = (TextView)findViewById(R.id.feedtext);
					databaseText = (TextView)findViewById(R.id.databasetext);
					postText = (TextView)findViewById(R.id.posttext);
					localShopText = (TextView)findViewById(R.id.localshoptxt);
					menuText = (TextView)findViewById(R.id.menutxt);
					

					 // The brands tab starts highlighted; onResume may move the highlight
					 // according to entryPoint.
					 databaseText.setTextColor(Color.parseColor("#007078"));


					feedImage = (ImageView)findViewById(R.id.feedimg);
					databaseImage = (ImageView)findViewById(R.id.databaseimg);
					postImage = (ImageView)findViewById(R.id.postimg);
					localShopImage = (ImageView)findViewById(R.id.localshopimg);
					menuImage = (ImageView)findViewById(R.id.menuimg);
					
					
					databaseImage.setImageResource(R.drawable.brandsnew_active);
				 				
				listView=(ListView)findViewById(R.id.listmyfavouriteitemss);
					
				// The activity is passed twice: once as the LikeItems that holds the shared state,
				// and once as the Activity used to inflate rows.
				LikeItemsAdapter adapter=new LikeItemsAdapter(this, this, likes);
				listView.setAdapter(adapter);
					
					
				listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						
					public final void onItemClick(AdapterView<?> parent, View view, int position1, long id1) {
						// position1 indexes likes directly, because the adapter draws its rows in
						// list order with no header.
						final LikeItemsBean likeItemsBean=(LikeItemsBean)likes.get(position1);
						
						// If the row's user id equals the stored viewer id, the own-profile screen
						// opens with no extra; otherwise the row's id is passed as "user_id".
						if(likeItemsBean.getUserId().equals(userId))
							{
								
								/*MyProfile*/
								
								Intent i1 = new Intent(LikeItems.this, UsersProfileScreen.class);
								startActivity(i1);
							}
						else
							{
						Intent i1 = new Intent(LikeItems.this, OtherUserProfile.class);
						i1.putExtra("user_id",likeItemsBean.getUserId()  );
						startActivity(i1);
							}
						
						}
					});
				
					
					// Each tab handler highlights its own label and icon, dims the other four, and
					// starts its screen without finishing this one.
					feedLayout.setOnClickListener(new View.OnClickListener() {
						

						@Override
						

						public void onClick(View arg0) {
							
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
							
							

							  // The feed tab opens HomeScreen.
							  Intent i = new Intent(LikeItems.this, HomeScreen.class);
								startActivity(i);    


						}
					});


					databaseLayout.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							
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
							
							  // The brands tab opens BrandSelectionMenu.
							  Intent i = new Intent(LikeItems.this, BrandSelectionMenu.class);
								startActivity(i); 
							 

						}
					});


					postLayout.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							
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

							
							  // The post tab opens PostScreen.
							  Intent i = new Intent(LikeItems.this, PostScreen.class);
								startActivity(i);   
							
						}
					});

					localShopLayout.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							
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

							    // The local shop tab opens BookingAvailablity.
							    Intent i = new Intent(LikeItems.this, BookingAvailablity.class);
								startActivity(i);   
						}
					});


					menuLayout.setOnClickListener(new View.OnClickListener() {
						
						public void onClick(View arg0) {
							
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

							 
								 // The menu tab opens MenuOption.
								 Intent i = new Intent(LikeItems.this, MenuOption.class);
									startActivity(i);    

						}
					});
			
			}
		
		
		@Override
		public void onPause() {
			super.onPause();
			
			 Log.d(logTag, "onEndSession " );

				// remove current ad view
				FlurryAds.removeAd(context, flurryAdSpace, bannerLayout);
				
				// Clearing the listener stops the ad callbacks below from reaching this paused
				// activity.
				FlurryAds.setAdListener(null);
				
				// end the Flurry session
				FlurryAgent.onEndSession(this);
			
		}
		
		
		@Override
		protected void onResume() {
			super.onResume();
			
			// start a new Flurry session and fetch the banner ad
			try {
				Log.d(logTag, "onStartSession:  " + flurryAdId);
				
				// A session starts each time the activity comes to the front, and onPause ends it
				// with onEndSession.
				FlurryAgent.onStartSession(context, flurryAdId);
				FlurryAgent.setLogEnabled(true);
				FlurryAgent.setLogLevel(Log.DEBUG);
				
				// Registers this activity so that spaceDidReceiveAd can display the fetched
				// banner.
				FlurryAds.setAdListener(this);

				// The fetched ad appears only when spaceDidReceiveAd calls displayAd.
				FlurryAds.fetchAd(context, flurryAdSpace, bannerLayout, FlurryAdSize.BANNER_BOTTOM);
						
			}catch(Exception e){Log.e(logTag, String.valueOf(e.getMessage()));}
			

			// For example, a "way" of "more" highlights the menu tab; a value that is none of the
			// three leaves the current highlight as it is.
			if(entryPoint.equals("local")){
				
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
				  
			}
			
			else if (entryPoint.equals("more")) {
				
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
			
			else 
				if (entryPoint.equals("brands")) {
					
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
		
		
		/**
		 * These listener callbacks only log, except shouldDisplayAd and spaceDidReceiveAd.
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
		public void onRenderFailed(String arg0) {
			Log.d(logTag, "onRenderFailed( " + arg0 + " )");
		}
		@Override
		public void onRendered(String arg0) {
			Log.d(logTag, "onRendered( " + arg0 + " )");
		}
		@Override
		public boolean shouldDisplayAd(String arg0, FlurryAdType arg1) {
			Log.d(logTag, "shouldDisplayAd( " + arg0 + ", " + arg1 + " )");
			
			// Accepts every ad offered, of any type.
			return true;
		}
		@Override
		public void spaceDidFailToReceiveAd(String arg0) {
			Log.d(logTag, "spaceDidFailToReceiveAd(" + arg0 + " )");
		}
		@Override
		public void spaceDidReceiveAd(String arg0) {
			Log.d(logTag, "spaceDidReceiveAd( " + arg0 + " )");
			// Shows the received ad in the banner container, for the ad space named in the
			// callback.
			FlurryAds.displayAd(this.context, arg0, bannerLayout);
		}
		@Override
		public void onVideoCompleted(String arg0) {
			Log.d(logTag, "onVideoCompleted( " + arg0 + " )");

		}
		

	}
