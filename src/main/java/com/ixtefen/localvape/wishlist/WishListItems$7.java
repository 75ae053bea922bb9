package com.ixtefen.localvape.wishlist;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;

final class WishListItems$7 implements AdapterView.OnItemClickListener {
	final WishListItems  owner;
	
	
	 WishListItems$7(WishListItems activity)
	{
		owner = activity;
		
	}
	

	@Override
	public final void onItemClick(AdapterView parent, View view, int pos,
			long arg3) {
		
		
		
		// pos indexes items directly, so the list must not add header rows ahead of the entries.
		WishItem item = (WishItem) owner.items.get(pos);
		
		String brandId = item.getBrandId();
		String typeId = item.getTypeId();
		String brandName = item.getBrandName();

		
		// Only juice, mods and atomizers open a screen; any other type does nothing. Only juice
		// passes the brand name.
		if (owner.type.equals("juice")) {
			Intent i = new Intent(owner, TypeActivity.class);
			i.putExtra("brandidd", brandId);
			i.putExtra("typeidd", typeId);
			i.putExtra("typename",brandName);
			i.putExtra("way","more");
			owner.startActivity(i);
		}

		if (owner.type.equals("mods")) {
			Intent i = new Intent(owner, ModColorDescription.class);
			i.putExtra("brandidd", brandId);
			i.putExtra("typeidd", typeId);
			i.putExtra("way","more");
			owner.startActivity(i);
		}


		if (owner.type.equals("atomizers")) {
			Intent i = new Intent(owner, AtomizerColorDescription.class);
			// The atomizer screen reads differently named extras from the juice and mods screens.
			i.putExtra("atombrandidd", brandId);
			i.putExtra("atomtypeidd", typeId);
			i.putExtra("way","more");
			owner.startActivity(i);
		}
		
	}

}
