/*
 * Launches featured products and reads each adapter item as a FeaturedProduct, joining its sort
 * key and name so one string checks grouping and order. It then opens the atomizer and juice rows,
 * checks the ids each detail screen receives, and confirms that the brands tab leads to the brand
 * menu.
 */
package com.ixtefen.localvape.featuredproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.brand.TypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Featured products: the shop's featured juices, mods and atomizers, grouped by kind, each opening its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class FeaturedProductsTypesTest {

	private Player player;

	@After
	public void stop() {
		player.stop();
	}

	@Test
	public void listsTheShopsFeaturedProductsGroupedByKindAndOpensEach() throws Exception {
		player = new Player().launch(FeaturedProductsTypes.class);
		ListAdapter adapter = ((ListView) player.find("listmyfavouriteitemss")).getAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			FeaturedProduct product = (FeaturedProduct) adapter.getItem(i);
			rows.append(product.getSortKey()).append(": ").append(product.getName()).append("; ");
		}
		// Kinds come in alphabetical order of their sort key (atomizers, juice, mods), with one
		// product each here.
		assertEquals("atomizers: Drip Forge Stainless; juice: Cloud Harbor Blue Razz; mods: Brass Works Copper; ", rows.toString());

		player.step("item listmyfavouriteitemss 0");
		Intent opened = player.activity().getIntent();
		assertEquals(AtomizerColorDescription.class, player.activity().getClass());
		// The atomizer screen takes its ids under atom-prefixed keys, unlike the juice screen's
		// brandidd and typeidd.
		assertEquals("121|221", opened.getStringExtra("atombrandidd") + "|" + opened.getStringExtra("atomtypeidd"));
		player.step("back").step("item listmyfavouriteitemss 1");
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertTrue(player.texts(), player.texts().contains("texttypename: Blue Razz\n"));
		// databaselyt is the brands tab and must open BrandSelectionMenu.
		player.step("back").step("tap databaselyt");
		assertEquals(BrandSelectionMenu.class, player.activity().getClass());
	}
}
