/*
 * Shows the favourites category picker and the app's bottom navigation bar. Each of the three
 * category images opens MyFavouriteItems with a "typees" extra of "juice", "mods" or "atomizers".
 * These are the same strings FavouriteAdapter compares to choose a row's second label. Tapping any
 * of the five tabs marks it active with the #007078 colour and its active drawable, greys the
 * other four, and starts its screen. onResume and onBackPressed put the highlight back on the menu
 * tab.
 */
package com.ixtefen.localvape.myfavourites;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

public class MyFavouriteTypes extends Activity {

	/**
	 * Bottom navigation views, one layout, label and icon per tab, assigned in onCreate, which the
	 * lifecycle runs before onResume or onBackPressed use them.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	/**
	 * The three category images, each opening MyFavouriteItems with a different category.
	 */
	ImageView juiceImage, modImage, atomizerImage;
	TextView titleText;

	// BACK PRESS LISTENER //

	@Override
	public void onBackPressed() {
		// After finishing, the menu tab is styled active and the other four inactive, the same
		// styling onResume applies.
		super.onBackPressed();
		this.finish();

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
		setContentView(R.layout.newonejuiceatommod_activity);

		titleText = (TextView) findViewById(R.id.titlename);
		// The layout's title view is set to this screen's name.
		titleText.setText("My Favorites");

		juiceImage = (ImageView) findViewById(R.id.imagejuiceselection);
		modImage = (ImageView) findViewById(R.id.imagemodselection);
		atomizerImage = (ImageView) findViewById(R.id.imageatomselection);

		// FOR NAVIGATION BAR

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
		// onCreate highlights only the menu label and icon; onResume, which runs right after, also
		// greys the other four tabs.
		menuText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		// ON JUICE IMAGE CLICK LISTENER //
		juiceImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Carries the category under the key "typees"; "juice" is one of the three strings
				// FavouriteAdapter tests, and it selects the flavour name for the second label.
				Intent intent = new Intent(MyFavouriteTypes.this,
						MyFavouriteItems.class);
				intent.putExtra("typees", "juice");
				startActivity(intent);
			}
		});

		// ON MOD IMAGE CLICK LISTENER //
		modImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyFavouriteTypes.this,
						MyFavouriteItems.class);
				// "mods" matches the adapter's test that shows the mod colour in the second label.
				intent.putExtra("typees", "mods");
				startActivity(intent);
			}
		});

		// ON ATOMIZERS IMAGE CLICK LISTENER //
		atomizerImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyFavouriteTypes.this,
						MyFavouriteItems.class);
				// "atomizers" matches the adapter's test that shows the atomizer colour in the
				// second label.
				intent.putExtra("typees", "atomizers");
				startActivity(intent);
			}
		});

		// ON FEED LAYOUT CLICK LISTENER

		feedLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The highlight is set before the new screen starts; when the user comes back,
				// onResume moves it back to the menu tab.
				feedText.setTextColor(Color.parseColor("#007078"));
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_active);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(MyFavouriteTypes.this,
						HomeScreen.class);
				startActivity(intent);
			}
		});

		// ON BRAND LAYOUT CLICK LISTENER

		databaseLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same pattern as the feed tab: this tab turns active, the other four grey, then
				// BrandSelectionMenu opens.
				databaseText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_active);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(MyFavouriteTypes.this,
						BrandSelectionMenu.class);
				startActivity(intent);
			}
		});

		// ON POST LAYOUT CLICK LISTENER

		postLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This tab turns active and the rest grey, then PostScreen opens.
				postText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_active);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(MyFavouriteTypes.this,
						PostScreen.class);
				startActivity(intent);
			}
		});

		// ON LOCAL SHOP LAYOUT CLICK LISTENER

		localShopLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// This tab turns active and the rest grey, then BookingAvailablity opens.
				localShopText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);
				menuText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_active);
				menuImage.setImageResource(R.drawable.more_inactive);

				Intent intent = new Intent(MyFavouriteTypes.this,
						BookingAvailablity.class);
				startActivity(intent);

			}
		});

		// ON MENU LAYOUT CLICK LISTENER

		menuLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Tapping the menu tab here still starts a new MenuOption screen, even though the
				// tab is already highlighted.
				menuText.setTextColor(Color.parseColor("#007078"));
				feedText.setTextColor(Color.DKGRAY);
				databaseText.setTextColor(Color.DKGRAY);
				localShopText.setTextColor(Color.DKGRAY);
				postText.setTextColor(Color.DKGRAY);

				feedImage.setImageResource(R.drawable.feeds_inactive);
				databaseImage.setImageResource(R.drawable.brandsnew_inactive);
				postImage.setImageResource(R.drawable.posts_inactive);
				localShopImage
						.setImageResource(R.drawable.local_shop_inactive);
				menuImage.setImageResource(R.drawable.more_active);

				Intent intent = new Intent(MyFavouriteTypes.this,
						MenuOption.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every return to this screen, so a highlight left by a tapped tab is reset to the
		// menu tab.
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
