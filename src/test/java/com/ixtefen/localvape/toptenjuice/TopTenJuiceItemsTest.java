/*
 * Tests the top ten juices from MenuOption. The two flagged flavours are listed, and the second
 * opens TypeActivity with brand and flavour ids. The list's databaselyt then leads to
 * BrandSelectionMenu.
 */
package com.ixtefen.localvape.toptenjuice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.brand.TypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's top ten juices: the flavours flagged top ten, a row opening its flavour. */
@RunWith(RobolectricTestRunner.class)
public class TopTenJuiceItemsTest {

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

	@Test
	public void flaggedJuicesListAndOpen() throws Exception {
		player.launch(MenuOption.class).step("tap topjuicetxt");
		// Drops leading blanks, row-number lines and bracketed picture lines before matching.
		String shown = player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
		assertTrue(shown, shown.contains("textView1: Top Ten Juices\ntextviewname: Blue Razz\ntextviewname: Vanilla Custard\nfeedtext"));

		// Row 1 is Vanilla Custard: brandidd 101 with typeidd 202, shown as texttypename on the
		// flavour screen.
		player.step("item listmyfavouriteitemss 1");
		Intent opened = player.activity().getIntent();
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertEquals("101|202", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));
		assertTrue(player.texts(), player.texts().contains("texttypename: Vanilla Custard\n"));
		// back returns to the top ten list, whose databaselyt then opens the brand menu.
		player.step("back").step("tap databaselyt");
		assertEquals(BrandSelectionMenu.class, player.activity().getClass());
	}
}
