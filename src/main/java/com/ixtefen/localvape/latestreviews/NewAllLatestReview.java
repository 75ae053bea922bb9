/*
 * Shows one category of latest reviews (juice, mods or atomizers), chosen by the "typees" extra,
 * under a banner ad and above a five-tab bottom bar. onCreate sets the title from that extra,
 * binds the views and wires the list and tab clicks. onResume starts a ReviewLoadTask each time
 * the screen comes forward, or shows a network error and closes when offline. A tapped row is
 * looked up by position in the list that matches typeName, and its ids are sent to a detail
 * screen. The bar shows the menu tab as active while this screen is in front.
 */
package com.ixtefen.localvape.latestreviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.ixtefen.localvape.review.ReviewEntry;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class NewAllLatestReview extends Activity
{
	TextView menuText;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;
	TextView feedText, databaseText, postText, localShopText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	TextView titleText;
	/**
	 * typeName comes from the "typees" extra and picks the title, the backing list and the detail
	 * screen; userId is read from the "VapeBoss" preferences.
	 */
	String typeName, userId;
	AdView adView;
	ListView reviewListView;
	/**
	 * Raw lists of review entries, one per category. A row click casts the element at the clicked
	 * position, so the list for the current typeName must match the rows shown in reviewListView,
	 * index for index.
	 */
	ArrayList juiceReviews, modReviews, atomizerReviews;
	Dialog dialog;
	SharedPreferences preferences;

	/**
	 * Closes this screen, then puts the bar back in its menu-active state: menu label #007078 with
	 * the active icon, and the other four tabs grey with inactive icons.
	 */
	@Override
	public void onBackPressed()
	{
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

	/**
	 * Binds the layout, loads the banner ad, titles the screen by typeName and attaches the click
	 * listeners. The reviews themselves are loaded in onResume, not here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.latestreviewdetailsactivity);
		adView = (AdView) this.findViewById(R.id.adview);
		// Registers the emulator and one more device ID as test devices, so ad requests from them
		// are served test ads.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("6C6BDD35D712EDA6B3CCD084CFB6E92B").build();
		adView.loadAd(adRequest);
		titleText = (TextView) findViewById(R.id.textView1);
		typeName = getIntent().getStringExtra("typees");
		preferences = getSharedPreferences("VapeBoss", MODE_PRIVATE);
		// Only "juice", "mods" and "atomizers" set a title. Any other value leaves whatever text
		// the layout gives textView1.
		if (typeName.equals("juice"))
		{
			titleText.setText("Juice Reviews");
		} else if (typeName.equals("mods"))
		{
			titleText.setText("Mod Reviews");
		} else if (typeName.equals("atomizers"))
		{
			titleText.setText("Atomizer Reviews");
		}
		// When no "userid" is stored, the fallback is the literal text "user id not exist", so the
		// field is non-null but may not hold a real id.
		userId = preferences.getString("userid", "user id not exist");
		feedLayout = (LinearLayout) findViewById(R.id.feedlyt);
		databaseLayout = (LinearLayout) findViewById(R.id.databaselyt);
		postLayout = (LinearLayout) findViewById(R.id.postlyt);
		localShopLayout = (LinearLayout) findViewById(R.id.localshoplyt);
		menuLayout = (LinearLayout) findViewById(R.id.menulyt);
		feedText = (TextView) findViewById(R.id.feedtext);
		databaseText = (TextView) findViewById(R.id.databasetext);
		postText = (TextView) findViewById(R.id.posttext);
		localShopText = (TextView) findViewById(R.id.localshoptxt);
		menuText = (TextView) findViewById(R.id.menutxt);
		// Marks the menu tab as the current one on first display; onResume repeats this every time
		// the screen returns.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);
		reviewListView = (ListView) findViewById(R.id.listmylatestitemss);
		// Maps a clicked row to its review by position and opens that review's detail screen with
		// the ids it needs.
		reviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Juice rows are ReviewEntry objects. The entry's getImageUrl value is sent as
				// "brandidd", its getRating value as "typeidd", and typeName as "typename", then
				// TypeActivity is opened.
				if (typeName.equals("juice"))
				{
					ReviewEntry reviewEntry = (ReviewEntry) juiceReviews.get(position);
					String brandId = reviewEntry.getImageUrl();
					String typeId = reviewEntry.getRating();
					Intent intent = new Intent(NewAllLatestReview.this, TypeActivity.class);
					intent.putExtra("brandidd", brandId);
					intent.putExtra("typeidd", typeId);
					intent.putExtra("typename", typeName);
					startActivity(intent);
				}
				// These checks are separate ifs, not else-if, but typeName equals at most one of
				// the three strings, so at most one branch runs per click.
				if (typeName.equals("mods"))
				{
					// Mod rows are ModReview objects; getModId and getTypeId go to
					// ModColorDescription under the same "brandidd"/"typeidd" keys used for juice.
					ModReview modReview = (ModReview) modReviews.get(position);
					String brandId = modReview.getModId();
					String typeId = modReview.getTypeId();
					Intent intent = new Intent(NewAllLatestReview.this, ModColorDescription.class);
					intent.putExtra("brandidd", brandId);
					intent.putExtra("typeidd", typeId);
					startActivity(intent);
				}
				if (typeName.equals("atomizers"))
				{
					AtomizerReview atomizerReview = (AtomizerReview) atomizerReviews.get(position);
					String brandId = atomizerReview.getAtomId();
					String typeId = atomizerReview.getTypeId();
					Intent intent = new Intent(NewAllLatestReview.this, AtomizerColorDescription.class);
					// The atomizer screen reads different keys ("atombrandidd"/"atomtypeidd") from
					// the juice and mod screens.
					intent.putExtra("atombrandidd", brandId);
					intent.putExtra("atomtypeidd", typeId);
					startActivity(intent);
				}
			}
		});
		// Each tab listener follows the same pattern: it paints its own label #007078 with the
		// active icon, greys the other four labels and icons, then starts its screen on top
		// without finishing this one. The feed tab opens HomeScreen.
		feedLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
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
				Intent intent = new Intent(NewAllLatestReview.this, HomeScreen.class);
				NewAllLatestReview.this.startActivity(intent);
			}
		});
		// The database tab opens BrandSelectionMenu.
		databaseLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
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
				Intent intent = new Intent(NewAllLatestReview.this, BrandSelectionMenu.class);
				NewAllLatestReview.this.startActivity(intent);
			}
		});
		// The post tab opens PostScreen.
		postLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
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
				Intent intent = new Intent(NewAllLatestReview.this, PostScreen.class);
				NewAllLatestReview.this.startActivity(intent);
			}
		});
		// The local-shop tab opens BookingAvailablity.
		localShopLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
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
				Intent intent = new Intent(NewAllLatestReview.this, BookingAvailablity.class);
				NewAllLatestReview.this.startActivity(intent);
			}
		});
		// The menu tab opens MenuOption, even though menu is already the highlighted tab on this
		// screen.
		menuLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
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
				Intent intent = new Intent(NewAllLatestReview.this, MenuOption.class);
				NewAllLatestReview.this.startActivity(intent);
			}
		});
	}

	/**
	 * Runs on first show and on every return to this screen, so the reviews are fetched again each
	 * time the activity comes back to the front.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Load the reviews when connected; otherwise notify and close
		if (NetworkUtil.isNetworkAvailable(NewAllLatestReview.this))
		{
			// A new task object is built on each call.
			new ReviewLoadTask(NewAllLatestReview.this).execute();
		} else
		{
			NetworkUtil.showNetworkError(NewAllLatestReview.this);
			// finish() does not return from this method, so the bar reset below still runs before
			// the activity closes.
			finish();
		}
		// Undoes the highlight a tab click left behind. For example, after tapping post and
		// pressing back, the post tab would still look active without this reset.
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
