/*
 * Entry screen for "My Wish List". Its three category images open WishListItems with "juice",
 * "mods" or "atomizers" in the "typees" extra, and a five-tab bottom bar leads to other areas of
 * the app. A tab click gives its own label the accent color #007078 and an active icon, turns the
 * other four grey with inactive icons, and then starts that tab's activity. This screen belongs to
 * the menu tab. onCreate, onResume and onBackPressed all put the bar back into the menu-active
 * state, so a highlight set by a tab click lasts only until this screen resumes. The class keeps
 * no state beyond its view references.
 */
package com.ixtefen.localvape.wishlist;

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

public class WishTypes extends Activity {

	/**
	 * The layouts, labels and icons for each tab share a naming prefix: feed, database, post,
	 * localShop and menu. The click handlers and the reset code style them by these groups.
	 */
	LinearLayout feedLayout, databaseLayout, postLayout, localShopLayout,
			menuLayout;
	TextView feedText, databaseText, postText, localShopText, menuText;
	ImageView feedImage, databaseImage, postImage, localShopImage, menuImage;
	TextView titleText;
	ImageView juiceImage, modsImage, atomizersImage;

	/**
	 * super.onBackPressed and finish both close the activity. The menu-tab styling that follows
	 * repeats onResume on views that are being closed.
	 */
	@Override
	public void onBackPressed() {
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
		// The layout must contain every id looked up below. If an id is missing, findViewById
		// returns null and the following setText or setImageResource call throws.
		setContentView(R.layout.newonejuiceatommod_activity);

		titleText = (TextView) findViewById(R.id.titlename);
		titleText.setText("My Wish List");
		juiceImage = (ImageView) findViewById(R.id.imagejuiceselection);
		modsImage = (ImageView) findViewById(R.id.imagemodselection);
		atomizersImage = (ImageView) findViewById(R.id.imageatomselection);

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
		// Only the menu tab is styled in onCreate. onResume, which runs right after it, sets the
		// other four tabs as well.
		menuText.setTextColor(Color.parseColor("#007078"));

		feedImage = (ImageView) findViewById(R.id.feedimg);
		databaseImage = (ImageView) findViewById(R.id.databaseimg);
		postImage = (ImageView) findViewById(R.id.postimg);
		localShopImage = (ImageView) findViewById(R.id.localshopimg);
		menuImage = (ImageView) findViewById(R.id.menuimg);
		menuImage.setImageResource(R.drawable.more_active);

		juiceImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The "typees" key and the lowercase values must match those that DeleteWishTask
				// sends when it reopens WishListItems. No flags are set here, so each tap opens a
				// new WishListItems instance.
				Intent i = new Intent(WishTypes.this, WishListItems.class);
				i.putExtra("typees", "juice");
				startActivity(i);
			}
		});

		modsImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(WishTypes.this, WishListItems.class);
				i.putExtra("typees", "mods");
				startActivity(i);

			}
		});

		atomizersImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(WishTypes.this, WishListItems.class);
				i.putExtra("typees", "atomizers");
				startActivity(i);
			}
		});

		// The highlight is applied before the new screen starts. It stays on this activity's views
		// until onResume resets them when the user comes back.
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

				// This activity is not finished, so it stays in the back stack under HomeScreen.
				Intent n1 = new Intent(WishTypes.this, HomeScreen.class);
				startActivity(n1);

			}
		});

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

				// Opens the brand browser on top of this screen. The database tab's highlight is
				// undone by onResume when the user returns.
				Intent n2 = new Intent(WishTypes.this,
						BrandSelectionMenu.class);
				startActivity(n2);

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

				// Opens the post screen, with the same styling order as the other tabs: highlight
				// first, then startActivity.
				Intent i3 = new Intent(WishTypes.this, PostScreen.class);
				startActivity(i3);

			}
		});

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

				// Opens the local shop screen, with the same styling order as the other tabs.
				Intent i4 = new Intent(WishTypes.this, BookingAvailablity.class);
				startActivity(i4);

			}
		});

		// The menu tab is already the highlighted one, but clicking it still starts MenuOption on
		// top of this screen.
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

				Intent m = new Intent(WishTypes.this, MenuOption.class);
				startActivity(m);
			}
		});

	}

	/**
	 * Resets all ten tab views to the menu-active state every time the screen returns to the
	 * foreground, including right after onCreate.
	 */
	@Override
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
