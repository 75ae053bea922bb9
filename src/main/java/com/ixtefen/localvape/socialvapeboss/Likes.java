/*
 * Shows who liked a post, given the post id in the launching intent's "post_id" extra, under a
 * five-tab bottom bar that moves to other screens. onCreate reads the signed-in user id from the
 * "VapeBoss" preferences and wires each tab. It then takes the post id and starts LikesLoadTask
 * with this activity. Each tab click marks its own tab as active, marks the other four inactive
 * and launches that tab's screen. onResume puts the feed tab back in the active state whenever
 * this screen returns to the front.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;

public class Likes extends Activity{

	/**
	 * Set in onCreate by casting the application context, so the app's Application class must be
	 * Global or the cast throws ClassCastException before any view is wired.
	 */
	Global app;
	TextView headerText;
	String checkLikesAction = "checklikes";
	ListView likesList;
	/**
	 * Starts as "", then is replaced in onCreate by the "post_id" extra, which is null when the
	 * caller did not add it.
	 */
	String postId = "";
	String followAction = "followuser";
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText;
	String unfollowAction = "unfollow";
	String placeholder,userId;
	SharedPreferences prefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.likes);
		
		app = (Global) getApplicationContext();
		
		headerText = (TextView) findViewById(R.id.header_txt);
		headerText.setText("Likes");
		
		// Private preferences file "VapeBoss" holds the stored user id; userId falls back to ""
		// when no "userid" key has been saved.
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId  = prefs.getString("userid", "");
		
		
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
		
		// Only the feed tab is styled here, as the default selection; the other four keep their
		// layout colours until a tab click or onResume sets all five.
		feedText.setTextColor(Color.parseColor("#007078"));
		
		
		
		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);
		
		
		// Shows the feed icon as active to match the feed text colour set above; the other icons
		// keep whatever the layout gives them.
		feedImage.setImageResource(R.drawable.feeds_active);
		
		// Every tab listener follows the same order: colour its own text #007078 and the rest dark
		// grey, swap in its active icon and the others' inactive icons, then start the target
		// screen. This activity is not finished, so Back returns here.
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
				
				
				
				// A new HomeScreen is started each time, even when one is already on the back
				// stack.
				Intent newInt = new Intent(Likes.this, HomeScreen.class);
				startActivity(newInt);
				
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

				
				// The second tab's icons are the brandsnew drawables, and it opens
				// BrandSelectionMenu.
				Intent newInt = new Intent(Likes.this, BrandSelectionMenu.class);
				startActivity(newInt);
				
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
				
				
				Intent newInt = new Intent(Likes.this, PostScreen.class);
				startActivity(newInt);
				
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
				
				
				
				// The local-shop tab opens BookingAvailablity.
				Intent newInt = new Intent(Likes.this, BookingAvailablity.class);
				startActivity(newInt);
				
				
			}
		});
		
		menuLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The statements come in a different order from the other tabs, but the result is
				// the same: this tab is active and the other four are dark grey and inactive.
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
				
				Intent newInt = new Intent(Likes.this, MenuOption.class);
				startActivity(newInt);
				
			}
		});
		
		
		// The list is looked up before the load task starts, so the task can reach it through the
		// activity it is given.
		likesList = (ListView)findViewById(R.id.likes_list);
		
		postId = getIntent().getStringExtra("post_id");
		
		Log.e("postId",postId);
		
		// Started last, after likesList and postId are assigned, with this activity passed in as
		// its context.
		LikesLoadTask likeLoad = new LikesLoadTask(this);
		likeLoad.execute();
	}

	/**
	 * Runs on first start and again on each return from a screen a tab opened. It resets all five
	 * tabs to the feed-active state, so the tab that was tapped does not stay highlighted here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		feedText.setTextColor(Color.parseColor("#007078"));
		menuText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		feedImage.setImageResource(R.drawable.feeds_active);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
		
	}


}
