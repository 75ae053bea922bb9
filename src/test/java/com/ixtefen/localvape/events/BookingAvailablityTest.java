/*
 * Tests the nearby-shops screen with a device position set before launch. open builds the Player,
 * sets the location and launches the given intent aimed at BookingAvailablity, so its extras can
 * add a product filter. Rows are read by building adapter views, and the ⋮ dialog's call,
 * directions and store-info actions are checked through the intents written to player.log. Further
 * cases cover no nearby shops, a shop without a phone number and disabled location providers.
 * There is no @Before, so every test must assign player before stop runs.
 */
package com.ixtefen.localvape.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.prefferedshops.PreferredShopsItemsDescription;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistub.ApiServer;

/** The local shop tab: shops near the device, the ⋮ dialog, a product's shops, no shops, no position. */
@RunWith(RobolectricTestRunner.class)
public class BookingAvailablityTest {

	private Player player;

	@After
	public void stop() {
		player.stop();
	}

	/**
	 * setClass keeps any extras the caller put and only changes the target, so one helper serves
	 * both plain and product-filtered launches.
	 */
	private Player open(double lat, double lng, Intent intent) throws Exception {
		player = new Player();
		player.location(lat, lng);
		return player.launch(intent.setClass(player.app, BookingAvailablity.class));
	}

	/**
	 * Builds the view for a position with getView(position, null, list) and finds the TextView by
	 * its resource name; an unknown name resolves to 0, and the lookup then fails with a
	 * NullPointerException.
	 */
	private String row(int position, String id) {
		ListView list = (ListView) player.find("listlocalshops");
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(
				player.app.getResources().getIdentifier(id, "id", player.app.getPackageName()))).getText().toString();
	}

	@Test
	public void listsShopsNearestFirstAndTheDialogCallsDirectsAndOpensTheStore() throws Exception {
		open(40.75, -73.99, new Intent());
		ListView list = (ListView) player.find("listlocalshops");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Local Vape Uptown", row(0, "textvapebosscompany"));
		// Rows come nearest first, with the distance shown as "N Miles Away".
		assertEquals("2.5 Miles Away", row(0, "textdistanceaway"));
		assertEquals("Local Vape Downtown", row(1, "textvapebosscompany"));

		player.step("tap clickherefordirections");
		assertEquals("Local Vape Uptown", ((TextView) player.find("textcompname")).getText().toString());
		player.step("tap textcall");
		// The call uses ACTION_CALL with a tel: URI holding the shop's phone number.
		assertTrue(player.log.toString().contains("android.intent.action.CALL tel:555-0102"));
		player.step("tap clickherefordirections").step("tap textgetdirections");
		// Directions use the device position as saddr and the first shop's coordinates as daddr.
		assertTrue(player.log.toString().contains("saddr=40.75,-73.99&daddr=40.7812,-73.9665"));
		// Each action is taken from a freshly opened dialog, and store info must open the shop's
		// description screen with its address.
		player.step("tap textcancel").step("tap clickherefordirections").step("tap textstoreinfo");
		assertTrue(player.activity() instanceof PreferredShopsItemsDescription);
		assertEquals("480 North Avenue", ((TextView) player.find("textstoreaddress")).getText().toString());
	}

	@Test
	public void aProductsExtrasListOnlyTheShopsCarryingIt() throws Exception {
		// The brandid and type extras limit the list to shops carrying that product, leaving one
		// here.
		open(40.75, -73.99, new Intent().putExtra("brandid", "102").putExtra("type", "juice"));
		assertEquals(1, ((ListView) player.find("listlocalshops")).getAdapter().getCount());
		assertEquals("Local Vape Downtown", row(0, "textvapebosscompany"));
	}

	@Test
	public void noShopsNearIsSaidAndAShopWithoutPhoneCannotBeCalled() throws Exception {
		// No shop is near (0, 0) in the server's data, so the alert shows, and OK must leave no
		// dialog open.
		open(0, 0, new Intent());
		assertEquals("No shops found near you.", ((TextView) player.find("detailtext")).getText().toString());
		player.step("tap ok");
		assertNull(player.dialog());

		// The first Player is stopped by hand before a second one is made; @After then stops the
		// second.
		player.stop();
		player = new Player();
		// findnearme is replaced with one shop that has no phone field, so calling must show the
		// alert and start no CALL intent.
		player.server.on("findnearme", p -> new JSONArray().put(ApiServer.json("id", "9", "name", "Pop-up", "distance", "1.0")));
		player.launch(BookingAvailablity.class).step("tap clickherefordirections").step("tap textcall");
		assertEquals("This action is not available", ((TextView) player.find("detailtext")).getText().toString());
		assertTrue(!player.log.toString().contains("action.CALL"));
	}

	@Test
	public void withoutPositionItAsksToOpenTheSettings() throws Exception {
		player = new Player();
		// With both providers off, no position can be had: the screen asks to enable GPS, leaves
		// the list without an adapter, and its positive button1 opens location settings.
		LocationManager locations = (LocationManager) player.app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		player.launch(BookingAvailablity.class);
		assertTrue(player.texts().contains("GPS is not enabled"));
		assertNull(((ListView) player.find("listlocalshops")).getAdapter());
		player.step("tap button1");
		assertTrue(player.log.toString().contains("android.settings.LOCATION_SOURCE_SETTINGS"));
	}
}
