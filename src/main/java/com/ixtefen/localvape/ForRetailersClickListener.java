/*
 * Handles a tap on the For Retailers entry of the MenuOption side menu. onClick restyles the
 * shared menu views so this entry gets the selector background and white text, while the other
 * entries it lists go back to white backgrounds, idle icons and the inactive text color. It then
 * starts BuildGuide with a fixed retailer URL. Unlike the Facebook handler it reads no data from
 * MenuOption and shows no dialog, so each tap ends in startActivity.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

/**
 * Holds only the MenuOption whose view fields it rewrites; nothing else survives between taps.
 */
final class ForRetailersClickListener implements View.OnClickListener {
	final MenuOption menuOption;

	ForRetailersClickListener(MenuOption menuoption) {
		menuOption = menuoption;
	}

	@Override
	public final void onClick(View view) {
		// Highlight the selected menu entry and reset all the others
		menuOption.forRetailerImage
				.setBackgroundResource(R.drawable.for_retailer_inactive);
		menuOption.forRetailerLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		// parseColor("#ffffff") yields the same int as Color.WHITE, which the other handlers use
		// for the selected text.
		menuOption.forRetailerText.setTextColor(Color.parseColor("#ffffff"));

		// Setting a color replaces any selector drawable
		// an earlier click left on the layout.
		menuOption.homeLayout.setBackgroundColor(Color.WHITE);
		menuOption.ohmsLawLayout.setBackgroundColor(Color.WHITE);
		menuOption.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
		menuOption.notesLayout.setBackgroundColor(Color.WHITE);
		menuOption.myWishlistLayout.setBackgroundColor(Color.WHITE);
		menuOption.logoutLayout.setBackgroundColor(Color.WHITE);
		menuOption.latestReviewLayout.setBackgroundColor(Color.WHITE);
		menuOption.newLayout.setBackgroundColor(Color.WHITE);
		menuOption.featuredProductLayout.setBackgroundColor(Color.WHITE);
		menuOption.topJuiceLayout.setBackgroundColor(Color.WHITE);
		menuOption.grimmGreenLayout.setBackgroundColor(Color.WHITE);
		menuOption.juiceFinderLayout.setBackgroundColor(Color.WHITE);
		menuOption.buildGuideLayout.setBackgroundColor(Color.WHITE);
		menuOption.myFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeNewsLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeWikiLayout.setBackgroundColor(Color.WHITE);
		menuOption.tutorialLayout.setBackgroundColor(Color.WHITE);
		// facebookLayout is reset here too; forRetailerLayout is the one layout in this group left
		// with its selector.
		menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
		menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);

		menuOption.homeImage.setBackgroundResource(R.drawable.home);
		menuOption.latestReviewImage
				.setBackgroundResource(R.drawable.latest_reviews);
		menuOption.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		menuOption.notesImage.setBackgroundResource(R.drawable.my_notes);
		menuOption.myWishlistImage
				.setBackgroundResource(R.drawable.wish_listmenu);
		menuOption.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		menuOption.logoutImage.setBackgroundResource(R.drawable.log_out);
		menuOption.newImage.setBackgroundResource(R.drawable.new_product);
		menuOption.featuredProductImage.setBackgroundResource(R.drawable.featured);
		menuOption.topTenJuiceImage
				.setBackgroundResource(R.drawable.top_ten_juices);
		menuOption.grimmGreenImage
				.setBackgroundResource(R.drawable.grim_green_inactive);
		menuOption.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
		menuOption.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		menuOption.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		menuOption.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
		// fb_inactive is the Facebook icon's idle state, paired with the fb_active that
		// FacebookClickListener sets.
		menuOption.facebookImage
				.setBackgroundResource(R.drawable.fb_inactive);
		menuOption.vapeSwagImage
				.setBackgroundResource(R.drawable.vape_boss_swag);
		menuOption.prefferedImage
				.setBackgroundResource(R.drawable.preffered_shop);

		// forRetailerText is absent from this list because it was set to white above; each other
		// entry takes the inactive color #37a5af.
		menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.facebookText
				.setTextColor(Color.parseColor("#37a5af"));
		menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myJuiceBoxText
				.setTextColor(Color.parseColor("#37a5af"));
		menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myWishlistText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.prefferedText.setTextColor(Color
				.parseColor("#37a5af"));
		menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		
		// The staff, store, social and notification entries get the same reset: idle icon where
		// one is set, white layout, inactive text color.
		menuOption.staffSpecialImage
				.setBackgroundResource(R.drawable.special);
		menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.staffFavouriteImage
		.setBackgroundResource(R.drawable.staff);
		menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.storeInfoImage
		.setBackgroundResource(R.drawable.storeinfo);
		menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
		menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
		menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.instagramLayout.setBackgroundColor(Color.WHITE);
		menuOption.instagramText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.websiteLayout.setBackgroundColor(Color.WHITE);
		menuOption.websiteText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
		menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.notificationImage
		.setBackgroundResource(R.drawable.notification_inactive);
		menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
		menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));

		// The URL is a constant, so no check comes before startActivity, unlike the Facebook
		// handler. source labels the entry, and way carries the same "more" value the other
		// handlers send.
		Intent intent = new Intent(menuOption, BuildGuide.class);
		intent.putExtra("linkurls",
				"http://retail.example/app-program/");
		intent.putExtra("source", "For Retailers");
		intent.putExtra("way", "more");
		// Runs after all the restyling, so an ActivityNotFoundException here would leave the menu
		// already showing this entry as selected.
		menuOption.startActivity(intent);

	}
}
