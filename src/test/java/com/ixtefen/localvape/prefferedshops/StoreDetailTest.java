/*
 * Covers the preferred shops list and a store's detail screen. In the first test the detail loads
 * after a list row is tapped. The device location is set beforehand so that get directions can
 * forward both positions to the route map. In the second test every store field arrives as an
 * extra and the screen shows the values as given. The juices-we-carry link forwards the store id
 * to the juice brands tab.
 */
package com.ixtefen.localvape.prefferedshops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.JuiceBrandsTab;
import com.ixtefen.localvape.localvapeshops.GetGooglePathActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Preferred shops (the shop's stores) and a store's detail, loaded or handed over as extras. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

	private Player player;

	@After
	public void stop() {
		player.stop();
	}

	private String text(String id) {
		return ((TextView) player.find(id)).getText().toString();
	}

	@Test
	public void preferredShopsListTheShopsStoresAndARowOpensTheLoadedStore() throws Exception {
		player = new Player();
		// The location is set before the launch, so the directions extras below carry this
		// position as currentlat and currentlong.
		player.location(40.75, -73.99);
		player.launch(PrefferedShopsItems.class);
		ListView list = (ListView) player.find("listmyfavouriteitemss");
		// The adapter holds two items, and item 1 is the store name itself, as a string.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Local Vape Uptown", list.getAdapter().getItem(1));

		player.step("item listmyfavouriteitemss 1");
		assertTrue(player.activity() instanceof PreferredShopsItemsDescription);
		assertEquals("Local Vape Uptown", text("textstorename"));
		assertEquals("Mon-Sun 11am-9pm", text("textstorehrs"));
		assertEquals("555-0102", text("textstorephno"));
		// On this screen the menu label is drawn in the colour #007078.
		assertEquals(Color.parseColor("#007078"), ((TextView) player.find("menutxt")).getCurrentTextColor());

		player.step("tap textgetdirections");
		Intent route = player.activity(GetGooglePathActivity.class).getIntent();
		// All coordinates travel as strings: the store's as Api_Latitude and Api_Longitude, the
		// device's as currentlat and currentlong, and the store name as title.
		assertEquals("40.7812", route.getStringExtra("Api_Latitude"));
		assertEquals("-73.9665", route.getStringExtra("Api_Longitude"));
		assertEquals("40.75", route.getStringExtra("currentlat"));
		assertEquals("-73.99", route.getStringExtra("currentlong"));
		assertEquals("Local Vape Uptown", route.getStringExtra("title"));
	}

	@Test
	public void aStoreHandedOverAsExtrasIsShownAsGivenAndListsWhatItCarries() throws Exception {
		player = new Player();
		// The extras carry every store field and the "more" way, and the assertions below expect
		// the screen to show exactly these values.
		Intent intent = new Intent(player.app, PreferredShopsItemsDescription.class).putExtra("storeidd", "302")
				.putExtra("storename", "Given Name").putExtra("storehrs", "9-5").putExtra("storeaddress", "1 Given Road")
				.putExtra("storephno", "555-0199").putExtra("storeemail", "given@app.example").putExtra("storedesc", "Given.")
				.putExtra("latitude", "40.7").putExtra("longitude", "-74.0").putExtra("way", "more");
		player.launch(intent);
		assertEquals("Given Name", text("textstorename"));
		assertEquals("1 Given Road", text("textstoreaddress"));

		player.step("tap textjuiceswecarry");
		// The store id from the extras is passed on to the juice brands tab.
		assertEquals("302", player.activity(JuiceBrandsTab.class).getIntent().getStringExtra("storeidd"));
	}
}
