/*
 * An Android screen that shows six category images, each opening a browsing screen, above a
 * five-tab bottom bar. onCreate loads the layout, reads the stored screen size, binds every view
 * and attaches all click listeners. A tab click highlights its own tab, dims the other four and
 * then starts the matching activity. onResume and onBackPressed put the highlight back on the
 * brands tab, so the tab the user tapped stays lit only until they return. The views must be bound
 * in onCreate before onResume or onBackPressed can touch them.
 */
package com.ixtefen.localvape.brand;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.atomizers.AtomizerTypes;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.mods.ModTypes;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

public class BrandSelectionMenu extends Activity {

	SharedPreferences prefs;
	/**
	 * Width and height are filled from the shared preference store in onCreate and are 0 when no
	 * value has been stored yet.
	 */
	int savedWidth, savedHeight, selectedTab = 1;
	/**
	 * The first six images are the category shortcuts. The last five are the tab icons, which are
	 * swapped between their active and inactive drawables.
	 */
	ImageView juiceImage, mechanicalModsImage, regulatedModsImage, rdaImage, rbaImage, genesisImage, feedImage,
			databaseImage, postImage, localShopImage, menuImage;
	/**
	 * Each tab's layout is its tap target, so a tap on either the icon or the label inside it
	 * reaches the same handler.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;
	/**
	 * The active tab's label is drawn in teal (#007078) and the other four labels in dark gray.
	 * Every handler sets all five labels so that exactly one stays teal.
	 */
	TextView feedText, databaseText, postText, localShopText, menuText;

	/**
	 * Runs the default back handling first, then restores the brands tab as highlighted, the same
	 * state onResume applies.
	 */
	public void onBackPressed() {

		super.onBackPressed();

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

	/**
	 * Inflates the layout, binds views, marks the brands tab as the starting selection and
	 * attaches the six category listeners and the five tab listeners.
	 */
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.brandsselectionmenus);

		try {

			// Reads the private store named "VapeBoss". Missing width or height keys fall back to
			// 0.
			prefs = getSharedPreferences("VapeBoss", MODE_PRIVATE);
			savedWidth = prefs.getInt("width", 0);
			savedHeight = prefs.getInt("height", 0);

			juiceImage = (ImageView) findViewById(R.id.imagejuice);
			mechanicalModsImage = (ImageView) findViewById(R.id.imagemechanicalmods);
			regulatedModsImage = (ImageView) findViewById(R.id.imageregulatedmods);
			rdaImage = (ImageView) findViewById(R.id.imagerdaatomizer);
			rbaImage = (ImageView) findViewById(R.id.imagerbaatomizer);
			genesisImage = (ImageView) findViewById(R.id.imagegenesisatomizer);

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

			// Only the brands label is set to teal here, because the other labels start in the
			// layout's own color. The brands icon below is set active for the same reason.
			databaseText.setTextColor(Color.parseColor("#007078"));

			feedImage = (ImageView) findViewById(R.id.feedimg);
			databaseImage = (ImageView) findViewById(R.id.databaseimg);
			postImage = (ImageView) findViewById(R.id.postimg);
			localShopImage = (ImageView) findViewById(R.id.localshopimg);
			menuImage = (ImageView) findViewById(R.id.menuimg);

			databaseImage.setImageResource(R.drawable.brandsnew_active);

			// The juice image opens JuiceBrandsTab with no extras.
			juiceImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, JuiceBrandsTab.class);
					startActivity(intent);
				}

			});

			// Both mod images open the same ModTypes screen and differ only in the "modtype" extra
			// ("Mechanical" here, "Regulated" below), so that string is the only thing telling the
			// two apart.
			mechanicalModsImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, ModTypes.class);
					intent.putExtra("modtype", "Mechanical");
					startActivity(intent);
				}

			});

			regulatedModsImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, ModTypes.class);
					intent.putExtra("modtype", "Regulated");
					startActivity(intent);
				}

			});

			// The three atomizer images all open AtomizerTypes and differ only in the "atomtype"
			// extra: "RDA", "RBA" or "Genesis-Style".
			rdaImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, AtomizerTypes.class);
					intent.putExtra("atomtype", "RDA");
					startActivity(intent);
				}

			});

			rbaImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, AtomizerTypes.class);
					intent.putExtra("atomtype", "RBA");
					startActivity(intent);
				}

			});

			genesisImage.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					Intent intent = new Intent(BrandSelectionMenu.this, AtomizerTypes.class);
					intent.putExtra("atomtype", "Genesis-Style");
					startActivity(intent);
				}

			});

			// Each tab handler follows the same order: recolor all five labels, swap all five
			// icons, then start the target activity. The new highlight is visible only until this
			// screen resumes and onResume resets it.
			feedLayout.setOnClickListener(new View.OnClickListener() {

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

					Intent intent = new Intent(BrandSelectionMenu.this, HomeScreen.class);
					startActivity(intent);

				}
			});

			// The brands tab is this screen itself, so its handler only re-applies the highlight
			// and starts no activity.
			databaseLayout.setOnClickListener(new View.OnClickListener() {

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

				}
			});

			// The post tab highlights itself and opens PostScreen.
			postLayout.setOnClickListener(new View.OnClickListener() {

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

					Intent intent = new Intent(BrandSelectionMenu.this, PostScreen.class);
					startActivity(intent);
				}
			});

			// The local shop tab highlights itself and opens BookingAvailablity.
			localShopLayout.setOnClickListener(new View.OnClickListener() {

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

					Intent intent = new Intent(BrandSelectionMenu.this, BookingAvailablity.class);
					startActivity(intent);
				}
			});

			// The menu tab highlights itself and opens MenuOption. This handler sets the labels in
			// a different order from the others, but it gives the same result.
			menuLayout.setOnClickListener(new View.OnClickListener() {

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

					Intent intent = new Intent(BrandSelectionMenu.this, MenuOption.class);
					startActivity(intent);
				}
			});

		} catch (Exception e) {

		}
	}

	/**
	 * Runs on first display and after every return from another screen. For example, tapping Feed
	 * turns the Feed label teal and starts HomeScreen; on coming back, this resets Feed to gray
	 * and the brands tab to teal.
	 */
	@Override
	protected void onResume() {
		super.onResume();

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
}
