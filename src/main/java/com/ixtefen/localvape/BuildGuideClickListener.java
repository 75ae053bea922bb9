/*
 * Handles a tap on the build guide row of a side menu kept by a MenuOption activity. It marks that
 * row as selected, puts the other rows it names back into the unselected look, then starts the
 * BuildGuide activity with three string extras. The only state it touches is the view fields of
 * the MenuOption passed to the constructor. The other listeners in this package write the same
 * fields, so whichever listener ran last decides which row looks selected. No checks are made, so
 * a null view field would throw a NullPointerException partway through, leaving the menu partly
 * repainted and the activity not started.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

/**
 * A single instance is meant for one row's click; it keeps no state of its own besides the
 * activity reference, so calling it many times gives the same result each time.
 */
final class BuildGuideClickListener implements View.OnClickListener {
    /**
     * The activity that owns every menu view changed below and also serves as the Context for the
     * Intent. The listener keeps a strong reference to it for as long as the listener itself is
     * reachable.
     */
    final MenuOption menu;

    BuildGuideClickListener(MenuOption option) {
        menu = option;
    }

    @Override
    public final void onClick(View view) {
        // The selected row is marked by three changes: the build_guide_inactive icon, the
        // selectorss_bg drawable on the row and white text. buildGuideLayout, buildGuideImage and
        // buildGuideText are left out of the reset lists below; listing them there would overwrite
        // these three settings straight away.
        this.menu.buildGuideImage.setBackgroundResource(R.drawable.build_guide_inactive);
        this.menu.buildGuideLayout.setBackgroundResource(R.drawable.selectorss_bg);
        this.menu.buildGuideText.setTextColor(Color.parseColor("#ffffff"));
        // Every row except the selected
        // one is listed by hand, so a new menu row must be added here and in each sibling
        // listener.
        this.menu.homeLayout.setBackgroundColor(Color.WHITE);
        this.menu.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
        this.menu.notesLayout.setBackgroundColor(Color.WHITE);
        this.menu.myWishlistLayout.setBackgroundColor(Color.WHITE);
        this.menu.myFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menu.logoutLayout.setBackgroundColor(Color.WHITE);
        this.menu.latestReviewLayout.setBackgroundColor(Color.WHITE);
        this.menu.newLayout.setBackgroundColor(Color.WHITE);
        this.menu.featuredProductLayout.setBackgroundColor(Color.WHITE);
        this.menu.topJuiceLayout.setBackgroundColor(Color.WHITE);
        this.menu.grimmGreenLayout.setBackgroundColor(Color.WHITE);
        this.menu.juiceFinderLayout.setBackgroundColor(Color.WHITE);
        this.menu.ohmsLawLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeNewsLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeWikiLayout.setBackgroundColor(Color.WHITE);
        this.menu.tutorialLayout.setBackgroundColor(Color.WHITE);
        this.menu.forRetailerLayout.setBackgroundColor(Color.WHITE);
        this.menu.facebookLayout.setBackgroundColor(Color.WHITE);
        this.menu.vapeSwagLayout.setBackgroundColor(Color.WHITE);
        this.menu.prefferedLayout.setBackgroundColor(Color.WHITE);
        // Each unselected row gets its regular icon back. This undoes the icon change made when
        // that row was the selected one.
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
        this.menu.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
        this.menu.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
        this.menu.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
        this.menu.tutorialImage.setBackgroundResource(R.drawable.tutorial);
        this.menu.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
        this.menu.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
        this.menu.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
        this.menu.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
        // Color.parseColor is called again for every view rather than parsed once; the literal is
        // fixed, so it never throws here.
        this.menu.homeText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.newText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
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
        // The staff, store info and notification rows are reset in groups of icon, background and
        // text, unlike the lists above, which are grouped by kind of view.
        this.menu.staffSpecialImage.setBackgroundResource(R.drawable.special);
        this.menu.staffSpecialLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
        this.menu.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
        this.menu.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
        this.menu.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
        this.menu.storeInfoLayout.setBackgroundColor(Color.WHITE);
        this.menu.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
        // The twitter, instagram, website and follow-us rows only get their background and text
        // reset; their icons are not changed in this method.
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
        // The activity is started only after all the views have been updated, so the menu is
        // already in its new state if the user comes back to it.
        Intent intent = new Intent(this.menu, BuildGuide.class);
        // BuildGuide reads the page to show from this key; the address is fixed in the code, so
        // changing the page means changing this line.
        intent.putExtra("linkurls", "http://www.steam-engine.org/coil.asp?ref=vapeboss");
        // "source" and "way" are plain labels passed to BuildGuide. Any code that reads them has
        // to use exactly these key strings.
        intent.putExtra("source", "Build Guide");
        intent.putExtra("way", "more");
        this.menu.startActivity(intent);
    }
}
