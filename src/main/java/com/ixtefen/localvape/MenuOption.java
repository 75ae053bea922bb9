package com.ixtefen.localvape;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtefen.localvape.socialvapeboss.Global;
import com.ixtefen.localvape.util.LoginUtil;

import java.util.ArrayList;

/**
 * Menu screen behind the bottom bar's menu tab. Each menu row opens FirstPanelData with a "type"
 * extra, and the bottom bar switches between the main sections. The look of the rows and tabs is
 * set in onCreate and set again on every onResume.
 */
public class MenuOption extends Activity {
	ImageView homeImage,latestReviewImage,newImage,featuredProductImage,topTenJuiceImage,grimmGreenImage,
		juiceFinderImage,buildGuideImage,ohmsLawImage,vapeNewsImage,vapeWikiImage,tutorialImage,
		forRetailerImage,facebookImage,logoutImage,myJuiceBoxImage,notesImage,myWishlistImage,myFavouriteImage,prefferedImage,vapeSwagImage,
		staffSpecialImage,staffFavouriteImage,storeInfoImage,websiteImage,twitterImage,
		instagramImage,followUsImage,notificationImage;
	TextView homeText,latestReviewText,newText,featuredProductText,topJuiceText,grimmGreenText,juiceFinderText,buildGuideText,
		ohmsLawText,vapeNewsText,vapeWikiText,tutorialText,forRetailerText,facebookText,logoutText,
		myJuiceBoxText,notesText,myWishlistText,myFavouriteText,prefferedText,vapeSwagText,staffSpecialText,staffFavouriteText,
		storeInfoText,websiteText,twitterText,instagramText,followUsText,notificationText;
	LinearLayout homeLayout,latestReviewLayout,newLayout,featuredProductLayout,topJuiceLayout,grimmGreenLayout,juiceFinderLayout,
		buildGuideLayout,ohmsLawLayout,vapeNewsLayout,vapeWikiLayout,tutorialLayout,forRetailerLayout,facebookLayout,
		logoutLayout,myJuiceBoxLayout,notesLayout,myWishlistLayout,myFavouriteLayout,prefferedLayout,vapeSwagLayout,juicesLayout,
		staffSpecialLayout,staffFavouriteLayout,storeInfoLayout,websiteLayout,twitterLayout,
		instagramLayout,followUsLayout,notificationLayout;
	RelativeLayout followRelLayout,facebookRelLayout,twitterRelLayout,instagramRelLayout,websiteRelLayout;
	Dialog dialog;
	SharedPreferences prefs;
	ProgressDialog progressDialog =null;
		ArrayList list=new ArrayList();
		int width,height;
		int page=1;
		LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
		TextView feedText,databaseText,postText,localShopText,menuText;
		ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
		Global app;
		String userId="";
	/**
	 * Only calls super, so Back behaves as in a plain Activity and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Setup order matters. The layout must be inflated before any findViewById, and every view
	 * field must be assigned here because onResume uses them with no null checks.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Only the scroll bar is hidden. Scrolling itself still works.
		final ScrollView scrollView = (ScrollView)findViewById(R.id.scroll);
		scrollView.setVerticalScrollBarEnabled(false);
		// Any exception thrown below ends setup silently at that point. Later fields stay null,
		// and no click listeners after the failing step are attached.
		try {
			// This cast only succeeds when the application object is a Global. Otherwise it throws
			// ClassCastException, and the catch below ends setup before any view is looked up.
			app = (Global) getApplicationContext();
			// The file name "VapeBoss" and the keys "width", "height" and "userid" must match
			// wherever these values are written, or the defaults below are used.
			prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
			// Falls back to 0 when no width or height has been stored yet.
			width = prefs.getInt("width", 0); 
			height = prefs.getInt("height", 0); 
			// An empty string here means no user id has been stored.
			userId=prefs.getString("userid", "");
			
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
			// Marks the menu tab as the selected one in the bottom bar. onResume applies the same
			// colour and icon again.
			menuText.setTextColor(Color.parseColor("#007078"));
			
			feedImage=(ImageView)findViewById(R.id.feedimg);
			databaseImage=(ImageView)findViewById(R.id.databaseimg);
			postImage=(ImageView)findViewById(R.id.postimg);
			localShopImage=(ImageView)findViewById(R.id.localshopimg);
			menuImage=(ImageView)findViewById(R.id.menuimg);
			menuImage.setImageResource(R.drawable.more_active);
			
			homeText=(TextView)findViewById(R.id.hometxt);
			latestReviewText=(TextView)findViewById(R.id.latestreviewtxt);
			myJuiceBoxText=(TextView)findViewById(R.id.myjuiceboxtxt);
			notesText=(TextView)findViewById(R.id.notestxt);
			myWishlistText=(TextView)findViewById(R.id.mywishtlisttxt);
			myFavouriteText=(TextView)findViewById(R.id.myfavouritetxt);
			logoutText=(TextView)findViewById(R.id.logouttxt);
			newText=(TextView)findViewById(R.id.newtxt);
			featuredProductText=(TextView)findViewById(R.id.featuredproducttxt);
			topJuiceText=(TextView)findViewById(R.id.topjuicetxt);
			grimmGreenText=(TextView)findViewById(R.id.grimmgreentxt);
			vapeSwagText=(TextView)findViewById(R.id.vapeswag);
			juiceFinderText=(TextView)findViewById(R.id.juicefindertxt);
			buildGuideText=(TextView)findViewById(R.id.buildguidetxt);
			ohmsLawText=(TextView)findViewById(R.id.ohmslawtxt);
			vapeNewsText=(TextView)findViewById(R.id.vapenewstxt);
			vapeWikiText=(TextView)findViewById(R.id.vapewikitxt);
			tutorialText=(TextView)findViewById(R.id.tutorialtxt);
			forRetailerText=(TextView)findViewById(R.id.forretailertxt);
			facebookText=(TextView)findViewById(R.id.facebooktxt);
			prefferedText=(TextView)findViewById(R.id.prefferedtxt);
			staffSpecialText=(TextView)findViewById(R.id.staffspecialtxt);
			staffFavouriteText=(TextView)findViewById(R.id.stafffavouritetxt);
			storeInfoText=(TextView)findViewById(R.id.storeinfotxt);
			websiteText=(TextView)findViewById(R.id.websitetxt);
			twitterText=(TextView)findViewById(R.id.twittertxt);
			instagramText=(TextView)findViewById(R.id.instagramtxt);
			followUsText=(TextView)findViewById(R.id.followustxt);
			notificationText=(TextView)findViewById(R.id.notificationtxt);

			homeLayout=(LinearLayout)findViewById(R.id.homelyt);
			latestReviewLayout=(LinearLayout)findViewById(R.id.latestreviewlyt);
			myJuiceBoxLayout=(LinearLayout)findViewById(R.id.myjuiceboxlyt);
			notesLayout=(LinearLayout)findViewById(R.id.noteslyt);
			myWishlistLayout=(LinearLayout)findViewById(R.id.mywishlistlyt);
			myFavouriteLayout=(LinearLayout)findViewById(R.id.myfavouritelyt);
			logoutLayout=(LinearLayout)findViewById(R.id.logoutlyt);
			newLayout=(LinearLayout)findViewById(R.id.newlyt);
			featuredProductLayout=(LinearLayout)findViewById(R.id.featuredproductlyt);
			topJuiceLayout=(LinearLayout)findViewById(R.id.topjuicelyt);
			grimmGreenLayout=(LinearLayout)findViewById(R.id.grimmgreenlyt);
			vapeSwagLayout=(LinearLayout)findViewById(R.id.vapeswaglyt);
			juiceFinderLayout=(LinearLayout)findViewById(R.id.juicefinderlyt);
			buildGuideLayout=(LinearLayout)findViewById(R.id.buildguidelyt);
			ohmsLawLayout=(LinearLayout)findViewById(R.id.ohmslawlyt);
			vapeNewsLayout=(LinearLayout)findViewById(R.id.vapenewslyt);
			vapeWikiLayout=(LinearLayout)findViewById(R.id.vapewikilyt);
			tutorialLayout=(LinearLayout)findViewById(R.id.tutoriallyt);
			forRetailerLayout=(LinearLayout)findViewById(R.id.forretailerlyt);
			facebookLayout=(LinearLayout)findViewById(R.id.facebooklyt);
			prefferedLayout=(LinearLayout)findViewById(R.id.prefferedlyt);
			staffSpecialLayout=(LinearLayout)findViewById(R.id.staffspeciallyt);
			juicesLayout=(LinearLayout)findViewById(R.id.juiceslyt);
			staffFavouriteLayout=(LinearLayout)findViewById(R.id.stafffavouritelyt);
			storeInfoLayout=(LinearLayout)findViewById(R.id.storeinfolyt);
			websiteLayout=(LinearLayout)findViewById(R.id.websitelyt);
			twitterLayout=(LinearLayout)findViewById(R.id.twitterlyt);
			instagramLayout=(LinearLayout)findViewById(R.id.instagramlyt);
			followUsLayout=(LinearLayout)findViewById(R.id.followuslyt);
			notificationLayout=(LinearLayout)findViewById(R.id.notificationlyt);
			
			
			homeImage=(ImageView)findViewById(R.id.imghome);
			latestReviewImage=(ImageView)findViewById(R.id.imglatestreview);
			myJuiceBoxImage=(ImageView)findViewById(R.id.imgmyjuicebox);
			notesImage=(ImageView)findViewById(R.id.imgnotes);
			myWishlistImage=(ImageView)findViewById(R.id.imgmywishlist);
			myFavouriteImage=(ImageView)findViewById(R.id.imgmyfavourite);
			logoutImage=(ImageView)findViewById(R.id.imglogout);
			newImage=(ImageView)findViewById(R.id.imgnew);
			featuredProductImage=(ImageView)findViewById(R.id.imgfeaturedproduct);
			topTenJuiceImage=(ImageView)findViewById(R.id.imgtoptenjuice);
			grimmGreenImage=(ImageView)findViewById(R.id.imggrimmgreen);
			vapeSwagImage=(ImageView)findViewById(R.id.imgvapeswag);
			juiceFinderImage=(ImageView)findViewById(R.id.imgjuicefinder);
			buildGuideImage=(ImageView)findViewById(R.id.imgbuildguide);
			ohmsLawImage=(ImageView)findViewById(R.id.imgohmslaw);
			vapeNewsImage=(ImageView)findViewById(R.id.imgvapenews);
			vapeWikiImage=(ImageView)findViewById(R.id.imgvapewiki);
			tutorialImage=(ImageView)findViewById(R.id.imgtutorial);
			forRetailerImage=(ImageView)findViewById(R.id.imgforretailer);
			facebookImage=(ImageView)findViewById(R.id.imgfacebook);
			prefferedImage=(ImageView)findViewById(R.id.imgpreffered);
			staffSpecialImage=(ImageView)findViewById(R.id.imgstaffspecial);
			staffFavouriteImage=(ImageView)findViewById(R.id.imgstafffavourite);
			storeInfoImage=(ImageView)findViewById(R.id.imgstoreinfo);
			websiteImage=(ImageView)findViewById(R.id.imgwebsite);
			twitterImage=(ImageView)findViewById(R.id.imgtwitter);
			instagramImage=(ImageView)findViewById(R.id.imginstagram);
			followUsImage=(ImageView)findViewById(R.id.imgfollowus);
			notificationImage=(ImageView)findViewById(R.id.imgnotification);
			followRelLayout=(RelativeLayout)findViewById(R.id.relfollow);
			facebookRelLayout=(RelativeLayout)findViewById(R.id.relfb);
			twitterRelLayout=(RelativeLayout)findViewById(R.id.reltw);
			instagramRelLayout=(RelativeLayout)findViewById(R.id.relinst);
			websiteRelLayout=(RelativeLayout)findViewById(R.id.relweb);
			
			
			
			
			// Load the menu data when logged in, otherwise go through login
			if(LoginUtil.getLoginStatus(MenuOption.this).equalsIgnoreCase("true"))
				new MenuLoadTask(MenuOption.this).execute();
			else
				LoginUtil.promptLogin(MenuOption.this);
			
			
			// These listeners are attached in both the logged-in and the login branches above. The
			// rows can be tapped even while login is still pending. Only the text views get
			// listeners, so a tap on a row's icon or padding does nothing.
			homeText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// FirstPanelData is always the target, and only the "type" string tells the
					// rows apart. Each value must exactly match a case the receiver handles. Keys
					// differ in case and spelling, for example "latestReviews", "prefferedShop",
					// "myFav" and "followus".
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "feeds");
					startActivity(intent);
				}
			});
			latestReviewText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "latestReviews");
					startActivity(intent);
				}
			});
			
			newText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "newBrands");
					startActivity(intent);
				}
			});
			featuredProductText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "featuredBrands");
					startActivity(intent);
				}
			});
			topJuiceText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "topJuice");
					startActivity(intent);
				}
			});
			prefferedText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "prefferedShop");
					startActivity(intent);
				}
			});
			grimmGreenText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "grimm");
					startActivity(intent);
				}
			});
			juiceFinderText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					// Sends the same "latestReviews" type as the latest review row, so both rows
					// open the same content.
					intent.putExtra("type", "latestReviews");
					startActivity(intent);
				}
			});
			buildGuideText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					// Also sends "latestReviews", the same as the latest review and juice finder
					// rows.
					intent.putExtra("type", "latestReviews");
					startActivity(intent);
				}
			});
			ohmsLawText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "ohmsLaw");
					startActivity(intent);
				}
			});
			staffSpecialText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "staffSpecial");
					startActivity(intent);
				}
			});
			staffFavouriteText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "staffFavourite");
					startActivity(intent);
				}
			});
			myJuiceBoxText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "myJuiceBox");
					startActivity(intent);
				}
			});
			
			notesText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "notes");
					startActivity(intent);
				}
			});
			
			myWishlistText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "wishList");
					startActivity(intent);
				}
			});
			myFavouriteText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "myFav");
					startActivity(intent);
				}
			});
			vapeNewsText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "newsVideos");
					startActivity(intent);
				}
			});
			vapeWikiText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "wiki");
					startActivity(intent);
				}
			});
			tutorialText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "tutorial");
					startActivity(intent);
				}
			});
			forRetailerText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "forRetailer");
					startActivity(intent);
				}
			});
			vapeSwagText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "vapeBoss");
					startActivity(intent);
				}
			});
			facebookText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "facebook");
					startActivity(intent);
				}
			});
			storeInfoText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "storeInfo");
					startActivity(intent);
				}
			});
			websiteText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "webPage");
					startActivity(intent);
				}
			});
			twitterText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "twitter");
					startActivity(intent);
				}
			});
			instagramText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "instagram");
					startActivity(intent);
				}
			});
			followUsText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "followus");
					startActivity(intent);
				}
			});
			notificationText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "notification");
					startActivity(intent);
				}
			});
			logoutText.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Logout goes through FirstPanelData like the other rows. No preferences are
					// cleared in this class.
					Intent intent=new Intent(MenuOption.this,FirstPanelData.class);
					intent.putExtra("type", "logout");
					startActivity(intent);
				}
			});
			// Bottom bar tabs use the whole tab layout as the tap target, unlike the menu rows,
			// which use only their text. None of these intents set flags or call finish(), so this
			// screen stays below the started activity.
			feedLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,MainMenu.class);
					startActivity(intent);
				}
			});
			databaseLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,VapeDatabase.class);
					startActivity(intent);
				}
			});
			
			postLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,Upload.class);
					startActivity(intent);
				}
			});
			
			localShopLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,LocalShop.class);
					startActivity(intent);
				}
			});
			
			// Tapping the menu tab while already on this screen starts MenuOption again from
			// itself.
			menuLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent=new Intent(MenuOption.this,MenuOption.class);
					startActivity(intent);
				}
			});
	    } catch (Exception e) {

		}
	
	}
	/**
	 * Runs after onCreate and on every return to this screen. Every menu row is reset to its idle
	 * look, so no row stays highlighted after coming back from a FirstPanelData screen. This
	 * relies on the fields from onCreate. A field left null there by a failed step throws a
	 * NullPointerException here, and nothing catches it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Idle look for a row: white background, text colour #37a5af and the row's normal icon. A
		// row added to the menu needs all three set here, or it keeps whatever state it had
		// before.
		homeImage.setBackgroundResource(R.drawable.home);
		homeLayout.setBackgroundColor(Color.WHITE);
		homeText.setTextColor(Color.parseColor("#37a5af"));
		latestReviewLayout.setBackgroundColor(Color.WHITE);
		myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
		notesLayout.setBackgroundColor(Color.WHITE);
		myWishlistLayout.setBackgroundColor(Color.WHITE);
		myFavouriteLayout.setBackgroundColor(Color.WHITE);
		logoutLayout.setBackgroundColor(Color.WHITE);
		newLayout.setBackgroundColor(Color.WHITE);
		featuredProductLayout.setBackgroundColor(Color.WHITE);
		topJuiceLayout.setBackgroundColor(Color.WHITE);
		grimmGreenLayout.setBackgroundColor(Color.WHITE);
		juiceFinderLayout.setBackgroundColor(Color.WHITE);
		buildGuideLayout.setBackgroundColor(Color.WHITE);
		ohmsLawLayout.setBackgroundColor(Color.WHITE);
		vapeNewsLayout.setBackgroundColor(Color.WHITE);
		vapeWikiLayout.setBackgroundColor(Color.WHITE);
		tutorialLayout.setBackgroundColor(Color.WHITE);
		forRetailerLayout.setBackgroundColor(Color.WHITE);
		facebookLayout.setBackgroundColor(Color.WHITE);
		vapeSwagLayout.setBackgroundColor(Color.WHITE);
		prefferedLayout.setBackgroundColor(Color.WHITE);
		
		// Icons are set as backgrounds, not image resources, unlike the bottom bar icons below. A
		// new row should use the same call so the drawable is drawn the same way.
		latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		notesImage.setBackgroundResource(R.drawable.my_notes);
		myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		logoutImage.setBackgroundResource(R.drawable.log_out);
		newImage.setBackgroundResource(R.drawable.new_product);
		featuredProductImage.setBackgroundResource(R.drawable.featured);
		topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
		// The grimm green and facebook rows use drawables named "_inactive", unlike most rows,
		// which use a plain name.
		grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
		juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
		buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		tutorialImage.setBackgroundResource(R.drawable.tutorial);
		forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
		facebookImage.setBackgroundResource(R.drawable.fb_inactive);
		vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
		prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
		
		
		// Colours are parsed from strings on every resume. The format is "#rrggbb", and a
		// malformed string throws IllegalArgumentException.
		latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		newText.setTextColor(Color.parseColor("#37a5af"));
		featuredProductText.setTextColor(Color.parseColor("#37a5af"));
		topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
		juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		tutorialText.setTextColor(Color.parseColor("#37a5af"));
		forRetailerText.setTextColor(Color.parseColor("#37a5af"));
		facebookText.setTextColor(Color.parseColor("#37a5af"));
		logoutText.setTextColor(Color.parseColor("#37a5af"));
		myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
		notesText.setTextColor(Color.parseColor("#37a5af"));
		myWishlistText.setTextColor(Color.parseColor("#37a5af"));
		myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		prefferedText.setTextColor(Color.parseColor("#37a5af"));
		vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		
		// The store info, staff special and staff favourite rows are each reset as a group of
		// icon, background and text colour.
		storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		storeInfoLayout.setBackgroundColor(Color.WHITE);
		storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		staffSpecialImage.setBackgroundResource(R.drawable.special);
		staffSpecialLayout.setBackgroundColor(Color.WHITE);
		staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		
		// For the twitter, instagram, website and follow-us rows only the background and text
		// colour are reset. Their icons are left as they were set.
		twitterLayout.setBackgroundColor(Color.WHITE);
		twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		instagramLayout.setBackgroundColor(Color.WHITE);
		instagramText.setTextColor(Color.parseColor("#37a5af"));
		
		websiteLayout.setBackgroundColor(Color.WHITE);
		websiteText.setTextColor(Color.parseColor("#37a5af"));
		
		followUsLayout.setBackgroundColor(Color.WHITE);
		followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		// The notification row uses an "_inactive" drawable like the grimm green and facebook
		// rows.
		notificationImage.setBackgroundResource(R.drawable.notification_inactive);
		notificationLayout.setBackgroundColor(Color.WHITE);
		notificationText.setTextColor(Color.parseColor("#37a5af"));
		
		
		// Bottom bar state for this screen: the menu tab uses #007078 and its active icon, and the
		// other four tabs use dark grey text and their inactive icons. Each section's screen is
		// expected to mark its own tab active in the same way.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		// The bottom bar icons use setImageResource, unlike the menu row icons, which use
		// setBackgroundResource. Mixing the two calls on one view would draw two drawables on top
		// of each other.
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}
	
	
	
}
