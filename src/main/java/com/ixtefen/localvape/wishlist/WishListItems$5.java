package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;

final class WishListItems$5 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$5(WishListItems activity)
	{
		owner = activity;
		
	}
	

	public final void onClick(View v) {
		

		// Highlights the local shop tab and dims the rest before opening the booking screen.
		// onResume resets the highlight on return.
		owner.localShopText.setTextColor(Color.parseColor("#007078"));
		owner.feedText.setTextColor(Color.DKGRAY);
		owner.databaseText.setTextColor(Color.DKGRAY);
		owner.postText.setTextColor(Color.DKGRAY);
		owner.menuText.setTextColor(Color.DKGRAY);
		
		owner.feedImage.setImageResource(R.drawable.feeds_inactive);
		owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		owner.postImage.setImageResource(R.drawable.posts_inactive);
		owner.localShopImage.setImageResource(R.drawable.local_shop_active);
		owner.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent i=new Intent(owner, BookingAvailablity.class);
		owner.startActivity(i);
		
	}

}
