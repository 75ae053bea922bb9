package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

final class WishListItems$3 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$3(WishListItems activity)
	{
		owner = activity;
		
	}
	

	public final void onClick(View v) {
		

		// Highlights the database tab and dims the rest. When the user comes back, onResume
		// switches the highlight back to More.
		owner.databaseText.setTextColor(Color.parseColor("#007078"));
		owner.feedText.setTextColor(Color.DKGRAY);
		owner.postText.setTextColor(Color.DKGRAY);
		owner.localShopText.setTextColor(Color.DKGRAY);
		owner.menuText.setTextColor(Color.DKGRAY);
		
		owner.feedImage.setImageResource(R.drawable.feeds_inactive);
		owner.databaseImage.setImageResource(R.drawable.brandsnew_active);
		owner.postImage.setImageResource(R.drawable.posts_inactive);
		owner.localShopImage.setImageResource(R.drawable.local_shop_inactive);
		owner.menuImage.setImageResource(R.drawable.more_inactive);
		
		Intent i=new Intent(owner, BrandSelectionMenu.class);
		owner.startActivity(i);
		
	}

}
