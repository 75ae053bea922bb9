package com.ixtefen.localvape;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.notification.Notification;

/**
 * Click handler for the notification row. It selects that row, resets every other row to its idle
 * look and opens the Notification screen.
 */
final class NotificationClickListener
  implements View.OnClickListener
{
  final MenuOption owner;

  NotificationClickListener(MenuOption paramMenuOption)
  {
    this.owner = paramMenuOption;
  }

  public final void onClick(View paramView)
  {
    // Only the background and text mark this row as selected. notificationImage is not set here
    // and keeps whatever icon it already had.
    this.owner.notificationLayout.setBackgroundResource(R.drawable.selectorss_bg);
    this.owner.notificationText.setTextColor(-1);
    // -1 is opaque white (0xFFFFFFFF), the idle background. A color replaces any selector drawable
    // an earlier click left on that row. The notification row is absent from this list because
    // these calls run after the highlight and would clear it.
    this.owner.homeLayout.setBackgroundColor(-1);
    this.owner.ohmsLawLayout.setBackgroundColor(-1);
    this.owner.myJuiceBoxLayout.setBackgroundColor(-1);
    this.owner.notesLayout.setBackgroundColor(-1);
    this.owner.myWishlistLayout.setBackgroundColor(-1);
    this.owner.logoutLayout.setBackgroundColor(-1);
    this.owner.latestReviewLayout.setBackgroundColor(-1);
    this.owner.newLayout.setBackgroundColor(-1);
    this.owner.featuredProductLayout.setBackgroundColor(-1);
    this.owner.topJuiceLayout.setBackgroundColor(-1);
    this.owner.grimmGreenLayout.setBackgroundColor(-1);
    this.owner.juiceFinderLayout.setBackgroundColor(-1);
    this.owner.buildGuideLayout.setBackgroundColor(-1);
    this.owner.myFavouriteLayout.setBackgroundColor(-1);
    this.owner.vapeNewsLayout.setBackgroundColor(-1);
    this.owner.vapeWikiLayout.setBackgroundColor(-1);
    this.owner.tutorialLayout.setBackgroundColor(-1);
    this.owner.vapeSwagLayout.setBackgroundColor(-1);
    this.owner.forRetailerLayout.setBackgroundColor(-1);
    this.owner.prefferedLayout.setBackgroundColor(-1);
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
    this.owner.ohmsLawImage.setBackgroundResource(R.drawable.ohms);
    this.owner.vapeNewsImage.setBackgroundResource(R.drawable.news_videos);
    this.owner.vapeWikiImage.setBackgroundResource(R.drawable.vape_wiki);
    this.owner.tutorialImage.setBackgroundResource(R.drawable.tutorial);
    this.owner.forRetailerImage.setBackgroundResource(R.drawable.for_retailer);
    this.owner.vapeSwagImage.setBackgroundResource(R.drawable.vape_boss_swag);
    this.owner.prefferedImage.setBackgroundResource(R.drawable.preffered_shop);
    // "#37a5af" is parsed on each call into 0xFF37A5AF, the idle text color. parseColor throws
    // IllegalArgumentException on a malformed string.
    this.owner.homeText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.latestReviewText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.newText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.featuredProductText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.topJuiceText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.grimmGreenText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.juiceFinderText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.buildGuideText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myFavouriteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeNewsText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeWikiText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.tutorialText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.vapeSwagText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.logoutText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.ohmsLawText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myJuiceBoxText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.notesText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.myWishlistText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.prefferedText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.forRetailerText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.staffSpecialImage.setBackgroundResource(R.drawable.special);
    this.owner.staffSpecialLayout.setBackgroundColor(-1);
    this.owner.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
    this.owner.staffFavouriteLayout.setBackgroundColor(-1);
    this.owner.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
    this.owner.storeInfoLayout.setBackgroundColor(-1);
    this.owner.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.twitterLayout.setBackgroundColor(-1);
    this.owner.twitterText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.instagramLayout.setBackgroundColor(-1);
    this.owner.instagramText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.websiteLayout.setBackgroundColor(-1);
    this.owner.websiteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.followUsLayout.setBackgroundColor(-1);
    this.owner.followUsText.setTextColor(Color.parseColor("#37a5af"));
    // No extras are passed. The menu stays underneath with this row shown as selected.
    Intent localIntent = new Intent(this.owner, Notification.class);
    this.owner.startActivity(localIntent);
  }
}
