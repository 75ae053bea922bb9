/*
 * Keeps one row of the MenuOption side menu highlighted by restyling the menu's rows from a single
 * click handler, then launching the next screen. The listener holds its MenuOption and writes
 * straight into that activity's view fields, so those fields must be bound before any click
 * arrives. Each row shown has up to three parts: a layout, an icon and a text. The handler sets
 * them to fixed idle values rather than remembering which row was lit before.
 */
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
  /**
   * The menu activity whose view fields are restyled. It is also the Context for the Intent and
   * the object that calls startActivity. Being final, it is set once in the constructor and never
   * reassigned.
   */
  final MenuOption owner;

  NotificationClickListener(MenuOption paramMenuOption)
  {
    this.owner = paramMenuOption;
  }

  /**
   * paramView is not read, so the same fixed set of views is restyled whichever view fired the
   * click. The work is straight-line: highlight this row, reset layouts, reset icons, reset texts,
   * then launch, with no early exit.
   */
  public final void onClick(View paramView)
  {
    // Only the background and text mark this row as selected. notificationImage is not set here
    // and keeps whatever icon it already had.
    this.owner.notificationLayout.setBackgroundResource(R.drawable.selectorss_bg);
    // Color.WHITE is the selected text color here and also the idle layout background below. The
    // white text therefore stands out only against the selectorss_bg drawable set just above.
    this.owner.notificationText.setTextColor(Color.WHITE);
    // White is the idle background. A color replaces any selector drawable
    // an earlier click left on that row. The notification row is absent from this list because
    // these calls run after the highlight and would clear it.
    this.owner.homeLayout.setBackgroundColor(Color.WHITE);
    this.owner.ohmsLawLayout.setBackgroundColor(Color.WHITE);
    this.owner.myJuiceBoxLayout.setBackgroundColor(Color.WHITE);
    this.owner.notesLayout.setBackgroundColor(Color.WHITE);
    this.owner.myWishlistLayout.setBackgroundColor(Color.WHITE);
    this.owner.logoutLayout.setBackgroundColor(Color.WHITE);
    this.owner.latestReviewLayout.setBackgroundColor(Color.WHITE);
    this.owner.newLayout.setBackgroundColor(Color.WHITE);
    this.owner.featuredProductLayout.setBackgroundColor(Color.WHITE);
    this.owner.topJuiceLayout.setBackgroundColor(Color.WHITE);
    this.owner.grimmGreenLayout.setBackgroundColor(Color.WHITE);
    this.owner.juiceFinderLayout.setBackgroundColor(Color.WHITE);
    this.owner.buildGuideLayout.setBackgroundColor(Color.WHITE);
    this.owner.myFavouriteLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeNewsLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeWikiLayout.setBackgroundColor(Color.WHITE);
    this.owner.tutorialLayout.setBackgroundColor(Color.WHITE);
    this.owner.vapeSwagLayout.setBackgroundColor(Color.WHITE);
    this.owner.forRetailerLayout.setBackgroundColor(Color.WHITE);
    this.owner.prefferedLayout.setBackgroundColor(Color.WHITE);
    // Icons are reset with setBackgroundResource, so the idle picture is the view's background
    // rather than its image source. A highlight made with setImageResource would sit on top and
    // not be cleared by these calls.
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
    // The idle icon for this row is grim_green_inactive. For most other rows the idle drawable
    // name has no _inactive suffix.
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
    // The staff-special, staff-favourite and store-info rows are reset as triples of icon, white
    // layout and teal text, the same idle values used above.
    this.owner.staffSpecialImage.setBackgroundResource(R.drawable.special);
    this.owner.staffSpecialLayout.setBackgroundColor(Color.WHITE);
    this.owner.staffSpecialText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.staffFavouriteImage.setBackgroundResource(R.drawable.staff);
    this.owner.staffFavouriteLayout.setBackgroundColor(Color.WHITE);
    this.owner.staffFavouriteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.storeInfoImage.setBackgroundResource(R.drawable.storeinfo);
    this.owner.storeInfoLayout.setBackgroundColor(Color.WHITE);
    this.owner.storeInfoText.setTextColor(Color.parseColor("#37a5af"));
    // The twitter, instagram, website and follow-us rows get only a white background and idle
    // text. Their icons are not touched.
    this.owner.twitterLayout.setBackgroundColor(Color.WHITE);
    this.owner.twitterText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.instagramLayout.setBackgroundColor(Color.WHITE);
    this.owner.instagramText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.websiteLayout.setBackgroundColor(Color.WHITE);
    this.owner.websiteText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.followUsLayout.setBackgroundColor(Color.WHITE);
    this.owner.followUsText.setTextColor(Color.parseColor("#37a5af"));
    // No extras are passed. The menu stays underneath with this row shown as selected.
    Intent localIntent = new Intent(this.owner, Notification.class);
    // startActivity runs after all the restyling. Because the menu is not finished, the
    // highlighted notification row is still in place when the user comes back to it.
    this.owner.startActivity(localIntent);
  }
}
