/*
 * Marks the top ten juices row of the MenuOption side menu as selected and then opens the
 * TopTenJuiceItems screen. onClick highlights this row's icon, background and white label. It then
 * resets each other row to a white background, default icon and teal (#37a5af) label. The views
 * are fields of the shared MenuOption, which the other row listeners restyle the same way, so only
 * the row clicked last remains highlighted. The new screen is started without extras.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.toptenjuice.TopTenJuiceItems;

final class TopTenJuiceClickListener implements View.OnClickListener {
	/**
	 * Menu screen whose view fields are restyled and which is used as the Context to start
	 * TopTenJuiceItems.
	 */
	final MenuOption menu;
	
	TopTenJuiceClickListener(MenuOption option) {
		this.menu = option;
	}

	/**
	 * The View parameter is never read; all effects come from the stored menu reference.
	 */
	@Override
	public final void onClick(View v) {
		// The selected state uses top_ten_juices_inactive, and the unselected state set by the
		// other listeners is top_ten_juices.
		this.menu.topTenJuiceImage
				.setBackgroundResource(R.drawable.top_ten_juices_inactive);
		
		// The selector drawable marks this row. The white colours set on the other rows replace
		// any such drawable they held from an earlier click.
		this.menu.topJuiceLayout.setBackgroundResource(R.drawable.selectorss_bg);
		this.menu.topJuiceText.setTextColor(Color.parseColor("#ffffff"));
		
		// This row is left out of the reset lists, so its highlight survives the rest of the
		// method. Adding a new menu row means adding its reset here and in every sibling listener.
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
		this.menu.prefferedLayout.setBackgroundColor(Color.WHITE);
		
		// Unselected icons for the other rows. Grimm Green goes back to grim_green_inactive and
		// Facebook to fb_inactive.
		this.menu.homeImage.setBackgroundResource(R.drawable.home);
		this.menu.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		this.menu.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		this.menu.notesImage.setBackgroundResource(R.drawable.my_notes);
		this.menu.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		this.menu.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		this.menu.logoutImage.setBackgroundResource(R.drawable.log_out);
		this.menu.newImage.setBackgroundResource(R.drawable.new_product);
		this.menu.featuredProductImage.setBackgroundResource(R.drawable.featured);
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
		this.menu.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
		
		// Each line parses the same hex string again, giving one fixed teal int for every
		// unselected label.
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
		this.menu.prefferedText.setTextColor(Color.parseColor("#37a5af"));
		this.menu.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		
		// The staff, store info and notification rows get icon, background and text reset. The
		// social and website rows below have no icon handled, only background and text.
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
		
		// An explicit Intent with no extras, started from the menu screen once every row already
		// shows the new selection.
		Intent intent = new Intent(this.menu, TopTenJuiceItems.class);
		this.menu.startActivity(intent);
	}
}
