/*
 * Tests the juice finder reached from the menu. FindJuice offers one option per PG/VG ratio found
 * among the flavours; up to three may be picked, and tapping a picked one unpicks it. Next opens
 * JuiceFinderResult with the flavours of the picked ratios. The second test seeds a brand with
 * another ratio over HTTP so a fourth option exists, then checks the three-pick alert and that
 * Next with nothing picked stays put.
 */
package com.ixtefen.localvape.juicefinder;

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

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

/** The menu's juice finder: the PG/VG ratios that the flavours have, up to three picked, the flavours of those ratios. */
@RunWith(RobolectricTestRunner.class)
public class JuiceFinderTest {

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
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	@Test
	public void pickedRatiosListTheirFlavoursAndARowOpensIt() throws Exception {
		player.launch(MenuOption.class).step("tap juicefindertxt");
		assertEquals(FindJuice.class, player.activity().getClass());
		assertTrue(shown(), shown().contains("pgvgoption1: 70/30\npgvgoption2: 80/20\npgvgoption3: 50/50\nfeedtext"));

		// A ratio tapped twice is dropped again.
		player.step("tap pgvgoption1").step("tap pgvgoption2").step("tap pgvgoption2").step("tap pgvgoption3").step("tap nextbtn");
		assertEquals(JuiceFinderResult.class, player.activity().getClass());
		// With 80/20 unpicked, only flavours of 70/30 and 50/50 are listed; the 80/20 flavour from
		// the brand tests is absent.
		assertTrue(shown(), shown().contains("textView1: Juice Finder\ntextviewname: Blue Razz\ntextviewname: Maple Tobacco\nfeedtext"));

		player.step("item listmyfavouriteitemss 1");
		Intent opened = player.activity().getIntent();
		assertEquals(TypeActivity.class, player.activity().getClass());
		// Row 1 is the second result, and its ids pass to TypeActivity as brandidd and typeidd.
		assertEquals("102|203", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));
		player.step("back").step("tap databaselyt");
		assertEquals(BrandSelectionMenu.class, player.activity().getClass());
	}

	@Test
	public void aFourthPickIsRefusedAndNextWithoutPicksStays() throws Exception {
		String brand;
		// A brand with a new ratio is created, and its id is read from the JSON reply so that a
		// flavour can be added to it. Options come from the flavours' ratios, so the brand alone
		// would add none.
		try (InputStream in = new URL(player.server.baseUrl() + "task=addjuicebrand&user_id=2&brand_name=Dense&PG_VG=20/80").openStream()) {
			brand = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("brand_id");
		}
		try (InputStream in = new URL(player.server.baseUrl() + "task=addjuicetype&user_id=2&flavor=Fog&brand_id=" + brand).openStream()) {
			in.readAllBytes();
		}
		// Next with no ratio picked leaves FindJuice open.
		player.launch(MenuOption.class).step("tap juicefindertxt").step("tap nextbtn");
		assertEquals(FindJuice.class, player.activity().getClass());

		player.step("tap pgvgoption1").step("tap pgvgoption2").step("tap pgvgoption3").step("tap pgvgoption4");
		// The fourth tap raises the alert, and the first three picks stay.
		assertTrue(shown(), shown().contains("detailtext: You can select upto 3 items only"));
		player.step("tap ok").step("tap nextbtn");
		// Only flavours of the three kept ratios are listed, so the seeded flavour is absent.
		assertTrue(shown(), shown().contains("textviewname: Blue Razz\ntextviewname: Vanilla Custard\ntextviewname: Maple Tobacco\nfeedtext"));
	}
}
