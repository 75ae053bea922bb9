package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;

/**
 * Feed tab: highlights the feed text and icon, dims the other four and opens HomeScreen. This
 * screen is not finished, and onResume restores the database highlight when the user comes back.
 */
final class AtomizerColors$2
    implements android.view.View.OnClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onClick(View view)
    {
        activity.feedText.setTextColor(Color.parseColor("#007078"));
        activity.databaseText.setTextColor(Color.DKGRAY);
        activity.postText.setTextColor(Color.DKGRAY);
        activity.localShopText.setTextColor(Color.DKGRAY);
        activity.menuText.setTextColor(Color.DKGRAY);
        activity.feedImage.setImageResource(R.drawable.feeds_active);
        activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
        activity.postImage.setImageResource(R.drawable.posts_inactive);
        activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
        activity.menuImage.setImageResource(R.drawable.more_inactive);
        Intent intent = new Intent(activity, HomeScreen.class);
        activity.startActivity(intent);
    }

    AtomizerColors$2(AtomizerColors colors)
    {
        activity = colors;
    }
}
