/*
 * Handles a tap on the Vape Swag entry of the MenuOption side menu. onClick swaps this entry's
 * icon, gives its layout the selector background and its text white, and restores the other listed
 * entries to white backgrounds, idle icons and the inactive text color. It then starts BuildGuide
 * with a fixed shop URL. The flow matches ForRetailersClickListener except for the entry it
 * highlights and the extras it sends.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

/**
 * Keeps no state beyond the MenuOption it is built with.
 */
final class VapeSwagClickListener implements View.OnClickListener
{
    final MenuOption menuOption;
    
    VapeSwagClickListener(MenuOption menuoption)
    {
        menuOption = menuoption;
    }

    @Override
    public final void onClick(View view)
    {
		// Highlight the selected menu entry and reset all the others
		menuOption.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag_inactive);
		menuOption.vapeSwagLayout.setBackgroundResource(R.drawable.selectorss_bg);
		menuOption.vapeSwagText.setTextColor(Color.WHITE);

		// setBackgroundColor(Color.WHITE) swaps any drawable for a solid white fill. This clears
		// the selector left by whichever entry was chosen before. forRetailerLayout is reset here
		// because it is not the selected entry in this handler.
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
		menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
		menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
		menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);
		

		// Idle icons; vapeSwagImage is skipped because it now shows its selected drawable. The
		// twitter, instagram, website and follow-us entries get no icon reset.
		menuOption.homeImage.setBackgroundResource(R.drawable.home);
		menuOption.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
		menuOption.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
		menuOption.notesImage.setBackgroundResource(R.drawable.my_notes);
		menuOption.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
		menuOption.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
		menuOption.logoutImage.setBackgroundResource(R.drawable.log_out);
		menuOption.newImage.setBackgroundResource(R.drawable.new_product);
		menuOption.featuredProductImage.setBackgroundResource(R.drawable.featured);
		menuOption.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
		menuOption.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
		menuOption.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
		menuOption.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
		menuOption.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
		menuOption.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
		menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
		menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
		menuOption.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
		// fb_inactive pairs with the fb_active icon that FacebookClickListener sets.
		menuOption.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
		menuOption.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);

		// vapeSwagText is absent from this list because it was set to white above; every listed
		// entry takes #37a5af.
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
		menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.prefferedText.setTextColor(Color.parseColor("#37a5af"));
		menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
		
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
    
	// linkurls carries the fixed shop URL and source the label for this entry. way is the same
	// "more" value that ForRetailersClickListener and FacebookClickListener send.
	Intent intent = new Intent(menuOption, BuildGuide.class);
	intent.putExtra("linkurls","https://shop.example/market/store");
	intent.putExtra("source","Swag Shop");
	intent.putExtra("way", "more");
	// Comes after all the restyling, so if the start fails, the menu already shows Vape Swag as
	// selected.
	menuOption.startActivity(intent);
    
    }
}
