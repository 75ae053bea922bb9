package com.ixtefen.localvape.featuredproducts;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Featured products: the shop's featured juices, mods and atomizers, grouped by kind. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedProductsTypesTest {

	private Player player;

	@After
	public void stop() {
		player.stop();
	}

	@Test
	public void listsTheShopsFeaturedProductsGroupedByKind() throws Exception {
		player = new Player().launch(FeaturedProductsTypes.class);
		ListAdapter adapter = ((ListView) player.find("listmyfavouriteitemss")).getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			FeaturedProduct product = (FeaturedProduct) adapter.getItem(i);
			rows.append(product.getSortKey()).append(": ").append(product.getName()).append("; ");
		}
		assertEquals("atomizers: Drip Forge Stainless; juice: Cloud Harbor Blue Razz; mods: Brass Works Copper; ", rows.toString());
	}
}
