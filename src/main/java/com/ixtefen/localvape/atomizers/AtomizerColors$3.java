package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

/**
 * Database tab: reapplies the database highlight and opens BrandSelectionMenu on top of this
 * screen. This screen is not finished, so it stays below the new one.
 */
final class AtomizerColors$3
    implements android.view.View.OnClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onClick(View v)
    {
        activity.databaseText.setTextColor(Color.parseColor("#007078"));
        activity.feedText.setTextColor(Color.DKGRAY);
        activity.postText.setTextColor(Color.DKGRAY);
        activity.localShopText.setTextColor(Color.DKGRAY);
        activity.menuText.setTextColor(Color.DKGRAY);
        activity.feedImage.setImageResource(R.drawable.feeds_inactive);
        activity.databaseImage.setImageResource(R.drawable.brandsnew_active);
        activity.postImage.setImageResource(R.drawable.posts_inactive);
        activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
        activity.menuImage.setImageResource(R.drawable.more_inactive);
        Intent intent = new Intent(activity, BrandSelectionMenu.class);
        activity.startActivity(intent);
    }

    AtomizerColors$3(AtomizerColors colors)
    {
        activity = colors;
    }
}
