/*
 * Entry screen for latest reviews. Three category images each open NewAllLatestReview with the
 * "typees" extra set to "juice", "mods" or "atomizers", and that screen uses the value to pick its
 * title, list and detail screen. It carries the same five-tab bottom bar: each tab click paints
 * its label #007078 with the active icon, greys the other four, and starts that tab's screen
 * without closing this one. onResume and onBackPressed put the menu tab back in the active state,
 * so the bar shows menu whenever this screen is in front.
 */
package com.ixtefen.localvape.latestreviews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

public class NewLatestReviewItems extends Activity
{
	/**
	 * titleText holds the fixed "Latest Reviews" heading; menuText is the menu tab label that
	 * stays highlighted on this screen.
	 */
	TextView titleText, menuText;
	/**
	 * The three tappable category images, one per review type.
	 */
	ImageView juiceImage, modImage, atomizerImage;
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;
	TextView feedText, databaseText, postText, localShopText;
	/**
	 * Tab icons. Each tab swaps between an _active and an _inactive drawable to show which tab is
	 * current.
	 */
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	/**
	 * Closes this screen, then resets the bar so menu is active and feed, database, post and local
	 * shop are grey with inactive icons.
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
	 * Binds the layout, sets the heading, marks the menu tab as current and attaches listeners to
	 * the three category images and the five tabs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newonejuiceatommod_activity);
		titleText = (TextView) findViewById(R.id.titlename);
		// The heading is set in code, because the layout is reused by other screens with different
		// titles.
		titleText.setText("Latest Reviews");
		juiceImage = (ImageView) findViewById(R.id.imagejuiceselection);
		modImage = (ImageView) findViewById(R.id.imagemodselection);
		atomizerImage = (ImageView) findViewById(R.id.imageatomselection);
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
		// The bar starts with menu highlighted, since this screen is reached from the menu
		// section.
		menuText.setTextColor(Color.parseColor("#007078"));
		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);
		// The three category listeners differ only in the "typees" value. That value must be one
		// of the exact strings NewAllLatestReview compares against, or it shows no title and opens
		// no detail screen on row taps.
		juiceImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// No finish() is called, so back from the review list returns here and onResume
				// restores the bar.
				Intent intent = new Intent(NewLatestReviewItems.this, NewAllLatestReview.class);
				intent.putExtra("typees", "juice");
				startActivity(intent);
			}
		});
		// "mods" is plural here, matching the string NewAllLatestReview checks.
		modImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(NewLatestReviewItems.this, NewAllLatestReview.class);
				intent.putExtra("typees", "mods");
				startActivity(intent);
			}
		});
		// "atomizers" leads NewAllLatestReview to open AtomizerColorDescription with its
		// atom-prefixed id keys.
		atomizerImage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(NewLatestReviewItems.this, NewAllLatestReview.class);
				intent.putExtra("typees", "atomizers");
				startActivity(intent);
			}
		});

		// Feed tab: highlights itself, greys the rest and opens HomeScreen on top of this screen.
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
				Intent intent = new Intent(NewLatestReviewItems.this, HomeScreen.class);
				NewLatestReviewItems.this.startActivity(intent);
			}
		});
		// Database tab: highlights itself and opens BrandSelectionMenu.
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
				Intent intent = new Intent(NewLatestReviewItems.this, BrandSelectionMenu.class);
				NewLatestReviewItems.this.startActivity(intent);
			}
		});
		// Post tab: highlights itself and opens PostScreen.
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
				Intent intent = new Intent(NewLatestReviewItems.this, PostScreen.class);
				NewLatestReviewItems.this.startActivity(intent);
			}
		});
		// Local-shop tab: highlights itself and opens BookingAvailablity.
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
				Intent intent = new Intent(NewLatestReviewItems.this, BookingAvailablity.class);
				NewLatestReviewItems.this.startActivity(intent);
			}
		});
		// Menu tab: re-marks menu as active and opens MenuOption, so tapping it stacks another
		// menu screen on top of this one.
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
				Intent intent = new Intent(NewLatestReviewItems.this, MenuOption.class);
				NewLatestReviewItems.this.startActivity(intent);
			}
		});
	}

	/**
	 * Runs on first show and on every return. No data is loaded here, so only the bar state needs
	 * restoring.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		// Clears any highlight a tab click left behind. For example, after tapping feed and coming
		// back, feed would otherwise still look active while this screen shows.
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
