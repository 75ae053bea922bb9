/*
 * Shows the specials screen, where three images open StaffSpecialItems with an extra named
 * "typees" set to "juice", "mods" or "atomizers". These are the type strings the loader and
 * adapter compare against. A bottom bar of five tabs (feed, brands, posts, local shop and menu)
 * leads to other screens. Each tab click first highlights its own tab and greys the rest, then
 * starts that tab's activity. This screen belongs to the menu tab, so onCreate, onResume and
 * onBackPressed each mark the menu tab as the highlighted one.
 */
package com.ixtefen.localvape.staffspecial;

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

public class StaffSpecialTypes extends Activity {

	/**
	 * The three product entry points; each click starts a new StaffSpecialItems for its type.
	 */
	ImageView juiceImage,modImage,atomImage;

	/**
	 * Bottom-bar tabs. Each LinearLayout takes the click, and its TextView and ImageView are
	 * recoloured and swapped to show which tab is active.
	 */
	LinearLayout feedLayout,databaseLayout,postLayout,localShopLayout,menuLayout;
	TextView feedText,databaseText,postText,localShopText,menuText,titleText;
	ImageView feedImage,databaseImage,postImage,localShopImage,menuImage;

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
		// After the activity is finished, the bar is set to the menu-highlighted state, the same
		// state onResume sets.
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
		// The views below are looked up from this layout into fields that onResume and every click
		// handler use, so this lookup must happen first.
		setContentView(R.layout.newonejuiceatommod_activity);

		titleText=(TextView)findViewById(R.id.titlename);
		titleText.setText("Specials");

		juiceImage= (ImageView) findViewById(R.id.imagejuiceselection);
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
		// At creation only the menu tab is highlighted here. The other tabs keep the look the
		// layout gives them until onResume, which runs after onCreate, greys them explicitly.
		menuText.setTextColor(Color.parseColor("#007078"));

		feedImage=(ImageView)findViewById(R.id.feedimg);
		databaseImage=(ImageView)findViewById(R.id.databaseimg);
		postImage=(ImageView)findViewById(R.id.postimg);
		localShopImage=(ImageView)findViewById(R.id.localshopimg);
		menuImage=(ImageView)findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		
		juiceImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The three product handlers differ only in the "typees" value passed along.
				Intent productSelectionIntent = new Intent(StaffSpecialTypes.this , StaffSpecialItems.class);
				productSelectionIntent.putExtra("typees","juice");
				StaffSpecialTypes.this.startActivity(productSelectionIntent);

			}
		});
		
		modImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent productSelectionIntent = new Intent(StaffSpecialTypes.this , StaffSpecialItems.class);
				productSelectionIntent.putExtra("typees","mods");
				StaffSpecialTypes.this.startActivity(productSelectionIntent);

			}
		});
		
		atomImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				Intent productSelectionIntent = new Intent(StaffSpecialTypes.this , StaffSpecialItems.class);
				productSelectionIntent.putExtra("typees","atomizers");
				StaffSpecialTypes.this.startActivity(productSelectionIntent);

			}
		});

		// The five tab handlers follow one pattern: highlight their own text and icon, grey the
		// other four, then start the target. The highlight lasts only until the user comes back,
		// because onResume resets the bar to the menu tab.
		feedLayout.setOnClickListener(new OnClickListener() {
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


				// The feed tab opens HomeScreen.
				Intent home  = new Intent(StaffSpecialTypes.this,HomeScreen.class);
				startActivity(home);

			}
		});


		databaseLayout.setOnClickListener(new OnClickListener() {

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



				// The brands tab, drawn with the database views and brandsnew icons, opens
				// BrandSelectionMenu.
				Intent databaseIntent  = new Intent(StaffSpecialTypes.this,BrandSelectionMenu.class);
				startActivity(databaseIntent);
			}
		});


		postLayout.setOnClickListener(new OnClickListener() {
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


				// The posts tab opens PostScreen.
				Intent postIntent  = new Intent(StaffSpecialTypes.this,PostScreen.class);
				startActivity(postIntent);
			}
		});

		localShopLayout.setOnClickListener(new OnClickListener() {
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


				// The local shop tab opens BookingAvailablity.
				Intent localShopIntent  = new Intent(StaffSpecialTypes.this,BookingAvailablity.class);
				startActivity(localShopIntent);
			}
		});


		// The menu tab sets the same highlighted state this screen already shows, then still opens
		// MenuOption.
		menuLayout.setOnClickListener(new OnClickListener() {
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

				Intent profile  = new Intent(StaffSpecialTypes.this,MenuOption.class);
				startActivity(profile);				

			}
		});

	
	}
	
	@Override
	protected void onResume() {
		// Runs after onCreate and on every return from an activity started here. Whichever tab was
		// tapped last is cleared, and the menu tab is marked active again.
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
