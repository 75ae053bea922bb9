package com.ixtefen.localvape.atomizers;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;

/**
 * Local shop tab: highlights its text and icon, dims the other four, then opens
 * BookingAvailablity. This screen is not finished and stays underneath it.
 */
final class AtomizerColors$5
    implements android.view.View.OnClickListener
{

    final AtomizerColors activity;

    @Override
    public final void onClick(View view)
    {
        activity.localShopText.setTextColor(Color.parseColor("#007078"));
        activity.feedText.setTextColor(Color.DKGRAY);
        activity.databaseText.setTextColor(Color.DKGRAY);
        activity.postText.setTextColor(Color.DKGRAY);
        activity.menuText.setTextColor(Color.DKGRAY);
        activity.feedImage.setImageResource(R.drawable.feeds_inactive);
        activity.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
        activity.postImage.setImageResource(R.drawable.posts_inactive);
        activity.localShopImage.setImageResource(R.drawable.local_shop_active);
        activity.menuImage.setImageResource(R.drawable.more_inactive);
        Intent intent = new Intent(activity, BookingAvailablity.class);
        activity.startActivity(intent);
    }

    AtomizerColors$5(AtomizerColors colors)
    {
        activity = colors;
    }
}
