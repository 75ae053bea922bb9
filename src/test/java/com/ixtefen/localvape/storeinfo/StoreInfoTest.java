/*
 * Tests the store list opened from MenuOption's storeinfotxt and the detail a row opens. It also
 * covers the empty case, where the getstoreinfo task answers with an empty array.
 */
package com.ixtefen.localvape.storeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.prefferedshops.PreferredShopsItemsDescription;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's store info: the shop's stores, a row opening the store's detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
	}

	@After
	public void stop() {
		player.stop();
	}

	/** The shown texts, without pictures and row numbers. */
	private String shown() {
		// Same cleaning as the other list tests: leading blanks, row-number lines and bracketed
		// picture lines are removed.
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	@Test
	public void theShopsStoresOpenTheirDetail() throws Exception {
		player.launch(MenuOption.class).step("tap storeinfotxt");
		// startsWith, with feedtext right after the second name, means exactly two stores, in this
		// order.
		assertTrue(shown(), shown().startsWith("typetxtdet: Local Vape Downtown\ntypetxtdet: Local Vape Uptown\nfeedtext"));

		// Row 1 is the second store, so the detail gets storeidd 302 and shows that store's fields
		// in this order.
		player.step("item liststoreinfoitemss 1");
		assertEquals(PreferredShopsItemsDescription.class, player.activity().getClass());
		assertEquals("302", player.activity().getIntent().getStringExtra("storeidd"));
		assertTrue(shown(), shown().contains("textstorename: Local Vape Uptown\ntextstorehrs: Mon-Sun 11am-9pm\n"
				+ "textstoreaddress: 480 North Avenue, New York, NY 10024\ntextstorephno: 555-0102\n"
				+ "textstoreemail: uptown@app.example\ntextstoredesc: Mods, atomizers and a coil bench.\n"));
	}

	@Test
	public void noStoresSaySo() throws Exception {
		player.server.on("getstoreinfo", p -> new JSONArray());
		player.launch(StoreInfo.class);
		// An empty store list shows the no-result dialog instead.
		assertTrue(shown(), shown().contains("detailtext: no result found"));
	}
}
