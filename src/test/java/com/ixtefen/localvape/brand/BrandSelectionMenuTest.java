/*
 * Checks the brand menu under Robolectric. Each product image must open the matching screen with
 * the right kind in its extras. The bottom bar must show the brands tab as active, both at first
 * and after a trip to the feed and back. Each test gets a fresh Player with a stored user id and
 * the menu already launched, and stop tears it down afterwards.
 */
package com.ixtefen.localvape.brand;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brand menu: juice, mods and atomizers of each kind, and the tab bar with the brands tab marked. */
@RunWith(RobolectricTestRunner.class)
public class BrandSelectionMenuTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		// The user id is written before launch so the menu starts as a signed-in member; commit,
		// unlike apply, finishes the write before launch runs.
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
		player.launch(BrandSelectionMenu.class);
	}

	@After
	public void stop() {
		player.stop();
	}

	/**
	 * Taps an image and records the opened activity's simple name and one string extra, joined by
	 * a space. It then goes back, so the next call starts from the menu again; for example
	 * "imagerdaatomizer" with "atomtype" gives "AtomizerTypes RDA".
	 */
	private String opened(String image, String extra) throws Exception {
		player.step("tap " + image);
		String shown = player.activity().getClass().getSimpleName() + " " + player.activity().getIntent().getStringExtra(extra);
		player.step("back");
		return shown;
	}

	/**
	 * Joins both tab labels' text colours and the resource ids both tab icons were created from,
	 * so one assertEquals covers the whole bar's state.
	 */
	private String marked() {
		return ((TextView) player.find("databasetext")).getCurrentTextColor() + " " + ((TextView) player.find("feedtext")).getCurrentTextColor()
				+ " " + shadowOf(((ImageView) player.find("databaseimg")).getDrawable()).getCreatedFromResId()
				+ " " + shadowOf(((ImageView) player.find("feedimg")).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachKindOpensItsListAndTheBrandsTabStaysMarked() throws Exception {
		player.step("tap imagejuice");
		assertEquals(JuiceBrandsTab.class, player.activity().getClass());
		player.step("back");
		assertEquals("ModTypes Mechanical", opened("imagemechanicalmods", "modtype"));
		assertEquals("ModTypes Regulated", opened("imageregulatedmods", "modtype"));
		assertEquals("AtomizerTypes RDA", opened("imagerdaatomizer", "atomtype"));
		assertEquals("AtomizerTypes RBA", opened("imagerbaatomizer", "atomtype"));
		assertEquals("AtomizerTypes Genesis-Style", opened("imagegenesisatomizer", "atomtype"));

		// Expected bar: brands label in the teal colour, feed label dark grey, brands icon active,
		// feed icon inactive.
		String brandsMarked = Color.parseColor("#007078") + " " + Color.DKGRAY + " " + R.drawable.brandsnew_active + " " + R.drawable.feeds_inactive;
		assertEquals(brandsMarked, marked());
		player.step("tap feedlyt");
		assertEquals(HomeScreen.class, player.activity().getClass());
		// Coming back from the feed must leave the bar marked exactly as before.
		player.step("back");
		assertEquals(BrandSelectionMenu.class, player.activity().getClass());
		assertEquals(brandsMarked, marked());
	}
}
