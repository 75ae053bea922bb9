/*
 * Handles a tap on the Vape Wiki entry of MenuOption's side menu. It highlights that row and
 * returns each other named row to its unselected icon, white background and teal label. It then
 * opens BuildGuide with three string extras that describe the page to show. The Vape Wiki entry
 * has no activity of its own here; it reuses BuildGuide, and the extras are what set it apart.
 * MenuOption is not finished and stays beneath the opened screen.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

/**
 * Package-private and final; built around the MenuOption whose menu views it changes.
 */
final class VapeWikiClickListener implements View.OnClickListener {
    /**
     * Source of every view touched in onClick and the Context for the Intent. Those view fields
     * must be assigned before a tap, or a call on a null view throws NullPointerException.
     */
    final MenuOption menuOption;

    VapeWikiClickListener(MenuOption menuOption) {
        this.menuOption = menuOption;
    }

    /**
     * Runs on the main thread per tap and ignores its View argument. The layout resets below are
     * in a different order from the other listeners' lists; that has no effect, because each call
     * sets a separate view.
     */
    @Override
    public final void onClick(View view) {
        // Selected state: the vape_wiki_inactive icon, the selectorss_bg background and a white
        // label. It is applied before the resets, and vapeWikiLayout is absent from them. Adding
        // it to that list would let setBackgroundColor(Color.WHITE) wipe out the selector.
        this.menuOption.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki_inactive);
        this.menuOption.vapeWikiLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menuOption.vapeWikiText.setTextColor(Color.parseColor("#ffffff"));
        // Every other row gets an opaque white background, which clears any
        // selector a previous choice left behind.
        this.menuOption.homeLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notesLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myWishlistLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.logoutLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.latestReviewLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.newLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.featuredProductLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.topJuiceLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.grimmGreenLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.juiceFinderLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.buildGuideLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.myFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeNewsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.tutorialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.forRetailerLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.facebookLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.vapeSwagLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.prefferedLayout.setBackgroundColor(Color.WHITE);
        // vapeWikiImage is left out of these icon resets so the vape_wiki_inactive icon set above
        // survives. grim_green_inactive and fb_inactive are, by contrast, the unselected icons.
        this.menuOption.homeImage.setBackgroundResource(R.drawable.home);
        this.menuOption.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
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
        this.menuOption.tutorialImage.setBackgroundResource(R.drawable.tutorial);
        this.menuOption.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
        this.menuOption.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
        this.menuOption.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menuOption.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
        // #37a5af marks an unselected label and #ffffff the selected one. Color.parseColor parses
        // each literal every time and throws IllegalArgumentException for a malformed value.
        this.menuOption.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.newText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.tutorialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.facebookText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.logoutText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.notesText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.prefferedText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
        // Staff special, staff favourite and store info are reset as icon, background and text per
        // row, the same three properties as the rows above.
        this.menuOption.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menuOption.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menuOption.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menuOption.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // Twitter, Instagram, website and follow-us receive only background and text color, so any
        // icon they carry is left as it was.
        this.menuOption.twitterLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.twitterText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.instagramLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.instagramText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.websiteLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.websiteText.setTextColor(Color.parseColor("#37a5af"));
        this.menuOption.followUsLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.followUsText.setTextColor(Color.parseColor("#37a5af"));
        // notification_inactive is the notification row's unselected icon here.
        this.menuOption.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
        this.menuOption.notificationLayout.setBackgroundColor(Color.WHITE);
        this.menuOption.notificationText.setTextColor(Color.parseColor("#37a5af"));
        // An explicit Intent to BuildGuide rather than to a wiki-specific screen. Which page
        // appears depends on the extras that follow.
        Intent intent = new Intent(this.menuOption, BuildGuide.class);
        // Extra keys are plain strings, so they must match exactly the keys the receiving activity
        // reads. A typo in linkurls, source or way compiles fine but delivers nothing under the
        // expected key.
        intent.putExtra("linkurls", "http://app.example/wordpress/vape-101/");
        // The label passed as source is what tells the shared screen that the Vape Wiki entry
        // opened it.
        intent.putExtra("source", "Vape Wiki");
        intent.putExtra("way", "more");
        // No finish() call, so MenuOption stays on the back stack with Vape Wiki still
        // highlighted.
        this.menuOption.startActivity(intent);
    }
}
