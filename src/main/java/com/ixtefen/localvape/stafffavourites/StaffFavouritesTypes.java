package com.ixtefen.localvape.stafffavourites;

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
import com.ixtefen.localvape.staffspecial.StaffSpecialItems;

/**
 * Chooser of the staff favourites: juice, mods or atomizers. Each opens the specials list
 * (StaffSpecialItems) with the staff favourites task, under the bottom tab bar where the menu tab
 * is the current one.
 */
public class StaffFavouritesTypes extends Activity {

	ImageView juiceImage,modImage,atomImage;
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText,titleText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newonejuiceatommod_activity);

		titleText=(TextView)findViewById(R.id.titlename);
		titleText.setText("Staff Favorites");

		juiceImage=(ImageView)findViewById(R.id.imagejuiceselection);
		modImage=(ImageView)findViewById(R.id.imagemodselection);
		atomImage=(ImageView)findViewById(R.id.imageatomselection);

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

		juiceImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openFavourites("juice");
			}
		});
		modImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openFavourites("mods");
			}
		});
		atomImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				openFavourites("atomizers");
			}
		});

		// Each tab highlights itself, dims the other four and opens its screen; onResume puts the
		// menu tab back on return.
		feedLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(feedText, feedImage, R.drawable.feeds_active);
				startActivity(new Intent(StaffFavouritesTypes.this, HomeScreen.class));
			}
		});
		databaseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(databaseText, databaseImage, R.drawable.brandsnew_active);
				startActivity(new Intent(StaffFavouritesTypes.this, BrandSelectionMenu.class));
			}
		});
		postLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(postText, postImage, R.drawable.posts_active);
				startActivity(new Intent(StaffFavouritesTypes.this, PostScreen.class));
			}
		});
		localShopLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(localShopText, localShopImage, R.drawable.local_shop_active);
				startActivity(new Intent(StaffFavouritesTypes.this, BookingAvailablity.class));
			}
		});
		menuLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				highlight(menuText, menuImage, R.drawable.more_active);
				startActivity(new Intent(StaffFavouritesTypes.this, MenuOption.class));
			}
		});
	}

	/**
	 * The "typees" values are the ones StaffSpecialAdapter and StaffSpecialLoader compare against.
	 */
	private void openFavourites(String type) {
		Intent intent=new Intent(StaffFavouritesTypes.this, StaffSpecialItems.class);
		intent.putExtra("typees", type);
		intent.putExtra("task", "getCustStaffFavorites");
		startActivity(intent);
	}

	/**
	 * Marks one tab active (teal text, active icon) and resets the other four.
	 */
	private void highlight(TextView text, ImageView image, int activeIcon) {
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
		text.setTextColor(Color.parseColor("#007078"));
		image.setImageResource(activeIcon);
	}

	@Override
	protected void onResume() {
		super.onResume();
		highlight(menuText, menuImage, R.drawable.more_active);
	}
}
