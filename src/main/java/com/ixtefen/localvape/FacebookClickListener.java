/*
 * Handles a tap on the Facebook entry of the MenuOption side menu. onClick first restyles the menu
 * so the Facebook entry gets the selector background, active icon and white text, writing straight
 * into view fields that MenuOption owns. It then either starts BuildGuide with the stored Facebook
 * URL or shows a "Link not available" dialog. That dialog is kept in the shared menuOption.dialog
 * field, which FacebookDialogOkListener reads when its OK button is tapped.
 */
package com.ixtefen.localvape;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixtefen.localvape.buildguide.BuildGuide;

import java.util.HashMap;

/**
 * Keeps no state of its own beyond the MenuOption it is built with, so the same instance can serve
 * every tap on the entry.
 */
final class FacebookClickListener implements View.OnClickListener {
	/**
	 * Read by FacebookDialogOkListener as well, which reaches the open dialog through this field.
	 */
	final MenuOption menuOption;

	FacebookClickListener(MenuOption menuoption) {
		menuOption = menuoption;
	}

	/**
	 * Runs on the UI thread, as View.OnClickListener callbacks do, so the view changes below take
	 * effect directly without posting.
	 */
	@Override
	public final void onClick(View view) {
		// Highlight the selected menu entry and reset all the others
		menuOption.facebookLayout
				.setBackgroundResource(R.drawable.selectorss_bg);
		// fb_active is the selected icon; the other menu handlers put fb_inactive back when they
		// take the highlight.
		menuOption.facebookImage.setBackgroundResource(R.drawable.fb_active);
		menuOption.facebookText.setTextColor(Color.WHITE);

		// As in the other handlers, white replaces any selector drawable.
		// facebookLayout is left out so its highlight survives.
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
		

		// Idle icons for the other entries; facebookImage is skipped because it was just set to
		// fb_active. The twitter, instagram, website and follow-us entries further down get only
		// layout and text resets, so their icons stay as they are.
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

		// Unselected entries take the text color #37a5af, while the selected one was set to white
		// above; parseColor parses the string again on each call.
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
		
		// The staff, store, social and notification entries follow the same reset pattern: idle
		// icon where one is set, white layout, inactive text color.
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

		// Open the Facebook page, or tell the user that no link is set
		if (menuOption.app.getItems().size() > 0) {

			// The guard checks app.getItems(), but the loop walks menuOption.list. When getItems()
			// is empty, nothing happens, not even the dialog. Only the first entry of list is
			// handled, so one click starts at most one activity or shows at most one dialog.
			for (int k = 0; k < menuOption.list.size(); k++) {

				// Every map in list must hold a String under "facebook_url". A missing key yields
				// null, and length() then throws NullPointerException. The test uses the trimmed
				// value, so a value made only of spaces counts as absent.
				boolean hasFacebookUrl = ((String) ((HashMap) menuOption.list.get(k))
						.get("facebook_url")).trim().length() > 0;
				// A non-blank URL goes to BuildGuide; a blank one falls through to the dialog
				// branch.
				if (hasFacebookUrl) {
					// menuOption serves as the Context for this explicit Intent. The URL is
					// trimmed again, so the extra never carries surrounding spaces, and toString()
					// on a String returns the same String. The way value "more" matches what the
					// other menu handlers send.
					Intent intent = new Intent(menuOption, BuildGuide.class);
					intent.putExtra("linkurls", ((String) ((HashMap) menuOption.list.get(k)).get("facebook_url"))
							.toString().trim());
					intent.putExtra("source", "Welcome To Facebook");
					intent.putExtra("way", "more");

					menuOption.startActivity(intent);

				} else {
					Dialog linkDialog = new Dialog(menuOption,
							android.R.style.Theme_Translucent_NoTitleBar);
					// Kept in the shared field because FacebookDialogOkListener dismisses through
					// menuOption.dialog. That listener reads the field at click time, so a later
					// assignment to it changes which dialog OK dismisses.
					menuOption.dialog = linkDialog;
					(menuOption.dialog).setContentView(R.layout.add_detail_dialog);
					// Both views must exist in add_detail_dialog; findViewById returns null
					// otherwise, and the setText or setOnClickListener calls below would throw
					// NullPointerException.
					TextView okText = (TextView) menuOption.dialog
							.findViewById(R.id.ok);
					TextView detailText = (TextView) menuOption.dialog
							.findViewById(R.id.detailtext);
					detailText.setText("Link not available");

					// Passes this listener, not menuOption, so the OK handler reaches the dialog
					// as facebookListener.menuOption.dialog.
					okText.setOnClickListener(new FacebookDialogOkListener(this));
					// show() returns at once; the dialog stays up until the OK tap calls dismiss
					// or the user cancels it.
					menuOption.dialog.show();

				}
				break;
			}
		}

	}
}
