package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.PostScreen;

final class WishListItems$4 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$4(WishListItems activity)
	{
		owner = activity;
		
	}
	

	public final void onClick(View v) {
		

		// Highlights the post tab and dims the others. This activity is not finished, so onResume
		// restores the More tab later.
		owner.postText.setTextColor(Color.parseColor("#007078"));
		owner.feedText.setTextColor(Color.DKGRAY);
		owner.databaseText.setTextColor(Color.DKGRAY);
		owner.localShopText.setTextColor(Color.DKGRAY);
		owner.menuText.setTextColor(Color.DKGRAY);
		
		owner.feedImage.setImageResource(R.drawable.feeds_inactive);
		owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		owner.postImage.setImageResource(R.drawable.posts_active);
		owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		owner.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent i=new Intent(owner, PostScreen.class);
		owner.startActivity(i);
		
	}

}
