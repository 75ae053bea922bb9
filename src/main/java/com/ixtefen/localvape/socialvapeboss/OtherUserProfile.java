/*
 * Shows another user's profile, with links to that user's followers, following and website, a grid
 * of their posts and the same five-tab bottom bar as the likes screen. onCreate looks up the views
 * and registers this activity as the click handler for the header, counts, website and bio views.
 * The tab listeners and grid handlers are attached there too. onResume reads the signed-in user
 * from preferences and the profile owner from the "user_id" extra. If the login status is "true"
 * it runs ProfileLoadTask; otherwise it asks the user to log in. The click handlers read the
 * profile from Global's getProfileDetails and getProfilePosts lists, so they depend on that data
 * having been filled.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.util.LoginUtil;

/**
 * One onClick serves every view registered with setOnClickListener(this) and dispatches on view
 * id. The bottom tabs use their own anonymous listeners instead.
 */
public class OtherUserProfile extends Activity implements OnClickListener {

	Global app;
	TextView headerText,solutionButton;
	LinearLayout backImageLayout, createMenuLayout;
	ImageView backImage, createMenuImage, profileImage,profileEditButton;
	LinearLayout followersLayout, followingLayout;
	GridView postGrid;
	/**
	 * A shared Intent field, rebuilt on each click before it is started.
	 */
	Intent intent;
	String followAction = "followuser";
	String emptyText = "";
	String unfollowAction = "unfollow";	
	SharedPreferences prefs;
	
	String profileAction = "getprofile";
	TextView followersCount, followingCount, postCount;
	/**
	 * Filled in onResume from the "user_id" extra, so it is null if the caller sent no such extra.
	 */
	String userId = "";
	/**
	 * The signed-in user's id, read from the "VapeBoss" preferences on every onResume.
	 */
	String currentUserId = "";
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.back_img_lyt:
			finish();
			break;
		case R.id.back_img:
			finish();
			break;
		case R.id.following_layout:
			// The guard makes a tap before any profile data is present do nothing instead of
			// throwing on get(0). The user id always comes from the first profile entry.
			if(app.getProfileDetails().size() > 0){
				intent = new Intent(OtherUserProfile.this, Following.class);
				intent.putExtra("user_id", app.getProfileDetails().get(0).get("user_id"));
				startActivity(intent);
			}
			break;
		case R.id.followers_layout:
			if(app.getProfileDetails().size() > 0){
				intent = new Intent(OtherUserProfile.this, Followers.class);
				intent.putExtra("user_id", app.getProfileDetails().get(0).get("user_id"));
				startActivity(intent);
			}
			break;
			
		case R.id.website_url:
			
			// Passes the first profile entry's "website_link" value as-is. A null value is
			// forwarded when the key is absent.
			if(app.getProfileDetails().size() > 0){
				intent = new Intent(OtherUserProfile.this, WebsiteActivity.class);
				intent.putExtra("website_link", app.getProfileDetails().get(0).get("website_link"));
				startActivity(intent);
			}
			
			break;

		// The bio text and the profile edit button are registered with this handler, but their ids
		// have no case, so their taps end here and are ignored.
		default:
			break;
		}
	}

	TextView websiteUrlText, bioText;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.other_user_profile);

		app = (Global) getApplicationContext();
		
		// All view setup runs inside this try. An exception at any step skips every later step,
		// such as the grid handlers, and the activity stays open.
		try{
		followersLayout = (LinearLayout) findViewById(R.id.followers_layout);
		this.solutionButton=(TextView)findViewById(R.id.user_profile_solution_btn);
		followingLayout = (LinearLayout) findViewById(R.id.following_layout);
		followersCount = (TextView) findViewById(R.id.profile_total_followers);
		followingCount = (TextView) findViewById(R.id.profile_total_following);
		postCount = (TextView) findViewById(R.id.profile_total_post);
		websiteUrlText = (TextView) findViewById(R.id.website_url);
		bioText = (TextView) findViewById(R.id.bio_text);

		followersLayout.setOnClickListener(this);
		followingLayout.setOnClickListener(this);
		websiteUrlText.setOnClickListener(this);
		bioText.setOnClickListener(this);

		profileImage = (ImageView) findViewById(R.id.user_profile_img);
		profileEditButton=(ImageView)findViewById(R.id.user_profile_edit_btn);
		profileEditButton.setOnClickListener(this);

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
		
		// The feed tab is the default selection: its text and icon are set active, and onResume
		// restores this state.
		feedText.setTextColor(Color.parseColor("#007078"));
		
		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);
		
		feedImage.setImageResource(R.drawable.feeds_active);
		
		// Same tab pattern as the likes screen: restyle all five tabs, then start the target
		// screen while leaving this one on the back stack.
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
				
				
				
				Intent newInt = new Intent(OtherUserProfile.this, HomeScreen.class);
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

				
				Intent newInt = new Intent(OtherUserProfile.this, BrandSelectionMenu.class);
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
				
				
				Intent newInt = new Intent(OtherUserProfile.this, PostScreen.class);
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
				
				
				
				Intent newInt = new Intent(OtherUserProfile.this, BookingAvailablity.class);
				startActivity(newInt);
				
				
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
				
				Intent newInt = new Intent(OtherUserProfile.this, MenuOption.class);
				startActivity(newInt);
				
			}
		});
		headerText = (TextView) findViewById(R.id.header_txt);
		// The header is blanked rather than titled on this screen.
		headerText.setText("");

		backImageLayout = (LinearLayout) findViewById(R.id.back_img_lyt);
		// The back layout is hidden yet still gets this class as its listener. A back_img tap
		// reaches finish() only when that view is visible.
		backImageLayout.setVisibility(View.GONE);
		backImageLayout.setOnClickListener(this);
		backImage = (ImageView) findViewById(R.id.back_img);
		backImage.setOnClickListener(this);

		createMenuLayout = (LinearLayout) findViewById(R.id.create_menu_lyt);
		// The create-menu area is hidden. Its image is looked up but gets no listener.
		createMenuLayout.setVisibility(View.GONE);
		createMenuImage = (ImageView) findViewById(R.id.create_menu);

		postGrid = (GridView) findViewById(R.id.grid);
		
		// The tapped position is used directly as an index into app.getProfilePosts(). The grid's
		// items must follow that list's order, or the wrong post_id and type are sent to
		// PostDetail.
		postGrid.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				
				Intent intent = new Intent(OtherUserProfile.this, PostDetail.class);
				intent.putExtra("post_id", app.getProfilePosts().get(position).get("post_id"));
				intent.putExtra("type", app.getProfilePosts().get(position).get("type"));
				startActivity(intent);
			}
		});
		
		postGrid.setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    // Let the parent keep intercepting touch events
		        v.getParent().requestDisallowInterceptTouchEvent(false);
		        // Returning false leaves the event unconsumed, so the grid still handles its own
		        // scrolling and item clicks.
		        return false;
		    }
		});
		}catch(Exception e){
			
		}

	}

	/**
	 * The profile is loaded here rather than in onCreate, so it is fetched again each time the
	 * screen comes back, for example after returning from Followers or Following.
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
		
		
		prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);

		// Read here with a default of "", so it is empty when no user id has been stored.
		currentUserId = prefs.getString("userid", "");
		
		// Taken from the launching intent on every resume. The activity's intent stays the same
		// unless replaced, so the same user's profile is fetched each time.
		userId = getIntent().getStringExtra("user_id");

		// Concatenating with "" turns a missing extra into the text "null" instead of passing a
		// null message.
		Log.e("received", userId + "");
		
		Log.e("received", "" + userId);
		
		Log.e("bundle", "" + getIntent().getExtras());
		
		// The status is compared with "true" ignoring case, and any other value leads to the login
		// prompt. Calling equalsIgnoreCase on the result assumes getLoginStatus never returns
		// null.
		if (LoginUtil.getLoginStatus(OtherUserProfile.this).equalsIgnoreCase(
				"true")) {
			// A new task is created on each resume that passes the login check.
			new ProfileLoadTask(this).execute();
		} else {
			LoginUtil.promptLogin(this);
		}
	}

}
