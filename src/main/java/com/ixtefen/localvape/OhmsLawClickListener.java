/*
 * Handles a tap on the Ohms Law menu row. It highlights that row with the selector background, the
 * ohms_inactive icon and white text. It then resets the other rows to a white background, their
 * idle icons and the "#37a5af" text color, which includes the follow-us row. Finally it opens
 * BuildGuide with a fixed link, a source label and a way value. Unlike the follow-us handler, it
 * has no user check and starts the activity on every tap.
 */
package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.buildguide.BuildGuide;

final class OhmsLawClickListener implements View.OnClickListener
{
  /**
   * The menu whose row views this listener restyles; it also serves as the Context for the Intent
   * and for startActivity.
   */
  final MenuOption owner;

  OhmsLawClickListener(MenuOption paramMenuOption)
  {
    this.owner = paramMenuOption;
  }

  /**
   * Runs as a click callback on the UI thread. The restyling finishes before startActivity is
   * called, so the menu shows the new selection when the user returns to it.
   */
  public final void onClick(View paramView)
  {
    // The highlighted row uses the drawable named ohms_inactive. The reset below assigns icons
    // only to other rows, so this one stays as set here.
    this.owner.ohmsLawImage.setBackgroundResource(R.drawable.ohms_inactive);
    this.owner.ohmsLawLayout.setBackgroundResource(R.drawable.selectorss_bg);
    this.owner.ohmsLawText.setTextColor(Color.parseColor("#ffffff"));
    // White is the idle row background. The Ohms Law
    // row must stay out of this reset list. These calls run after the highlight above and would
    // wipe it.
    this.owner.homeLayout.setBackgroundColor(Color.WHITE);
    this.owner.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
    this.owner.notesLayout.setBackgroundColor(Color.WHITE);
    this.owner.myWishlistLayout.setBackgroundColor(Color.WHITE);
    this.owner.myFavouriteLayout.setBackgroundColor(Color.WHITE);
    this.owner.logoutLayout.setBackgroundColor(Color.WHITE);
    this.owner.latestReviewLayout.setBackgroundColor(Color.WHITE);
    this.owner.newLayout.setBackgroundColor(Color.WHITE);
    this.owner.featuredProductLayout.setBackgroundColor(Color.WHITE);
    this.owner.topJuiceLayout.setBackgroundColor(Color.WHITE);
    this.owner.grimmGreenLayout.setBackgroundColor(Color.WHITE);
    this.owner.juiceFinderLayout.setBackgroundColor(Color.WHITE);
    this.owner.buildGuideLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeNewsLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeWikiLayout.setBackgroundColor(Color.WHITE);
    this.owner.tutorialLayout.setBackgroundColor(Color.WHITE);
    this.owner.forRetailerLayout.setBackgroundColor(Color.WHITE);
    this.owner.facebookLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeSwagLayout.setBackgroundColor(Color.WHITE);
    this.owner.prefferedLayout.setBackgroundColor(Color.WHITE);
    // Each listed row gets its idle icon back. The Ohms Law icon is left out so that the highlight
    // set above survives.
    this.owner.homeImage.setBackgroundResource(R.drawable.home);
    this.owner.latestReviewImage.setBackgroundResource(R.drawable.latest_reviews);
    this.owner.myJuiceBoxImage.setBackgroundResource(R.drawable.juice_box);
    this.owner.notesImage.setBackgroundResource(R.drawable.my_notes);
    this.owner.myWishlistImage.setBackgroundResource(R.drawable.wish_listmenu);
    this.owner.myFavouriteImage.setBackgroundResource(R.drawable.my_fav);
    this.owner.logoutImage.setBackgroundResource(R.drawable.log_out);
    this.owner.newImage.setBackgroundResource(R.drawable.new_product);
    this.owner.featuredProductImage.setBackgroundResource(R.drawable.featured);
    this.owner.topTenJuiceImage.setBackgroundResource(R.drawable.top_ten_juices);
    this.owner.grimmGreenImage.setBackgroundResource(R.drawable.grim_green_inactive);
    this.owner.juiceFinderImage.setBackgroundResource(R.drawable.juice_finder);
    this.owner.buildGuideImage.setBackgroundResource(R.drawable.build_guide);
    this.owner.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
    this.owner.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
    this.owner.tutorialImage.setBackgroundResource(R.drawable.tutorial);
    this.owner.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
    this.owner.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
    this.owner.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
    this.owner.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
    // The other rows' labels return to the idle color "#37a5af". The Ohms Law label keeps the
    // white set above.
    this.owner.homeText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.newText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.tutorialText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.facebookText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.logoutText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.notesText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.prefferedText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
    // The staff, store and social rows are reset the same way: an idle icon where one is set here,
    // a white background and the idle text color.
    this.owner.staffSpecialImage.setBackgroundResource(R.drawable.special);
    this.owner.staffSpecialLayout.setBackgroundColor(Color.WHITE);
    this.owner.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
    this.owner.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
    this.owner.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
    this.owner.storeInfoLayout.setBackgroundColor(Color.WHITE);
    this.owner.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.twitterLayout.setBackgroundColor(Color.WHITE);
    this.owner.twitterText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.instagramLayout.setBackgroundColor(Color.WHITE);
    this.owner.instagramText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.websiteLayout.setBackgroundColor(Color.WHITE);
    this.owner.websiteText.setTextColor(Color.parseColor("#37a5af"));
    // The follow-us row is also cleared here, so moving from follow-us to Ohms Law removes its
    // selector background and white text.
    this.owner.followUsLayout.setBackgroundColor(Color.WHITE);
    this.owner.followUsText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
    this.owner.notificationLayout.setBackgroundColor(Color.WHITE);
    this.owner.notificationText.setTextColor(Color.parseColor("#37a5af"));
    // BuildGuide receives three string extras: linkurls holds a fixed address, source holds "Ohms
    // Law" and way holds "more".
    Intent localIntent = new Intent(this.owner, BuildGuide.class);
    localIntent.putExtra("linkurls", "http://www.steam-engine.org/ohm.asp?ref=vapeboss");
    localIntent.putExtra("source", "Ohms Law");
    localIntent.putExtra("way", "more");
    // The menu is not finished here, so the menu activity that started BuildGuide is not closed by
    // this tap.
    this.owner.startActivity(localIntent);
  }
}
