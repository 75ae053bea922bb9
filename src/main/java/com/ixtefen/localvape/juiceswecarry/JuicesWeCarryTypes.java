/*
 * Shows the juice types of one brand. The brand's id and name come from the launching Intent, and
 * the screen also has an ad banner and a five-tab bottom bar. The list is refreshed by starting a
 * JuiceTypesLoader in onResume whenever a network is available; without one, a network error is
 * shown and the activity finishes. Tapping a row looks up the matching entry in types and opens
 * JuicesWeCarryTypeActivity with that entry's ids and name. Each bottom tab highlights itself,
 * dims the other four and starts its own screen. onResume and onBackPressed restore the highlight
 * of the database tab.
 */
package com.ixtefen.localvape.juiceswecarry;

import android.app.Activity;
import android.content.Intent;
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
import com.ixtefen.localvape.brand.AddDetails;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.localvapeshops.LocalVapeShops;
import com.ixtefen.localvape.model.JuiceTypeItem;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class JuicesWeCarryTypes extends Activity {

	/**
	 * Hidden in onCreate. Its click handler, which opens AddDetails for this brand, stays
	 * attached.
	 */
	ImageView addDetailsButton;

	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout, menuLayout;

	TextView feedText, databaseText, postText, localShopText, menuText,
			brandTitle;

	/**
	 * Read by the row click handler, which casts element number "position" to JuiceTypeItem. It
	 * must therefore hold JuiceTypeItem objects in the same order as the rows of typeListView.
	 */
	ArrayList types;
	ListView typeListView;
	/**
	 * Taken from the "brandid" and "brandname" Intent extras, and forwarded unchanged to
	 * AddDetails.
	 */
	String brandId, brandName;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;

	AdView adView;

	/**
	 * Calls super and finish first. Then, like onResume, it starts the loader when a network is
	 * available, and otherwise shows the error and finishes. Last, it resets the bottom bar so the
	 * database tab is highlighted.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();

		finish();

		if (NetworkUtil.isNetworkAvailable(JuicesWeCarryTypes.this)) {
			new JuiceTypesLoader(JuicesWeCarryTypes.this).execute();
		} else {
			NetworkUtil.showNetworkError(JuicesWeCarryTypes.this);

			finish();
		}

		// The colour #007078 marks the selected tab, and the other tab labels are set to dark
		// grey.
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
	 * Runs after onCreate and every time the screen returns to the foreground, so the type list is
	 * fetched again each time.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (NetworkUtil.isNetworkAvailable(JuicesWeCarryTypes.this)) {
			new JuiceTypesLoader(JuicesWeCarryTypes.this).execute();
		} else {
			NetworkUtil.showNetworkError(JuicesWeCarryTypes.this);

			finish();
		}
		// The tab handlers recolour the bar before they start another screen, so on return the
		// database tab has to be highlighted again here.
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typejuicelist);

		// The ad request registers the emulator and one listed device as test devices.
		adView = (AdView) findViewById(R.id.adview);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("6C6BDD35D712EDA6B3CCD084CFB6E92B").build();
		adView.loadAd(adRequest);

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

		// The database tab starts out highlighted, because this screen belongs to it.
		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);

		brandTitle = (TextView) findViewById(R.id.textView1);

		Intent i = getIntent();
		// Both values are null when the launching Intent lacks these extras.
		brandId = i.getStringExtra("brandid");
		brandName = i.getStringExtra("brandname");

		brandTitle.setText(brandName);
		addDetailsButton = (ImageView) findViewById(R.id.buttonadddetails);

		addDetailsButton.setVisibility(View.GONE);

		addDetailsButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(JuicesWeCarryTypes.this, AddDetails.class);
				i.putExtra("brandid", brandId);
				i.putExtra("brandname", brandName);
				// The extra "page" is set to "addjuicetype" alongside the brand id and brand name.
				i.putExtra("page", "addjuicetype");
				startActivity(i);
			}
		});

		typeListView = (ListView) findViewById(R.id.listtypesjuice);

		typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View item,
					int position, long id) {
				// The position of the tapped row is used directly as the index into types. The
				// keys "brandidd" and "typeidd" differ from the "brandid" key that this activity
				// reads itself.
				JuiceTypeItem temp = (JuiceTypeItem) types.get(position);
				String customId = temp.getBrandId();
				String typeId = temp.getTypeId();
				String typeName = temp.getTypeName();

				Intent i = new Intent(JuicesWeCarryTypes.this,
						JuicesWeCarryTypeActivity.class);
				i.putExtra("brandidd", customId);
				i.putExtra("typeidd", typeId);
				i.putExtra("typename", typeName);
				startActivity(i);
			}
		});

		// These lookups use the same ids as the ones above, so these fields end up pointing to the
		// same views.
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

		databaseText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);

		databaseImage.setImageResource(R.drawable.brandsnew_active);

		// Every tab handler below follows the same steps: highlight its own label and icon, dim
		// the other four, then start its screen without finishing this one.
		feedLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

				Intent i = new Intent(JuicesWeCarryTypes.this, HomeScreen.class);
				startActivity(i);
			}
		});

		// Starts BrandSelectionMenu even though the database tab is already highlighted on this
		// screen.
		databaseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

				Intent i = new Intent(JuicesWeCarryTypes.this,
						BrandSelectionMenu.class);
				startActivity(i);
			}
		});

		postLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

				Intent i = new Intent(JuicesWeCarryTypes.this, PostScreen.class);
				startActivity(i);
			}
		});

		localShopLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

				Intent i = new Intent(JuicesWeCarryTypes.this, LocalVapeShops.class);
				startActivity(i);
			}
		});

		menuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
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

				Intent i = new Intent(JuicesWeCarryTypes.this, MenuOption.class);
				startActivity(i);
			}
		});
	}
}
