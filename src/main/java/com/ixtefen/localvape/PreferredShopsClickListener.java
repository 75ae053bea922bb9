/*
 * Marks the preferred shops row of the MenuOption side menu as selected and then opens the
 * PrefferedShopsItems screen. onClick highlights this row's icon, background and white label. It
 * then resets every other row to a white background, default icon and teal (#37a5af) label. The
 * views are fields of the shared MenuOption, which each sibling listener restyles the same way, so
 * only the row clicked last stays highlighted. No extras are passed to the started screen.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.prefferedshops.PrefferedShopsItems;

final class PreferredShopsClickListener implements View.OnClickListener {
	/**
	 * Shared menu screen. Its view fields are restyled here, and it acts as the Context that
	 * starts the next screen.
	 */
	final MenuOption menu;
	
	PreferredShopsClickListener(MenuOption option) {
		this.menu = option;
	}

	/**
	 * The View argument is unused, so the outcome does not depend on which view was tapped.
	 */
	@Override
	public final void onClick(View v) {
		// The selected row shows preffered_shop_inactive, while the unselected state set by the
		// other listeners is preffered_shop.
		this.menu.prefferedImage
				.setBackgroundResource(R.drawable.preffered_shop_inactive);
		
		// setBackgroundResource installs the selector drawable. The other rows' setBackgroundColor
		// calls replace any such drawable with plain white.
		this.menu.prefferedLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		this.menu.prefferedText.setTextColor(Color.parseColor("#ffffff"));
		
		// Every row but the preferred shops row is reset. Including this row here would wipe the
		// highlight applied just above.
		this.menu.homeLayout.setBackgroundColor(Color.WHITE);
		this.menu.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
		this.menu.notesLayout.setBackgroundColor(Color.WHITE);
		this.menu.myWishlistLayout.setBackgroundColor(Color.WHITE);
		this.menu.myFavouriteLayout.setBackgroundColor(Color.WHITE);
		this.menu.logoutLayout.setBackgroundColor(Color.WHITE);
		this.menu.latestReviewLayout.setBackgroundColor(Color.WHITE);
		this.menu.newLayout.setBackgroundColor(Color.WHITE);
		this.menu.featuredProductLayout.setBackgroundColor(Color.WHITE);
		this.menu.grimmGreenLayout.setBackgroundColor(Color.WHITE);
		this.menu.juiceFinderLayout.setBackgroundColor(Color.WHITE);
		this.menu.buildGuideLayout.setBackgroundColor(Color.WHITE);
		this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeNewsLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeWikiLayout.setBackgroundColor(Color.WHITE);
		this.menu.tutorialLayout.setBackgroundColor(Color.WHITE);
		this.menu.forRetailerLayout.setBackgroundColor(Color.WHITE);
		this.menu.facebookLayout.setBackgroundColor(Color.WHITE);
		this.menu.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		this.menu.topJuiceLayout.setBackgroundColor(Color.WHITE);
		
		// Default icons for the other rows. Grimm Green returns to grim_green_inactive and
		// Facebook to fb_inactive, their unselected drawables.
		this.menu.homeImage.setBackgroundResource(R.drawable.home);
		this.menu.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		this.menu.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		this.menu.notesImage.setBackgroundResource(R.drawable.my_notes);
		this.menu.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		this.menu.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		this.menu.logoutImage.setBackgroundResource(R.drawable.log_out);
		this.menu.newImage.setBackgroundResource(R.drawable.new_product);
		this.menu.featuredProductImage.setBackgroundResource(R.drawable.featured);
		this.menu.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
		this.menu.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
		this.menu.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
		this.menu.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		this.menu.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		this.menu.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		this.menu.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		this.menu.tutorialImage.setBackgroundResource(R.drawable.tutorial);
		this.menu.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
		this.menu.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
		this.menu.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
		
		// The same hex string is parsed per call into one teal int shared by all unselected
		// labels.
		this.menu.homeText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.newText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.tutorialText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.facebookText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.logoutText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.notesText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		
		// The staff, store info and notification rows are reset as icon, background and text
		// groups. The twitter, instagram, website and followUs rows only get background and text.
		this.menu.staffSpecialImage.setBackgroundResource(R.drawable.special);
		this.menu.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		this.menu.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
		this.menu.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		this.menu.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
		this.menu.storeInfoLayout.setBackgroundColor(Color.WHITE);
		this.menu.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.twitterLayout.setBackgroundColor(Color.WHITE);
		this.menu.twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.instagramLayout.setBackgroundColor(Color.WHITE);
		this.menu.instagramText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.websiteLayout.setBackgroundColor(Color.WHITE);
		this.menu.websiteText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.followUsLayout.setBackgroundColor(Color.WHITE);
		this.menu.followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		this.menu.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
		this.menu.notificationLayout.setBackgroundColor(Color.WHITE);
		this.menu.notificationText.setTextColor(Color.parseColor("#37a5af"));
		
		// A plain explicit Intent with no extras. PrefferedShopsItems gets no data from this click
		// and is started on top of the menu screen after the restyling.
		Intent intent = new Intent(this.menu, PrefferedShopsItems.class);
		this.menu.startActivity(intent);
	}
}
