/*
 * Tests the latest reviews screen, opened from the menu or launched directly. posted adds a rating
 * as member 2 through the server's addrating task, so there is a review to list. The tests then
 * pick juice, mod or atomizer, check the row's texts and star icons, and follow a row to that
 * kind's detail screen with its id extras, or the reviewer's name to a profile. The last test
 * posts nothing and expects the no-result alert.
 */
package com.ixtefen.localvape.latestreviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;
import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** The menu's latest reviews: juice, mods or atomizers, a row opening the product, a name the reviewer. */
@RunWith(RobolectricTestRunner.class)
public class LatestReviewsTest {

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

	/** A review that Sam Rivers posted, kept by the API server stand-in as the review screens post it. */
	private void posted(String type, String brandId, String typeId, String rating, String steepTime) throws Exception {
		// Values go into the query unescaped, so callers pass text already encoded ("2%20weeks");
		// an empty steep time sends an empty parameter.
		try (InputStream in = new URL(player.server.baseUrl() + "task=addrating&user_id=2&date=01/06/2024&note=Good&type=" + type
				+ "&brand_id=" + brandId + "&type_id=" + typeId + "&rating=" + rating + "&steeptime=" + steepTime).openStream()) {
			in.readAllBytes();
		}
	}

	/** The shown texts, without pictures and row numbers. */
	private String shown() {
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	@Test
	public void juiceRowOpensTheFlavourAndTheNameOpensTheReviewer() throws Exception {
		// A review with a steep time and no photo: the row keeps the no-image picture.
		posted("juice", "101", "201", "4", "2%20weeks");
		player.launch(MenuOption.class).step("tap latestreviewtxt").step("tap imagejuiceselection");

		assertTrue(shown(), shown().contains("textView1: Juice Reviews\n"));
		assertTrue(shown(), shown().contains("juicename: Cloud Harbor\njuicetype: Blue Razz\nusername: Sam Rivers\ndatetext: 01/06/2024\n"));
		assertEquals(R.drawable.noimage, shadowOf(((ImageView) player.find("imgjuicereview")).getDrawable()).getCreatedFromResId());
		// A rating of 4 fills stars one to four; checking star4 filled and star5 empty pins the
		// boundary.
		assertEquals(R.drawable.cloudfill, shadowOf(((ImageView) player.find("star4")).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.cloudempty, shadowOf(((ImageView) player.find("star5")).getDrawable()).getCreatedFromResId());

		player.step("item listmylatestitemss 0");
		assertEquals(TypeActivity.class, player.activity().getClass());
		Intent opened = player.activity().getIntent();
		assertEquals("101|201", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));

		player.step("back").step("tap username");
		assertEquals(OtherUserProfile.class, player.activity().getClass());
		// The name opens the profile of the review's poster, member 2 here.
		assertEquals("2", player.activity().getIntent().getStringExtra("user_id"));
	}

	@Test
	public void modAndAtomizerRowsOpenTheirOwnScreens() throws Exception {
		posted("mods", "111", "211", "5", "");
		posted("atomizers", "121", "221", "3", "");
		// Launched directly, without the menu, and the kind picker shows first.
		player.launch(NewLatestReviewItems.class).step("tap imagemodselection");
		assertTrue(shown(), shown().contains("textView1: Mod Reviews\njuicename: Brass Works\njuicetype: Copper\n"));
		player.step("item listmylatestitemss 0");
		assertEquals(ModColorDescription.class, player.activity().getClass());
		Intent opened = player.activity().getIntent();
		assertEquals("111|211", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));

		// Two backs leave the mod detail and the mod review list, so the kind picker is shown
		// again.
		player.step("back").step("back").step("tap imageatomselection");
		assertTrue(shown(), shown().contains("textView1: Atomizer Reviews\njuicename: Drip Forge\njuicetype: Stainless\n"));
		player.step("item listmylatestitemss 0");
		assertEquals(AtomizerColorDescription.class, player.activity().getClass());
		opened = player.activity().getIntent();
		// Atomizer rows pass their ids under atom-prefixed keys, as on the featured products
		// screen.
		assertEquals("121|221", opened.getStringExtra("atombrandidd") + "|" + opened.getStringExtra("atomtypeidd"));
	}

	@Test
	public void noAtomizerReviewsSaySo() throws Exception {
		// No review was posted in this test, so the atomizer list is empty: the alert shows and OK
		// must leave no dialog.
		player.launch(NewLatestReviewItems.class).step("tap imageatomselection");
		assertTrue(shown(), shown().contains("detailtext: no result found"));
		player.step("tap ok");
		assertNull(player.dialog());
	}
}
