/*
 * Handles a tap on the Store Info entry of the MenuOption side menu. onClick gives this entry the
 * selector background and white text, and returns the other listed entries to white backgrounds,
 * idle icons and the inactive text color. It then starts the StoreInfo activity with no extras.
 * Like the other menu handlers, it holds no state beyond the MenuOption it writes into.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.storeinfo.StoreInfo;

/**
 * Holds only the MenuOption whose view fields it rewrites on each tap.
 */
final class StoreInfoClickListener implements View.OnClickListener {
	final MenuOption menuOption;

	StoreInfoClickListener(MenuOption menuoption) {
		menuOption = menuoption;
	}

	@Override
	public final void onClick(View view) {
		// Highlight the selected menu entry and reset all the others
		menuOption.storeInfoLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		menuOption.storeInfoText.setTextColor(Color.WHITE);

		// Setting a color replaces any selector drawable an
		// earlier click left on a layout. storeInfoLayout is absent from these resets so its
		// highlight stays.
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
		menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
		menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
		menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);
		// facebookLayout comes last here, but order within these resets has no effect, since each
		// call touches a different view.
		menuOption.facebookLayout.setBackgroundColor(Color.WHITE);

		// Idle icons for the other entries; storeInfoImage is not among them, and the twitter,
		// instagram, website and follow-us entries get no icon reset.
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
		menuOption.featuredProductImage
				.setBackgroundResource(R.drawable.featured);
		menuOption.topTenJuiceImage
				.setBackgroundResource(R.drawable.top_ten_juices);
		menuOption.grimmGreenImage
				.setBackgroundResource(R.drawable.grim_green_inactive);
		menuOption.juiceFinderImage
				.setBackgroundResource(R.drawable.juice_finder);
		menuOption.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		menuOption.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		menuOption.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
		menuOption.forRetailerImage
				.setBackgroundResource(R.drawable.for_retailer);
		menuOption.vapeSwagImage
				.setBackgroundResource(R.drawable.vape_boss_swag);
		menuOption.prefferedImage
				.setBackgroundResource(R.drawable.preffered_shop);
		// fb_inactive pairs with the fb_active icon that FacebookClickListener sets.
		menuOption.facebookImage
				.setBackgroundResource(R.drawable.fb_inactive);

		// Every entry listed here takes #37a5af; storeInfoText is left out because it was set to
		// white above.
		menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.featuredProductText
				.setTextColor(Color.parseColor("#37a5af"));
		menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.prefferedText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));

		// No store-info reset appears among these groups, unlike the other handlers, because this
		// entry is the selected one.
		menuOption.staffSpecialImage
				.setBackgroundResource(R.drawable.special);
		menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
		
		menuOption.staffFavouriteImage
				.setBackgroundResource(R.drawable.staff);
		menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
		menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
		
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

		// The explicit Intent carries no extras, so StoreInfo gets nothing from the menu. Like the
		// other launches, this comes after the restyling, so a failed start leaves the menu
		// already showing Store Info as selected.
		Intent intent = new Intent(menuOption, StoreInfo.class);
		menuOption.startActivity(intent);

	}
}
