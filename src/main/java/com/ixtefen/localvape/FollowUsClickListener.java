/*
 * Handles a tap on the follow-us row of the menu. It first gives that row its selected look and
 * returns the other menu rows to their idle look. Then, if the app reports at least one user
 * detail, it reads the first entry of owner.list. A non-blank user_id starts OtherUserProfile with
 * that id. A blank one shows a "No user found" dialog, and FollowUsDialogOkListener closes that
 * dialog later through owner.dialog. The state it changes lives in the MenuOption fields it
 * reaches through owner.
 */
package com.ixtefen.localvape;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;

import java.util.HashMap;

/**
 * Click handler for the follow-us row. It selects that row and resets the rest. Then, for the
 * first entry in the menu's list, it opens a profile or a "No user found" dialog.
 */
final class FollowUsClickListener
  implements View.OnClickListener
{
  /**
   * The menu whose row views, list, app and dialog field this listener reads and writes. It also
   * serves as the Context for the Intent and the Dialog built below.
   */
  final MenuOption owner;

  /**
   * Keeps the menu so that both this click and the dialog's OK listener, which holds this
   * listener, can reach its fields.
   */
  FollowUsClickListener(MenuOption paramMenuOption)
  {
    this.owner = paramMenuOption;
  }

  /**
   * Runs as a click callback on the UI thread. The highlight, the resets and any navigation or
   * dialog all happen in one synchronous pass.
   */
  public final void onClick(View paramView)
  {
    // The selected look is the selector drawable, the follow_us_active icon and white text. The follow-us row is left out of the resets below, which run afterwards and
    // would otherwise undo this.
    this.owner.followUsLayout.setBackgroundResource(R.drawable.selectorss_bg);
    this.owner.followUsImage.setBackgroundResource(R.drawable.follow_us_active);
    this.owner.followUsText.setTextColor(Color.WHITE);
    // White is the idle background. Setting a color drops any selector drawable
    // that an earlier click put on the row.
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
    // Every other row with an icon gets its idle drawable back. The follow-us icon keeps the
    // follow_us_active drawable set above.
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
    // The string "#37a5af" is the idle text color and is parsed again on each call. Only the
    // follow-us text stays white.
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
    // The staff, store, social and notification rows are reset the same way: an idle icon where
    // one is set here, a white background and the idle text color.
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
    this.owner.facebookImage.setBackgroundResource(R.drawable.fb_inactive);
    this.owner.facebookLayout.setBackgroundColor(Color.WHITE);
    this.owner.facebookText.setTextColor(Color.parseColor("#37a5af"));
    this.owner.notificationImage.setBackgroundResource(R.drawable.notification_inactive);
    this.owner.notificationLayout.setBackgroundColor(Color.WHITE);
    this.owner.notificationText.setTextColor(Color.parseColor("#37a5af"));
    // This check gates navigation on getUserDetails() holding at least one entry. With none, the
    // click only changes highlighting and opens nothing.
    if (this.owner.app.getUserDetails().size() > 0)
    {
      Log.i("check", "check");

      // Only the first entry of owner.list is handled, so at most one profile or dialog opens.
      // An empty list opens nothing.
      for (int i = 0; i < this.owner.list.size(); i++)
      {
        // the trimmed id decides and is passed on
        boolean hasUser = ((String)((HashMap)this.owner.list.get(i)).get("user_id")).trim().length() > 0;
        // A whitespace-only id such as "  " trims to "", so it counts as absent.
        String valueUser = ((String)((HashMap)this.owner.list.get(i)).get("user_id")).toString().trim();
        // For example, a user_id of " 42 " trims to "42", so hasUser is true and "42" is what the
        // profile screen receives.
        if (hasUser)
        {
          // OtherUserProfile gets the trimmed id under the "user_id" extra. This listener does not
          // finish the menu.
          Intent localIntent = new Intent(this.owner, OtherUserProfile.class);
          localIntent.putExtra("user_id", valueUser);
          this.owner.startActivity(localIntent);
        }
        else
        {
          // An entry with an empty id puts a new dialog in owner.dialog. The OK handler
          // dismisses whatever the field holds when it is pressed.
          this.owner.dialog = new Dialog(this.owner,
            android.R.style.Theme_Translucent_NoTitleBar);
          // The dialog uses the add_detail_dialog layout. The ok and detailtext views are looked
          // up inside that layout, so setContentView has to come before the findViewById calls.
          this.owner.dialog.setContentView(
            R.layout.add_detail_dialog);
          TextView okButton = (TextView)this.owner.dialog
            .findViewById(
              R.id.ok);
          TextView textView = (TextView)this.owner.dialog
            .findViewById(
              R.id.detailtext);
          textView.setText("No user found");
          // The OK listener is handed this listener, not the dialog, and reaches the dialog as
          // owner.owner.dialog at the moment OK is pressed.
          okButton.setOnClickListener(new FollowUsDialogOkListener(this));
          this.owner.dialog.show();
        }
        // The loop stops after the first entry, whichever branch that entry took.
        break;
      }
    }
  }
}
