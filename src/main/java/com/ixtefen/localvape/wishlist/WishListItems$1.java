package com.ixtefen.localvape.wishlist;

import android.view.View;

final class WishListItems$1 implements View.OnClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$1(WishListItems activity)
	{
		owner = activity;
		
	}
	

	@Override
	public final void onClick(View view) {
		
		// Each toggle builds a new adapter over the same items, passing "yes" in edit mode and
		// "no" in view mode.
		if (owner.editMode == 0) {
			
			owner.editMode = 1;
			owner.editButton.setText("Done");
			WishListAdapter w=new WishListAdapter(owner, owner.items,owner.type,"yes",owner.userId);
			owner.itemList.setAdapter(w);
			
		} else if (owner.editMode == 1) {
			
			owner.editMode = 0;
			owner.editButton.setText("Edit");
			WishListAdapter w=new WishListAdapter(owner, owner.items,owner.type,"no",owner.userId);
			owner.itemList.setAdapter(w);
			
		}
		
	}

}
