/*
 * Handles a tap on the Latest Reviews entry of MenuOption's side menu. It highlights that row,
 * returns each other named row to its unselected icon, white background and teal label, then opens
 * NewLatestReviewItems. Only MenuOption's views are changed; the listener keeps no state. Unlike
 * the Home listener, it does not finish MenuOption, so the restyled menu remains underneath the
 * new screen.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.latestreviews.NewLatestReviewItems;

/**
 * Package-private and final; one instance is built around the MenuOption whose menu it restyles.
 */
final class LatestReviewsClickListener implements View.OnClickListener {
    /**
     * Supplies both the views to restyle and the Context for the Intent. Every view field used
     * below must be assigned before a click arrives, or the first call on a null view throws
     * NullPointerException.
     */
    final MenuOption menuOption;

    LatestReviewsClickListener(MenuOption menuOption) {
        this.menuOption = menuOption;
    }

    /**
     * Called by Android on the main thread per tap. The View argument is unused, so attaching this
     * listener to a different view gives the same effect.
     */
    @Override
    public final void onClick(View view) {
        // The latest_reviews_inactive icon, selectorss_bg and white text mark this row as
        // selected. latestReviewLayout is kept out of the reset block below, because
        // setBackgroundColor(Color.WHITE) there would replace the selector.
        this.menuOption.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews_inactive);
        this.menuOption.latestReviewLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menuOption.latestReviewText.setTextColor(Color.parseColor("#ffffff"));
        // Assigning a color background also discards a
        // selectorss_bg that another listener set earlier.
        this.menuOption.homeLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notesLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myWishlistLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.logoutLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.newLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.featuredProductLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.topJuiceLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.grimmGreenLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceFinderLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.buildGuideLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeNewsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeWikiLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.tutorialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);
        // Home's unselected icon is home; home_inactive is the one the Home listener shows when
        // Home is selected. latestReviewImage is absent from this block because resetting it here
        // would overwrite the selected icon set above.
        this.menuOption.homeImage.setBackgroundResource(R.drawable.home);
        this.menuOption.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
        this.menuOption.notesImage.setBackgroundResource(R.drawable.my_notes);
        this.menuOption.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
        this.menuOption.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
        this.menuOption.logoutImage.setBackgroundResource(R.drawable.log_out);
        this.menuOption.newImage.setBackgroundResource(R.drawable.new_product);
        this.menuOption.featuredProductImage.setBackgroundResource(R.drawable.featured);
        this.menuOption.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
        this.menuOption.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
        this.menuOption.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
        this.menuOption.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
        this.menuOption.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
        this.menuOption.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
        this.menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
        this.menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
        // Every reset label gets #37a5af, while the selected label above gets #ffffff.
        // Color.parseColor parses the literal on each call and throws IllegalArgumentException on
        // a malformed string.
        this.menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.prefferedText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
        // The staff special, store info and staff favourite rows are reset as icon, background and
        // text together. The order among the resets is free, since each call touches a different
        // view.
        this.menuOption.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        // The four social rows (Twitter, Instagram, website, follow-us) get only a background and
        // a text color here. Their icons, if any, are left unchanged.
        this.menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.instagramLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.instagramText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.websiteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.websiteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
        // For the notification row, notification_inactive is the unselected icon, the reverse of
        // how latest_reviews_inactive is used above.
        this.menuOption.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
        this.menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // MenuOption is not finished, so it stays on the back stack. Back from
        // NewLatestReviewItems returns to the same view objects, with the Latest Reviews highlight
        // set above still applied to them. No extras are sent.
        Intent intent = new Intent(this.menuOption, NewLatestReviewItems.class);
        this.menuOption.startActivity(intent);
    }
}
