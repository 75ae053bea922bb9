/*
 * Screen that lists the signed-in user's juice box, with a five-tab bottom bar and a Flurry banner
 * ad. onCreate binds the views and attaches the click listeners. Each onResume starts a Flurry
 * session, requests a banner and runs JuiceBoxLoader, which replaces juiceBoxItems and installs
 * the list adapter. The Edit button swaps in a new adapter over the same list, and tapping a row
 * opens TypeActivity for that entry. onPause removes the ad and ends the session, so onResume and
 * onPause must stay paired. The loader reads and writes the package-visible fields listView,
 * juiceBoxItems, userId and dialog directly.
 */
package com.ixtefen.localvape.juicebox;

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
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.flurry.android.FlurryAdListener;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAdType;
import com.flurry.android.FlurryAds;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class JuiceBoxItems extends Activity implements FlurryAdListener{

	ListView listView;
String type;
SharedPreferences preferences;
String userId;
/**
 * Edit state: 0 is normal mode and 1 is edit mode. The Edit button toggles it, and onResume always
 * resets it to 0 so that it matches the "no" adapter that the loader installs.
 */
int editMode=0;
Dialog dialog;
LinearLayout feedLayout;
LinearLayout databaseLayout;
LinearLayout postLayout;
LinearLayout localShopLayout;
LinearLayout menuLayout;
TextView feedText;
TextView databaseText;
TextView postText;
TextView localShopText;
TextView menuText;
TextView editButton;
TextView titleText;
ImageView feedImage;
ImageView databaseImage;
ImageView postImage;
ImageView localShopImage;
ImageView menuImage;
FrameLayout bannerLayout;
private Context context;
   /**
    * Static and public, so it is shared by every instance of this screen. It is reloaded from
    * resources on each onCreate.
    */
   public static String flurryAdId;
   private String adSpace;
   private final String logTag = "FlurryAdServingAPI";

/**
 * Raw list of JuiceBoxItem that the loader replaces on every load. Row positions index straight
 * into it, so each adapter must be built over this same list.
 */
ArrayList juiceBoxItems;
	@Override
	public void onBackPressed() {
		// The default back handling runs first and by default finishes this screen. The tab bar is
		// then reset with the menu tab highlighted.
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

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);
		bannerLayout = (FrameLayout) findViewById(R.id.banner); 
		context = this;
		flurryAdId = getResources().getString(R.string.flurryadid);
       adSpace = getResources().getString(R.string.flurryadspace);
       // configure Flurry
       FlurryAgent.setLogEnabled( true );
       FlurryAgent.setLogLevel( Log.VERBOSE );
		// The user id is read from the "VapeBoss" preferences. When the "userid" key is missing,
		// the literal fallback text becomes userId and is sent to the server as is.
		preferences=getSharedPreferences("VapeBoss", MODE_PRIVATE);
		userId=preferences.getString("userid", "user id not exist");
		editButton=(TextView)findViewById(R.id.textedit);
		titleText=(TextView)findViewById(R.id.textView1);
		titleText.setText("My Juice Box");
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
		menuText.setTextColor(Color.parseColor("#007078"));
		feedImage=(ImageView) findViewById(R.id.feedimg);
		databaseImage=(ImageView) findViewById(R.id.databaseimg);
		postImage=(ImageView) findViewById(R.id.postimg);
		localShopImage=(ImageView) findViewById(R.id.localshopimg);
		menuImage=(ImageView) findViewById(R.id.menuimg);
menuImage.setImageResource(R.drawable.more_active);
// The listener uses listView, which is assigned a few lines below. This works because the listener
// only runs on a click, after onCreate has finished.
editButton.setOnClickListener(new OnClickListener() {
	
	@Override
	public void onClick(View arg0) {
		// Each toggle builds a fresh adapter over the same list. The fourth argument is "yes" in
		// edit mode and "no" in normal mode, and the button label names the action a tap will take
		// next.
		if(editMode==0){
			editMode=1;
			editButton.setText("Done");
			JuiceBoxAdapter adapter=new JuiceBoxAdapter(JuiceBoxItems.this, juiceBoxItems, userId,"yes");
			listView.setAdapter(adapter);
		}else if(editMode==1){
			editMode=0;
			editButton.setText("Edit");
			JuiceBoxAdapter adapter=new JuiceBoxAdapter(JuiceBoxItems.this, juiceBoxItems, userId,"no");
			listView.setAdapter(adapter);
		}
		
	}
});
		listView = (ListView) findViewById(R.id.listmyfavouriteitemss);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long arg3) {
				// The position is used as the list index directly, which is valid because every
				// adapter set here or in the loader wraps juiceBoxItems.
				JuiceBoxItem juiceBoxItem=(JuiceBoxItem) juiceBoxItems.get(position);
				String brandId=juiceBoxItem.getBrandId();
				String typeId=juiceBoxItem.getTypeId();
				String brandName=juiceBoxItem.getBrandName();
// TypeActivity receives the brand id, the type id, the brand name under the key "typename", and
// "way" set to "more".
Intent intent=new Intent(JuiceBoxItems.this, TypeActivity.class);
intent.putExtra("brandidd", brandId);
intent.putExtra("typeidd", typeId);
intent.putExtra("typename", brandName);
intent.putExtra("way", "more");
startActivity(intent);		
			}
		});

		// Each of the five tab listeners follows one pattern. It colours its own text #007078 and
		// shows its active icon, greys the other four tabs, and then starts its screen. This
		// screen is not finished, so it stays below the new one.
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
			Intent intent=new Intent(JuiceBoxItems.this, HomeScreen.class);
			startActivity(intent);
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
			Intent intent=new Intent(JuiceBoxItems.this, BrandSelectionMenu.class);
			startActivity(intent);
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
			Intent intent=new Intent(JuiceBoxItems.this, PostScreen.class);
			startActivity(intent);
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
			Intent intent=new Intent(JuiceBoxItems.this, BookingAvailablity.class);
			startActivity(intent);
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
			Intent intent=new Intent(JuiceBoxItems.this, MenuOption.class);
			startActivity(intent);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Any failure while starting the session or fetching the ad is caught and logged, so the
		// list still loads without the banner.
		try {

          Log.d(logTag, "onStartSession:  ");
          FlurryAgent.onStartSession( context, flurryAdId );
          FlurryAgent.setLogEnabled( true );
          FlurryAgent.setLogLevel( Log.DEBUG );

          // request an ad
          FlurryAds.setAdListener( this );
         FlurryAds.fetchAd(context, adSpace,bannerLayout,FlurryAdSize.BANNER_BOTTOM );

      }
      catch( Exception e ) {
          Log.e( logTag, e.getMessage() );
      }
		// The extra is read from the launching intent on each resume, and it is null when the
		// intent lacks "typees".
		type=getIntent().getStringExtra("typees");
		// The list reloads on every resume, so changes made on other screens show on return.
		// Without network an error is shown and the current list stays, shown in normal mode.
		if (NetworkUtil.isNetworkAvailable(this)) {
			new JuiceBoxLoader(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
			if(editMode==1){
				listView.setAdapter(new JuiceBoxAdapter(JuiceBoxItems.this, juiceBoxItems, userId,"no"));
			}
		}
		// This runs in both branches, so the label and the mode go back to normal together with
		// the adapter that will be installed.
		editButton.setText("Edit");
		editMode=0;
		
		// The tab bar is reset to this screen's state, with the menu tab active, which undoes any
		// highlight a tab click made before leaving.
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
        // This undoes onResume: it takes the banner out of bannerLayout and drops the listener, so
        // no ad callbacks reach a paused screen, and then ends the Flurry session.
        super.onPause();
        Log.d( logTag, "onEndSession " );
        FlurryAds.removeAd(context, adSpace,bannerLayout);
        FlurryAds.setAdListener(null );
        FlurryAgent.onEndSession( this );
    }
	


    //----------------------------------
    // FLURRY AD LISTENER INTERFACES
    //----------------------------------


    @Override
    public void onAdClicked(String adSpace) {
        Log.d( logTag, "onAdClicked( " + adSpace +" )" );
    }

    @Override
    public void onAdOpened(String adSpace) {
        Log.d( logTag, "onAdOpened( " + adSpace + " )" );
    }

    @Override
    public void onAdClosed(String adSpace) {
        Log.d( logTag, "onAdClosed( " + adSpace + " )" );
    }

    @Override
    public void onApplicationExit(String adSpace) {
        Log.d( logTag, "onApplicationExit( " + adSpace + " )" );
    }

    @Override
    public void spaceDidFailToReceiveAd(String adSpace) {
        Log.d( logTag, "spaceDidFailToReceiveAd(" + adSpace + " )" );
    }

    @Override
    public void spaceDidReceiveAd(String adSpace) {
    	Log.d( logTag, "spaceDidReceiveAd( " + adSpace +" )" );
    	// The ad is shown in bannerLayout, the same container that onResume passed to fetchAd.
    	FlurryAds.displayAd(context, adSpace,bannerLayout);
    }

    @Override
    public void onRendered(String adSpace) {
        Log.d( logTag, "onRendered( " + adSpace + " )" );
    }

    @Override
    public void onRenderFailed(String adSpace) {
        Log.d( logTag, "onRenderFailed( " + adSpace + " )" );
    }

    @Override
    public void onVideoCompleted(String adSpace) {
        Log.d( logTag, "onVideoCompleted( " + adSpace + " )" );
    }

    @Override
    public boolean shouldDisplayAd(String adSpace, FlurryAdType type) {
        Log.d( logTag, "shouldDisplayAd( " + adSpace + ", "+ type +" )" );

        // Every ad space and ad type is accepted for display.
        return true;
    }
}
