/*
 * Tests the specials and staff-favourites lists reached from MenuOption. A kind is picked by
 * tapping its image, and the rows are checked through shown(). Opening a row is checked by the
 * target activity's class and its extras: juice rows open TypeActivity, mods rows
 * ModColorDescription and atomizer rows AtomizerColorDescription, each with its own id extras.
 */
package com.ixtefen.localvape.staffspecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's specials and its staff favourites, by juice, mods or atomizers, from the menu. */
@RunWith(RobolectricTestRunner.class)
public class StaffSpecialsTest {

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
		// First strips leading whitespace on each line, then drops lines that are only a row
		// number such as "#0" or that end in a bracketed value such as "picture: [x]". So "  #0\n
		// typetxtdet: Cloud Harbor\n" becomes "typetxtdet: Cloud Harbor\n". A last line with no
		// newline is kept.
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	/**
	 * Joins the named extras of the current screen with "|" after each. A missing extra appends
	 * "null|", so matching "101|201|Cloud Harbor|" also checks that none is absent.
	 */
	private String extras(String... keys) {
		Intent intent = player.activity().getIntent();
		StringBuilder out = new StringBuilder();
		for (String key : keys) out.append(intent.getStringExtra(key)).append('|');
		return out.toString();
	}

	@Test
	public void specialsListTheShopsOffersAndOpenTheProduct() throws Exception {
		player.launch(MenuOption.class).step("tap staffspecialtxt").step("tap imagejuiceselection");
		// The title is followed by this one row and then straight by feedtext, so juice specials
		// hold exactly one row.
		assertTrue(shown(), shown().contains("textView1: Specials\ntypetxtdet: Cloud Harbor\ntypesubtext: Blue Razz\n"
				+ "usernametext: 15% off this week.\nfeedtext"));
		player.step("item listmyfavouriteitemss 0");
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertEquals("101|201|Cloud Harbor|", extras("brandidd", "typeidd", "typename"));

		// Two backs: one leaves TypeActivity and one leaves the juice list.
		player.step("back").step("back").step("tap imagemodselection");
		assertTrue(shown(), shown().contains("typetxtdet: Brass Works\ntypesubtext: Copper\nusernametext: Free battery.\n"));
		player.step("item listmyfavouriteitemss 0");
		assertEquals(ModColorDescription.class, player.activity().getClass());
		assertEquals("111|211|", extras("brandidd", "typeidd"));
	}

	@Test
	public void staffFavouritesListTheStaffNotesInFlavourOrder() throws Exception {
		player.launch(MenuOption.class).step("tap stafffavouritetxt").step("tap imagejuiceselection");
		// Blue Razz comes before Maple Tobacco, the flavour order the test name asks for.
		assertTrue(shown(), shown().contains("textView1: Staff Favorites\n"
				+ "typetxtdet: Cloud Harbor\ntypesubtext: Blue Razz\nusernametext: A bright fruit vape.\n"
				+ "typetxtdet: Maple Drift\ntypesubtext: Maple Tobacco\nusernametext: Smooth all day.\nfeedtext"));

		player.step("back").step("tap imageatomselection");
		assertTrue(shown(), shown().contains("typetxtdet: Drip Forge\ntypesubtext: Stainless\nusernametext: Great flavour.\nfeedtext"));
		player.step("item listmyfavouriteitemss 0");
		assertEquals(AtomizerColorDescription.class, player.activity().getClass());
		// Atomizers use their own extra keys, atombrandidd and atomtypeidd.
		assertEquals("121|221|", extras("atombrandidd", "atomtypeidd"));
	}

	@Test
	public void noSpecialsSaySo() throws Exception {
		player.server.on("getCustStaffSpecials", p -> new JSONArray());
		// Launched straight at the kind chooser, skipping MenuOption.
		player.launch(StaffSpecialTypes.class).step("tap imagemodselection");
		assertTrue(shown(), shown().contains("detailtext: no result found"));
		player.step("tap ok");
		assertNull(player.dialog());
	}
}
