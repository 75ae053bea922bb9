package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.R;

final class WishListItems$6 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$6(WishListItems activity)
	{
		owner = activity;
		
	}
	

	public final void onClick(View v) {
		

		// Marks the More tab active again, then opens the menu. This screen remains underneath and
		// reloads when resumed.
		owner.menuText.setTextColor(Color.parseColor("#007078"));
		owner.feedText.setTextColor(Color.DKGRAY);
		owner.databaseText.setTextColor(Color.DKGRAY);
		owner.localShopText.setTextColor(Color.DKGRAY);
		owner.postText.setTextColor(Color.DKGRAY);
		
		owner.feedImage.setImageResource(R.drawable.feeds_inactive);
		owner.databaseImage.setImageResource(R.drawable.brandsnew_inactive);
		owner.postImage.setImageResource(R.drawable.posts_inactive);
		owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		owner.menuImage.setImageResource(R.drawable.more_active);
		
		Intent i=new Intent(owner, MenuOption.class);
		owner.startActivity(i);
		
	}

}
