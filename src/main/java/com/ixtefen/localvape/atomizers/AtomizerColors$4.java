package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

/**
 * Post tab: highlights the post text and icon, dims the rest and opens PostScreen. Exactly one tab
 * gets #007078 and an active icon; onResume later resets it to database.
 */
final class AtomizerColors$4
    implements android.view.View.OnClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onClick(View view)
    {
        activity.postText.setTextColor(Color.parseColor("#007078"));
        activity.feedText.setTextColor(Color.DKGRAY);
        activity.databaseText.setTextColor(Color.DKGRAY);
        activity.localShopText.setTextColor(Color.DKGRAY);
        activity.menuText.setTextColor(Color.DKGRAY);
        activity.feedImage.setImageResource(R.drawable.feeds_inactive);
        activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
        activity.postImage.setImageResource(R.drawable.posts_active);
        activity.localShopImage.setImageResource(R.drawable.local_shop_inactive);
        activity.menuImage.setImageResource(R.drawable.more_inactive);
        Intent intent = new Intent(activity, PostScreen.class);
        activity.startActivity(intent);
    }

    AtomizerColors$4(AtomizerColors colors)
    {
        activity = colors;
    }
}
