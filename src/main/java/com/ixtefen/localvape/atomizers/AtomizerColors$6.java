package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;

/**
 * Menu tab: highlights the menu text and icon, dims the others, then opens MenuOption. Returning
 * here runs onResume, which moves the highlight back to the database tab.
 */
final class AtomizerColors$6
    implements android.view.View.OnClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onClick(View view)
    {
        activity.menuText.setTextColor(Color.parseColor("#007078"));
        activity.feedText.setTextColor(Color.DKGRAY);
        activity.databaseText.setTextColor(Color.DKGRAY);
        activity.localShopText.setTextColor(Color.DKGRAY);
        activity.postText.setTextColor(Color.DKGRAY);
        activity.feedImage.setImageResource(R.drawable.feeds_inactive);
        activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
        activity.postImage.setImageResource(R.drawable.posts_inactive);
        activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
        activity.menuImage.setImageResource(R.drawable.more_active);
        Intent intent = new Intent(activity, MenuOption.class);
        activity.startActivity(intent);
    }

    AtomizerColors$6(AtomizerColors colors)
    {
        activity = colors;
    }
}
