package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;

final class WishListItems$2 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$2(WishListItems activity)
	{
		owner = activity;
		
	}
	

	public final void onClick(View v) {
		

		// Highlights the feed tab and dims the others before leaving. This screen stays on the
		// back stack, and onResume restores its own highlight.
		owner.feedText.setTextColor(Color.parseColor("#007078"));
		owner.databaseText.setTextColor(Color.DKGRAY);
		owner.postText.setTextColor(Color.DKGRAY);
		owner.localShopText.setTextColor(Color.DKGRAY);
		owner.menuText.setTextColor(Color.DKGRAY);
		
		owner.feedImage.setImageResource(R.drawable.feeds_active);
		owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		owner.postImage.setImageResource(R.drawable.posts_inactive);
		owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		owner.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent i=new Intent(owner, HomeScreen.class);
		owner.startActivity(i);
		
	}

}
