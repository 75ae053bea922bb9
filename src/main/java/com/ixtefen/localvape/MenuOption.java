/*
 * Builds a menu screen of tappable rows above a bottom tab bar. onCreate binds the views once,
 * often storing one view under two or three field names through chained assignment, and attaches a
 * new listener object, given this activity, to each row's text and each tab. It also reads the
 * stored screen size and user id, then starts MenuLoadTask or prompts for login depending on
 * LoginUtil. onResume paints every row idle and the menu tab active, and it depends on onCreate
 * having bound each field it touches.
 */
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
 * Menu screen behind the bottom bar's menu tab. Each menu row's listener highlights the row and
 * opens its screen, and the bottom bar switches between the main sections. The look of the rows and tabs is
 * set in onCreate and set again on every onResume.
 */
public class MenuOption extends Activity {
	/**
	 * Row icons. Most of these views are also stored under an alias in the fields below, so a
	 * change made through either name reaches the same ImageView.
	 */
	ImageView homeImage,latestReviewImage,newImage,featuredProductImage,topTenJuiceImage,grimmGreenImage,
		juiceFinderImage,buildGuideImage,ohmsLawImage,vapeNewsImage,vapeWikiImage,tutorialImage,
		forRetailerImage,facebookImage,logoutImage,myJuiceBoxImage,notesImage,myWishlistImage,myFavouriteImage,prefferedImage,vapeSwagImage,
		staffSpecialImage,staffFavouriteImage,storeInfoImage,websiteImage,twitterImage,
		instagramImage,followUsImage,notificationImage;
	/**
	 * Row labels. Each of these gets a click listener in onCreate, and onResume gives each the
	 * idle text color.
	 */
	TextView homeText,latestReviewText,newText,featuredProductText,topJuiceText,grimmGreenText,juiceFinderText,buildGuideText,
		ohmsLawText,vapeNewsText,vapeWikiText,tutorialText,forRetailerText,facebookText,logoutText,
		myJuiceBoxText,notesText,myWishlistText,myFavouriteText,prefferedText,vapeSwagText,staffSpecialText,staffFavouriteText,
		storeInfoText,websiteText,twitterText,instagramText,followUsText,notificationText;
	/**
	 * Row containers. onResume sets their background to white to clear any highlight, but none of
	 * them gets a click listener here.
	 */
	LinearLayout homeLayout,latestReviewLayout,newLayout,featuredProductLayout,topJuiceLayout,grimmGreenLayout,juiceFinderLayout,
		buildGuideLayout,ohmsLawLayout,vapeNewsLayout,vapeWikiLayout,tutorialLayout,forRetailerLayout,facebookLayout,
		logoutLayout,myJuiceBoxLayout,notesLayout,myWishlistLayout,myFavouriteLayout,prefferedLayout,vapeSwagLayout,juicesLayout,
		staffSpecialLayout,staffFavouriteLayout,storeInfoLayout,websiteLayout,twitterLayout,
		instagramLayout,followUsLayout,notificationLayout;
	/**
	 * Wrappers around the follow, Facebook, Twitter, Instagram and website rows, bound in onCreate
	 * alongside the row views.
	 */
	RelativeLayout followRelLayout,facebookRelLayout,twitterRelLayout,instagramRelLayout,websiteRelLayout;
	Dialog dialog;
	SharedPreferences prefs;
	/**
	 * Starts as null; nothing in this class creates a progress dialog.
	 */
	ProgressDialog progressDialog =null;
		ArrayList list=new ArrayList();
		/**
		 * Copied from the "width" and "height" preferences in onCreate; each is 0 when the key was
		 * never stored.
		 */
		int width,height;
		int page=1;
		/**
		 * Bottom tab bar: the containers take the tab listeners, while the texts and icons are
		 * recolored in onCreate and onResume.
		 */
		LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
		TextView feedText,databaseText,postText,localShopText,menuText;
		ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;
		/**
		 * The application object cast to Global in onCreate; it stays null if that cast fails.
		 */
		Global app;
		/**
		 * Holds the "userid" preference, or the empty string when none is stored.
		 */
		String userId="";
	// Names that some row and tab listeners use for the views above; onCreate binds both names.
	LinearLayout buildGuideRow,facebookRow,featuredRow,fifthStoreRow,storeOptionRow5,forRetailerRow,fourthStoreRow,storeOptionRow4,grimGreenRow,homeRow,juiceBoxRow,juiceFinderRow,latestReviewsRow,logOutRow,myFavRow,myFavoritesRow,myNotesRow,newProductRow,newProductsRow,newsVideosRow,notificationRow,ohmsRow,preferredShopRow,seventhStoreRow,storeOptionRow7,sixthStoreRow,storeOptionRow6,specialRow,staffRow,storeInfoRow,swagRow,vapeBossSwagRow,topTenJuicesRow,tutorialRow,vapeWikiRow,wishListRow;
	/**
	 * Alias names for the row and tab icons. websiteImage, twitterImage, instagramImage and
	 * followUsImage have no alias here, so they can only be reached by their original names.
	 */
	ImageView brandsTabIcon,buildGuideIcon,facebookIcon,featuredIcon,feedsTabIcon,forRetailerIcon,grimGreenIcon,homeIcon,juiceBoxIcon,juiceFinderIcon,latestReviewsIcon,localShopTabIcon,logOutIcon,moreTabIcon,myFavIcon,myFavoritesIcon,myNotesIcon,newProductIcon,newProductsIcon,newsVideosIcon,notificationIcon,ohmsIcon,postsTabIcon,preferredShopIcon,specialIcon,staffIcon,storeInfoIcon,swagIcon,vapeBossSwagIcon,topTenJuicesIcon,tutorialIcon,vapeWikiIcon,wishListIcon;
	/**
	 * Alias names for labels. The numbered store-option names point at the website, Twitter,
	 * Instagram and follow-us texts.
	 */
	TextView brandsTabText,featuredText,feedsTabText,fifthStoreText,storeOptionText5,fourthStoreText,storeOptionText4,grimGreenText,juiceBoxText,latestReviewsText,localShopTabText,logOutText,moreTabText,myFavText,myFavoritesText,myNotesText,newProductText,newProductsText,newsVideosText,ohmsText,postsTabText,preferredShopText,seventhStoreText,storeOptionText7,sixthStoreText,storeOptionText6,specialText,staffText,swagText,vapeBossSwagText,topTenJuicesText,wishListText;
	/**
	 * Only delegates, so Back keeps the platform's default behavior and finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Runs once per activity instance. After it, every field that onResume reads must be non-null,
	 * or onResume will throw.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById call, because lookups made before the layout is set
		// return null.
		setContentView(R.layout.main);
		// This lookup sits outside the try, so a missing scroll view throws from onCreate instead
		// of being swallowed below.
		final ScrollView scrollView = (ScrollView)findViewById(R.id.scroll);
		scrollView.setVerticalScrollBarEnabled(false);
		// An exception anywhere in this block skips all later steps without any message, and views
		// not yet bound keep their null value.
		try {
			// The cast works only if the manifest declares Global as the application class;
			// otherwise the ClassCastException ends setup here.
			app = (Global) getApplicationContext();
			// All three values below come from the private "VapeBoss" preferences file and fall
			// back to 0 or the empty string when a key is missing.
			prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
			width = prefs.getInt("width", 0); 
			height = prefs.getInt("height", 0); 
			userId=prefs.getString("userid", "");
			
			feedLayout=(LinearLayout)findViewById(R.id.feedlyt);
			databaseLayout=(LinearLayout)findViewById(R.id.databaselyt);
			postLayout=(LinearLayout)findViewById(R.id.postlyt);
			localShopLayout=(LinearLayout)findViewById(R.id.localshoplyt);
			menuLayout=(LinearLayout)findViewById(R.id.menulyt);
			
			// Chained assignment: feedsTabText and feedText hold the same TextView, so both names
			// recolor one view. The same applies to each tab pair below.
			feedsTabText=feedText=(TextView)findViewById(R.id.feedtext);
			brandsTabText=databaseText=(TextView)findViewById(R.id.databasetext);
			postsTabText=postText=(TextView)findViewById(R.id.posttext);
			localShopTabText=localShopText=(TextView)findViewById(R.id.localshoptxt);
			moreTabText=menuText=(TextView)findViewById(R.id.menutxt);
			// Marks the menu tab as the active one. onResume sets this same color again.
			menuText.setTextColor(Color.parseColor("#007078"));
			
			feedsTabIcon=feedImage=(ImageView)findViewById(R.id.feedimg);
			brandsTabIcon=databaseImage=(ImageView)findViewById(R.id.databaseimg);
			postsTabIcon=postImage=(ImageView)findViewById(R.id.postimg);
			localShopTabIcon=localShopImage=(ImageView)findViewById(R.id.localshopimg);
			moreTabIcon=menuImage=(ImageView)findViewById(R.id.menuimg);
			menuImage.setImageResource(R.drawable.more_active);
			
			// homeText has no alias, unlike most rows below.
			homeText=(TextView)findViewById(R.id.hometxt);
			latestReviewsText=latestReviewText=(TextView)findViewById(R.id.latestreviewtxt);
			juiceBoxText=myJuiceBoxText=(TextView)findViewById(R.id.myjuiceboxtxt);
			myNotesText=notesText=(TextView)findViewById(R.id.notestxt);
			wishListText=myWishlistText=(TextView)findViewById(R.id.mywishtlisttxt);
			// Three names for one view: myFavText, myFavoritesText and myFavouriteText.
			myFavText=myFavoritesText=myFavouriteText=(TextView)findViewById(R.id.myfavouritetxt);
			logOutText=logoutText=(TextView)findViewById(R.id.logouttxt);
			newProductText=newProductsText=newText=(TextView)findViewById(R.id.newtxt);
			featuredText=featuredProductText=(TextView)findViewById(R.id.featuredproducttxt);
			topTenJuicesText=topJuiceText=(TextView)findViewById(R.id.topjuicetxt);
			grimGreenText=grimmGreenText=(TextView)findViewById(R.id.grimmgreentxt);
			swagText=vapeBossSwagText=vapeSwagText=(TextView)findViewById(R.id.vapeswag);
			juiceFinderText=(TextView)findViewById(R.id.juicefindertxt);
			buildGuideText=(TextView)findViewById(R.id.buildguidetxt);
			ohmsText=ohmsLawText=(TextView)findViewById(R.id.ohmslawtxt);
			newsVideosText=vapeNewsText=(TextView)findViewById(R.id.vapenewstxt);
			vapeWikiText=(TextView)findViewById(R.id.vapewikitxt);
			tutorialText=(TextView)findViewById(R.id.tutorialtxt);
			forRetailerText=(TextView)findViewById(R.id.forretailertxt);
			facebookText=(TextView)findViewById(R.id.facebooktxt);
			preferredShopText=prefferedText=(TextView)findViewById(R.id.prefferedtxt);
			specialText=staffSpecialText=(TextView)findViewById(R.id.staffspecialtxt);
			staffText=staffFavouriteText=(TextView)findViewById(R.id.stafffavouritetxt);
			storeInfoText=(TextView)findViewById(R.id.storeinfotxt);
			// The website label is also stored as the fourth store option. The Twitter, Instagram
			// and follow-us labels below take options five to seven in the same way.
			fourthStoreText=storeOptionText4=websiteText=(TextView)findViewById(R.id.websitetxt);
			fifthStoreText=storeOptionText5=twitterText=(TextView)findViewById(R.id.twittertxt);
			sixthStoreText=storeOptionText6=instagramText=(TextView)findViewById(R.id.instagramtxt);
			seventhStoreText=storeOptionText7=followUsText=(TextView)findViewById(R.id.followustxt);
			notificationText=(TextView)findViewById(R.id.notificationtxt);

			homeRow=homeLayout=(LinearLayout)findViewById(R.id.homelyt);
			latestReviewsRow=latestReviewLayout=(LinearLayout)findViewById(R.id.latestreviewlyt);
			juiceBoxRow=myJuiceBoxLayout=(LinearLayout)findViewById(R.id.myjuiceboxlyt);
			myNotesRow=notesLayout=(LinearLayout)findViewById(R.id.noteslyt);
			wishListRow=myWishlistLayout=(LinearLayout)findViewById(R.id.mywishlistlyt);
			myFavRow=myFavoritesRow=myFavouriteLayout=(LinearLayout)findViewById(R.id.myfavouritelyt);
			logOutRow=logoutLayout=(LinearLayout)findViewById(R.id.logoutlyt);
			newProductRow=newProductsRow=newLayout=(LinearLayout)findViewById(R.id.newlyt);
			featuredRow=featuredProductLayout=(LinearLayout)findViewById(R.id.featuredproductlyt);
			topTenJuicesRow=topJuiceLayout=(LinearLayout)findViewById(R.id.topjuicelyt);
			grimGreenRow=grimmGreenLayout=(LinearLayout)findViewById(R.id.grimmgreenlyt);
			swagRow=vapeBossSwagRow=vapeSwagLayout=(LinearLayout)findViewById(R.id.vapeswaglyt);
			juiceFinderRow=juiceFinderLayout=(LinearLayout)findViewById(R.id.juicefinderlyt);
			buildGuideRow=buildGuideLayout=(LinearLayout)findViewById(R.id.buildguidelyt);
			ohmsRow=ohmsLawLayout=(LinearLayout)findViewById(R.id.ohmslawlyt);
			newsVideosRow=vapeNewsLayout=(LinearLayout)findViewById(R.id.vapenewslyt);
			vapeWikiRow=vapeWikiLayout=(LinearLayout)findViewById(R.id.vapewikilyt);
			tutorialRow=tutorialLayout=(LinearLayout)findViewById(R.id.tutoriallyt);
			forRetailerRow=forRetailerLayout=(LinearLayout)findViewById(R.id.forretailerlyt);
			facebookRow=facebookLayout=(LinearLayout)findViewById(R.id.facebooklyt);
			preferredShopRow=prefferedLayout=(LinearLayout)findViewById(R.id.prefferedlyt);
			specialRow=staffSpecialLayout=(LinearLayout)findViewById(R.id.staffspeciallyt);
			// juicesLayout has only one name and is not touched again in this class.
			juicesLayout=(LinearLayout)findViewById(R.id.juiceslyt);
			staffRow=staffFavouriteLayout=(LinearLayout)findViewById(R.id.stafffavouritelyt);
			storeInfoRow=storeInfoLayout=(LinearLayout)findViewById(R.id.storeinfolyt);
			// The rows for store options four to seven are the website, Twitter, Instagram and
			// follow-us containers, each under three names.
			fourthStoreRow=storeOptionRow4=websiteLayout=(LinearLayout)findViewById(R.id.websitelyt);
			fifthStoreRow=storeOptionRow5=twitterLayout=(LinearLayout)findViewById(R.id.twitterlyt);
			sixthStoreRow=storeOptionRow6=instagramLayout=(LinearLayout)findViewById(R.id.instagramlyt);
			seventhStoreRow=storeOptionRow7=followUsLayout=(LinearLayout)findViewById(R.id.followuslyt);
			notificationRow=notificationLayout=(LinearLayout)findViewById(R.id.notificationlyt);
			
			
			homeIcon=homeImage=(ImageView)findViewById(R.id.imghome);
			latestReviewsIcon=latestReviewImage=(ImageView)findViewById(R.id.imglatestreview);
			juiceBoxIcon=myJuiceBoxImage=(ImageView)findViewById(R.id.imgmyjuicebox);
			myNotesIcon=notesImage=(ImageView)findViewById(R.id.imgnotes);
			wishListIcon=myWishlistImage=(ImageView)findViewById(R.id.imgmywishlist);
			myFavIcon=myFavoritesIcon=myFavouriteImage=(ImageView)findViewById(R.id.imgmyfavourite);
			logOutIcon=logoutImage=(ImageView)findViewById(R.id.imglogout);
			newProductIcon=newProductsIcon=newImage=(ImageView)findViewById(R.id.imgnew);
			featuredIcon=featuredProductImage=(ImageView)findViewById(R.id.imgfeaturedproduct);
			topTenJuicesIcon=topTenJuiceImage=(ImageView)findViewById(R.id.imgtoptenjuice);
			grimGreenIcon=grimmGreenImage=(ImageView)findViewById(R.id.imggrimmgreen);
			swagIcon=vapeBossSwagIcon=vapeSwagImage=(ImageView)findViewById(R.id.imgvapeswag);
			juiceFinderIcon=juiceFinderImage=(ImageView)findViewById(R.id.imgjuicefinder);
			buildGuideIcon=buildGuideImage=(ImageView)findViewById(R.id.imgbuildguide);
			ohmsIcon=ohmsLawImage=(ImageView)findViewById(R.id.imgohmslaw);
			newsVideosIcon=vapeNewsImage=(ImageView)findViewById(R.id.imgvapenews);
			vapeWikiIcon=vapeWikiImage=(ImageView)findViewById(R.id.imgvapewiki);
			tutorialIcon=tutorialImage=(ImageView)findViewById(R.id.imgtutorial);
			forRetailerIcon=forRetailerImage=(ImageView)findViewById(R.id.imgforretailer);
			facebookIcon=facebookImage=(ImageView)findViewById(R.id.imgfacebook);
			preferredShopIcon=prefferedImage=(ImageView)findViewById(R.id.imgpreffered);
			specialIcon=staffSpecialImage=(ImageView)findViewById(R.id.imgstaffspecial);
			staffIcon=staffFavouriteImage=(ImageView)findViewById(R.id.imgstafffavourite);
			storeInfoIcon=storeInfoImage=(ImageView)findViewById(R.id.imgstoreinfo);
			// These four icons are bound only under their original names. onResume also leaves
			// them alone, so they keep whatever drawable they last had.
			websiteImage=(ImageView)findViewById(R.id.imgwebsite);
			twitterImage=(ImageView)findViewById(R.id.imgtwitter);
			instagramImage=(ImageView)findViewById(R.id.imginstagram);
			followUsImage=(ImageView)findViewById(R.id.imgfollowus);
			notificationIcon=notificationImage=(ImageView)findViewById(R.id.imgnotification);
			// Looked up for the social and follow section; these wrappers get no listener or
			// styling here.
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
			
			
			// Row listeners are attached to each row's TextView rather than its container, so a
			// tap on the row's icon does not reach them.
			homeText.setOnClickListener(new HomeClickListener(this));
			latestReviewText.setOnClickListener(new LatestReviewsClickListener(this));
			
			// Every listener receives this activity, which lets it use the fields above, including
			// their alias names.
			newText.setOnClickListener(new NewProductsClickListener(this));
			featuredProductText.setOnClickListener(new FeaturedProductsClickListener(this));
			topJuiceText.setOnClickListener(new TopTenJuiceClickListener(this));
			prefferedText.setOnClickListener(new PreferredShopsClickListener(this));
			grimmGreenText.setOnClickListener(new GrimmGreenClickListener(this));
			juiceFinderText.setOnClickListener(new JuiceFinderClickListener(this));
			buildGuideText.setOnClickListener(new BuildGuideClickListener(this));
			ohmsLawText.setOnClickListener(new OhmsLawClickListener(this));
			staffSpecialText.setOnClickListener(new StaffSpecialClickListener(this));
			staffFavouriteText.setOnClickListener(new StaffFavouritesClickListener(this));
			myJuiceBoxText.setOnClickListener(new JuiceBoxClickListener(this));
			
			notesText.setOnClickListener(new NotesClickListener(this));
			
			myWishlistText.setOnClickListener(new WishListClickListener(this));
			myFavouriteText.setOnClickListener(new MyFavouritesClickListener(this));
			vapeNewsText.setOnClickListener(new VapeNewsClickListener(this));
			vapeWikiText.setOnClickListener(new VapeWikiClickListener(this));
			tutorialText.setOnClickListener(new TutorialClickListener(this));
			forRetailerText.setOnClickListener(new ForRetailersClickListener(this));
			vapeSwagText.setOnClickListener(new VapeSwagClickListener(this));
			facebookText.setOnClickListener(new FacebookClickListener(this));
			storeInfoText.setOnClickListener(new StoreInfoClickListener(this));
			websiteText.setOnClickListener(new WebsiteClickListener(this));
			twitterText.setOnClickListener(new TwitterClickListener(this));
			instagramText.setOnClickListener(new InstagramClickListener(this));
			followUsText.setOnClickListener(new FollowUsClickListener(this));
			notificationText.setOnClickListener(new NotificationClickListener(this));
			logoutText.setOnClickListener(new LogOutClickListener(this));
			// Tab listeners go on the whole tab container, so a tap on a tab's icon or text both
			// count.
			feedLayout.setOnClickListener(new FeedsTabClickListener(this));
			databaseLayout.setOnClickListener(new BrandsTabClickListener(this));
			
			postLayout.setOnClickListener(new PostsTabClickListener(this));
			
			localShopLayout.setOnClickListener(new LocalShopTabClickListener(this));
			
			// Tapping the menu tab while already on this screen only marks that tab.
			menuLayout.setOnClickListener(new MoreTabClickListener(this));
	    } catch (Exception e) {

		}
	
	}
	/**
	 * Runs after onCreate and on every return to this screen. Every menu row is reset to its idle
	 * look, so no row stays highlighted after coming back from a row's screen. This
	 * relies on the fields from onCreate. A field left null there by a failed step throws a
	 * NullPointerException here, and nothing catches it.
	 */
	@Override
	protected void onResume() {
		// Restyling runs after super.onResume, in the order rows, then store and social rows, then
		// tabs.
		super.onResume();
		
		// Row icons are set as view backgrounds, not image sources. A highlight has to use
		// setBackgroundResource too, or the idle drawable and the new one would both be drawn.
		homeImage.setBackgroundResource(R.drawable.home);
		homeLayout.setBackgroundColor(Color.WHITE);
		homeText.setTextColor(Color.parseColor("#37a5af"));
		// White is the idle row background; every row container gets it here except juicesLayout.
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
		
		// Puts back each row's idle drawable. Grimm Green, Facebook and notification use their
		// named inactive variants.
		latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		notesImage.setBackgroundResource(R.drawable.my_notes);
		myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		logoutImage.setBackgroundResource(R.drawable.log_out);
		newImage.setBackgroundResource(R.drawable.new_product);
		featuredProductImage.setBackgroundResource(R.drawable.featured);
		topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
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
		
		
		// "#37a5af" is the idle label color, shared by every row label in this method.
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
		
		// The store info, staff special and staff favourite rows are reset as groups of icon,
		// background and text.
		storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		storeInfoLayout.setBackgroundColor(Color.WHITE);
		storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		staffSpecialImage.setBackgroundResource(R.drawable.special);
		staffSpecialLayout.setBackgroundColor(Color.WHITE);
		staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		
		// For the Twitter, Instagram, website and follow-us rows only the background and text are
		// reset; their icons are not set here.
		twitterLayout.setBackgroundColor(Color.WHITE);
		twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		instagramLayout.setBackgroundColor(Color.WHITE);
		instagramText.setTextColor(Color.parseColor("#37a5af"));
		
		websiteLayout.setBackgroundColor(Color.WHITE);
		websiteText.setTextColor(Color.parseColor("#37a5af"));
		
		followUsLayout.setBackgroundColor(Color.WHITE);
		followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		// The notification row is reset in full: its inactive icon, a white background and the
		// idle text color.
		notificationImage.setBackgroundResource(R.drawable.notification_inactive);
		notificationLayout.setBackgroundColor(Color.WHITE);
		notificationText.setTextColor(Color.parseColor("#37a5af"));
		
		
		// Tab bar state: the menu tab uses the active color "#007078" and the other four tabs go
		// dark gray.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		
		// Tab icons are set with setImageResource, unlike the row icons. Only the menu tab uses
		// its active drawable.
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_active);
	}
	
	
	
}
