/*
 * Launches the route map with the store's and the device's coordinates as string extras, then
 * inspects the routes and markers on the map object that the activity drew on. One test lets the
 * stub directions service answer normally and expects a single route from the device to the store.
 * The other overrides the directions handler to answer NOT_FOUND and expects no route, with the
 * markers left in place. Each test builds its own Player, which stop ends.
 */
package com.ixtefen.localvape.localvapeshops;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.ixtefen.localvape.Player;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The route map: the device's and the store's markers and the route that the directions service answers. */
@RunWith(RobolectricTestRunner.class)
public class GetGooglePathActivityTest {

	private Player player;

	@After
	public void stop() {
		player.stop();
	}

	private GetGooglePathActivity open() throws Exception {
		// The coordinates travel as strings, the same way the store detail screen passes them.
		player.launch(new Intent(player.app, GetGooglePathActivity.class).putExtra("Api_Latitude", "40.7812")
				.putExtra("Api_Longitude", "-73.9665").putExtra("currentlat", "40.75").putExtra("currentlong", "-73.99")
				.putExtra("title", "Local Vape Uptown"));
		return (GetGooglePathActivity) player.activity();
	}

	@Test
	public void drawsTheRouteFromTheDeviceToTheStore() throws Exception {
		player = new Player();
		GetGooglePathActivity map = open();
		assertEquals(1, map.map.routes.size());
		List<LatLng> points = map.map.routes.get(0).points;
		// The first route point is the device's position and the last is the store's, compared
		// with a 1e-9 tolerance because they are doubles.
		assertEquals(40.75, points.get(0).latitude, 1e-9);
		assertEquals(-73.99, points.get(0).longitude, 1e-9);
		assertEquals(40.7812, points.get(points.size() - 1).latitude, 1e-9);
		assertEquals(-73.9665, points.get(points.size() - 1).longitude, 1e-9);
		// The last marker is the store's and the one before it is the device's, in that order.
		assertEquals("Local Vape Uptown", map.map.markers.get(map.map.markers.size() - 1).title);
		assertEquals("Current Location", map.map.markers.get(map.map.markers.size() - 2).title);
	}

	@Test
	public void noRouteFoundLeavesTheMarkersAlone() throws Exception {
		player = new Player();
		// The handler is registered before open, so the activity's first directions request
		// already gets NOT_FOUND.
		player.server.on("directions", p -> ApiServer.json("status", "NOT_FOUND"));
		GetGooglePathActivity map = open();
		assertEquals(0, map.map.routes.size());
		assertEquals(3, map.map.markers.size());
	}
}
