/*
 * Shows one kind of the shop's specials or staff favourites, chosen by the "typees" and "task"
 * extras, under the bottom tab bar. onCreate reads the extras, sets the title and wires the row
 * and tab clicks. onResume starts a StaffSpecialLoader each time the screen returns and marks the
 * menu tab again. A row click reads the items list and opens the detail screen that matches type.
 */
package com.ixtefen.localvape.staffspecial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.PostScreen;
import com.ixtefen.localvape.util1.NetworkUtil;

import java.util.ArrayList;

/**
 * Lists the shop's specials of one kind ("typees": juice, mods or atomizers) under the bottom tab
 * bar. StaffFavouritesTypes opens it with the "task" extra of the staff favourites, so the same
 * list shows those. A row opens the product's detail screen.
 */
public class StaffSpecialItems extends Activity {

	ListView listView;
	/**
	 * The "typees" extra: "juice", "mods" or "atomizers" picks the screen a row opens; with any
	 * other value a row click does nothing.
	 */
	String type;
	/**
	 * API task name: the "task" extra, or "getCustStaffSpecials" when none is sent.
	 */
	String task;
	Dialog dialog;
	/**
	 * Holds StaffSpecialItem objects; StaffSpecialLoader replaces it on every load.
	 */
	ArrayList items;
	/**
	 * The five bottom tabs; the layout, text and image at the same place in each list belong to
	 * one tab.
	 */
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText,titleText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myfavouriteitemsdetails_activity);

		type=getIntent().getStringExtra("typees");
		task=getIntent().getStringExtra("task");
		if(task==null)
			task="getCustStaffSpecials";

		titleText=(TextView)findViewById(R.id.textView1);
		// Only the default specials task is titled "Specials"; any other task, such as the
		// favourites one, is titled "Staff Favorites".
		titleText.setText(task.equals("getCustStaffSpecials") ? "Specials" : "Staff Favorites");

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
		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);

		listView=(ListView)findViewById(R.id.listmyfavouriteitemss);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes items, the list the loader built the adapter from.
				StaffSpecialItem item=(StaffSpecialItem)items.get(position);
				// Juice rows open the flavour screen with the item id as brand id, the color id as
				// type id, and the item's name as typename.
				if(type.equals("juice")){
					Intent intent=new Intent(StaffSpecialItems.this, TypeActivity.class);
					intent.putExtra("brandidd", item.getItemId());
					intent.putExtra("typeidd", item.getColorId());
					intent.putExtra("typename", item.getName());
					intent.putExtra("way", "more");
					startActivity(intent);
				}
				// Mods rows send the same two ids under the same keys, without a name.
				if(type.equals("mods")){
					Intent intent=new Intent(StaffSpecialItems.this, ModColorDescription.class);
					intent.putExtra("brandidd", item.getItemId());
					intent.putExtra("typeidd", item.getColorId());
					intent.putExtra("way", "more");
					startActivity(intent);
				}
				// The atomizer detail screen reads its ids under its own "atom" keys.
				if(type.equals("atomizers")){
					Intent intent=new Intent(StaffSpecialItems.this, AtomizerColorDescription.class);
					intent.putExtra("atombrandidd", item.getItemId());
					intent.putExtra("atomtypeidd", item.getColorId());
					intent.putExtra("way", "more");
					startActivity(intent);
				}
			}
		});

		// Each tab highlights itself, dims the other four and opens its screen; onResume puts the
		// menu tab back on return.
		feedLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(feedText, feedImage, R.drawable.feeds_active);
				startActivity(new Intent(StaffSpecialItems.this, HomeScreen.class));
			}
		});
		databaseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(databaseText, databaseImage, R.drawable.brandsnew_active);
				startActivity(new Intent(StaffSpecialItems.this, BrandSelectionMenu.class));
			}
		});
		postLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(postText, postImage, R.drawable.posts_active);
				startActivity(new Intent(StaffSpecialItems.this, PostScreen.class));
			}
		});
		localShopLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(localShopText, localShopImage, R.drawable.local_shop_active);
				startActivity(new Intent(StaffSpecialItems.this, BookingAvailablity.class));
			}
		});
		menuLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(menuText, menuImage, R.drawable.more_active);
				startActivity(new Intent(StaffSpecialItems.this, MenuOption.class));
			}
		});
	}

	/**
	 * Marks one tab active (teal text, active icon) and resets the other four.
	 */
	private void highlight(TextView text, ImageView image, int activeIcon) {
		// Every tab is reset first, so after the call only the tab passed in shows as active.
		feedText.setTextColor(Color.DKGRAY);
		databaseText.setTextColor(Color.DKGRAY);
		postText.setTextColor(Color.DKGRAY);
		localShopText.setTextColor(Color.DKGRAY);
		menuText.setTextColor(Color.DKGRAY);
		feedImage.setImageResource(R.drawable.feeds_inactive);
		databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		postImage.setImageResource(R.drawable.posts_inactive);
		localShopImage.setImageResource(R.drawable.local_shop_inactive);
		menuImage.setImageResource(R.drawable.more_inactive);
		// Example: highlight(menuText, menuImage, R.drawable.more_active) leaves four grey tabs
		// with inactive icons and a teal menu tab with its active icon.
		text.setTextColor(Color.parseColor("#007078"));
		image.setImageResource(activeIcon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume; without network only the message is shown.
		if (NetworkUtil.isNetworkAvailable(this)) {
			// A new task each time, because an AsyncTask can run only once; coming back from a
			// detail or tab screen therefore fetches the list again.
			new StaffSpecialLoader(this).execute();
		} else {
			NetworkUtil.showNetworkError(this);
		}
		// A tab click leaves its own tab highlighted when it opens another screen; on return the
		// menu tab is marked again, whichever tab was tapped.
		highlight(menuText, menuImage, R.drawable.more_active);
	}
}
