/*
 * Runs the New Products start screen. Three icons open NewProductItems with "juice", "mods" or
 * "atomizers" in the "typees" extra, and a bottom bar of five tabs opens the other app sections.
 * Each tab handler shows its own label in #007078 with its active icon, sets the other four to
 * dark gray with inactive icons, and then starts its activity without finishing this one. onResume
 * and onBackPressed set the bar back to the menu tab as selected. onCreate has to bind every view
 * before those methods use them.
 */
package com.ixtefen.localvape.newproducts;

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

public class NewProductTypes extends Activity {
	/**
	 * Category icons; each opens the same list screen with a different type string.
	 */
	ImageView juiceIcon, modsIcon, atomizerIcon;
	/**
	 * Bottom bar containers; a tap anywhere inside one starts its navigation.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	/**
	 * titleText holds the screen heading; the others are tab labels, recolored to mark the
	 * selected tab.
	 */
	TextView feedText, databaseText, postText, localShopText, menuText,titleText;
	/**
	 * Tab icons, switched between active and inactive drawables together with the labels.
	 */
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	@Override
	public void onBackPressed() {
		// The screen is finished, and the bar is then restyled with the menu tab selected, using
		// the views bound in onCreate.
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
		// The layout must define every id looked up below; if one is missing, findViewById returns
		// null and the first call on that field throws.
		setContentView(R.layout.newonejuiceatommod_activity);

		titleText = (TextView) findViewById(R.id.titlename);
		titleText.setText("New Products");

		juiceIcon = (ImageView) findViewById(R.id.imagejuiceselection);
		modsIcon = (ImageView) findViewById(R.id.imagemodselection);
		atomizerIcon = (ImageView) findViewById(R.id.imageatomselection);

		// menu items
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
		// The menu tab starts selected, the same state that onResume restores.
		menuText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		// juice

		juiceIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent in = new Intent(NewProductTypes.this,
						NewProductItems.class);
				// One of the three type strings that FetchProductsTask compares items.type with to
				// choose a sort order.
				in.putExtra("typees", "juice");
				startActivity(in);

			}
		});

		// mods

		modsIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent in = new Intent(NewProductTypes.this,
						NewProductItems.class);
				in.putExtra("typees", "mods");
				startActivity(in);

			}
		});


		// Atomizers

		atomizerIcon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Intent in = new Intent(NewProductTypes.this,
						NewProductItems.class);
				in.putExtra("typees", "atomizers");
				startActivity(in);

			}
		});

		// Every tab handler updates all five labels and icons before starting its target, so
		// exactly one tab looks active while this screen stays on the back stack.
		feedLayout.setOnClickListener(new View.OnClickListener() {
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

				Intent intent = new Intent(NewProductTypes.this,
						HomeScreen.class);
				startActivity(intent);

			}
		});

		// Opens brand selection with the database tab highlighted.
		databaseLayout.setOnClickListener(new View.OnClickListener() {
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

				Intent intent = new Intent(NewProductTypes.this,
						BrandSelectionMenu.class);
				startActivity(intent);

			}
		});

		postLayout.setOnClickListener(new View.OnClickListener() {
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

				Intent intent = new Intent(NewProductTypes.this,
						PostScreen.class);
				startActivity(intent);
			}
		});

		// Opens BookingAvailablity with the local shop tab highlighted.
		localShopLayout.setOnClickListener(new View.OnClickListener() {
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

				Intent intent = new Intent(NewProductTypes.this,
						BookingAvailablity.class);
				startActivity(intent);
			}
		});

		// The menu tab is this screen's own highlighted tab, yet tapping it still starts
		// MenuOption.
		menuLayout.setOnClickListener(new View.OnClickListener() {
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

				Intent intent = new Intent(NewProductTypes.this,
						MenuOption.class);
				startActivity(intent);
			}
		});

	}

	/**
	 * Runs after onCreate and each time the user returns from a started screen, undoing the
	 * highlight a tab tap left: after opening HomeScreen and pressing back, the feed tab goes
	 * inactive and the menu tab active again.
	 */
	protected void onResume() {
		super.onResume();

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
