/*
 * Drives the juice brand screens against the Player's server. Brands are seeded through HTTP task
 * URLs, the list is read straight from the activity's adapter, and visible text comes from a
 * filtered texts() dump. The tests cover header and row order and case-insensitive sorting, the
 * side letter index and search filter, and adding a brand with flavours and a photo. They also
 * cover accented flavour names and a list limited to one store. Each test starts a fresh Player
 * with user id 2 and launches the screen it needs.
 */
package com.ixtefen.localvape.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** The brand menu's juice brands: the A to Z list, its letter index and search, adding a brand and its flavours, a store's brands. */
@RunWith(RobolectricTestRunner.class)
public class JuiceBrandsTest {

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

	/**
	 * Sends a GET to the server's base URL with the query appended and returns the whole body
	 * decoded as UTF-8; try-with-resources closes the stream even when reading fails.
	 */
	private String ask(String query) throws Exception {
		try (InputStream in = new URL(player.server.baseUrl() + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/**
	 * Spaces become %20 so a two-word name stays one query value; the tests pass only letters,
	 * digits and spaces.
	 */
	private void brand(String name) throws Exception {
		ask("task=addjuicebrand&user_id=2&brand_name=" + name.replace(" ", "%20"));
	}

	/** The shown texts, without pictures, row numbers and the side index's letters. */
	private String shown() {
		// The first pattern strips leading whitespace on every line. The second drops whole lines
		// that are "#" plus digits, anything ending in ": [...]", or ": " plus one character. For
		// example, an indented index letter ": M" is first unindented and then removed.
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\]|: .)\n", "");
	}

	/** The brand list's rows as the list's adapter holds them, headers in brackets. */
	private String brands() {
		// Casts the current activity, so callers must be on JuiceBrandsTab when they call this.
		ListAdapter adapter = ((JuiceBrandsTab) player.activity()).getListAdapter();
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object row = adapter.getItem(i);
			// A header renders as "[X] " and a brand as "name, ", so one string shows both
			// grouping and order; for example, one header A with one brand gives "[A] Alder, ".
			rows.append(row instanceof AlphabetHeader ? "[" + ((AlphabetHeader) row).text + "] " : ((BrandRow) row).text + ", ");
		}
		return rows.toString();
	}

	@Test
	public void aBrandOpensItsFlavoursAndAFlavourItsDetail() throws Exception {
		player.launch(BrandSelectionMenu.class).step("tap imagejuice");
		// Two brands exist before any seeding, each under its own header, so position 0 is a
		// header and position 1 is the first brand.
		assertEquals("[C] Cloud Harbor, [M] Maple Drift, ", brands());

		// A letter header opens nothing.
		player.step("item list 0");
		assertEquals(JuiceBrandsTab.class, player.activity().getClass());

		player.step("item list 1");
		assertEquals(JuiceTypes.class, player.activity().getClass());
		assertTrue(shown(), shown().contains("textView1: Cloud Harbor\ntextviewname: Blue Razz\ntextviewname: Vanilla Custard\n"));

		// Row 1 is the second flavour. The detail screen must receive the brand id, the flavour id
		// and way "brands" as string extras, and show that flavour's fields.
		player.step("item listtypesjuice 1");
		Intent opened = player.activity().getIntent();
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertEquals("101|202|brands", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd") + "|" + opened.getStringExtra("way"));
		assertTrue(shown(), shown().contains("texttypename: Vanilla Custard\ntextbrandname: Cloud Harbor\ntextdescription: Rich custard.\n"
				+ "textpgvg: PG/VG: 80/20\ntextnicotine: Nicotine: 6 mg\n"));
	}

	@Test
	public void brandsSortIgnoringCaseUnderTheirFirstLetterAndDigitsUnderHash() throws Exception {
		// The names mix upper and lower case and one starts with a digit. This checks three
		// things: ordering ignores case, a header keeps its first brand's own letter case ("[a]"),
		// and a leading digit files under "#".
		brand("Berry Bay");
		brand("apple Mist");
		brand("7 Seas");
		brand("avalon");
		player.launch(JuiceBrandsTab.class);
		// Positions: [#] 0, digit brand 1, [a] 2, first a-brand 3, "avalon" 4, which is why item 4
		// is tapped next.
		assertEquals("[#] 7 Seas, [a] apple Mist, avalon, [B] Berry Bay, [C] Cloud Harbor, [M] Maple Drift, ", brands());

		player.step("item list 4");
		assertEquals("avalon", player.activity().getIntent().getStringExtra("brandname"));
	}

	@Test
	public void theSideIndexJumpsToALetterAndSearchKeepsBrandsStartingWithTheText() throws Exception {
		// Nineteen seeded names plus the two existing brands give headers for most letters, so M's
		// header is well down the list.
		for (String name : new String[] { "Alder", "Birch", "Cedar", "Dune", "Elm", "Fir", "Gale", "Haze", "Ivy", "Juniper", "Kelp", "Nettle", "Oak", "Pine", "Quill", "Reed", "Sage", "Thorn", "Umber" }) {
			brand(name);
		}
		player.launch(JuiceBrandsTab.class);
		JuiceBrandsTab tab = (JuiceBrandsTab) player.activity();
		View index = player.find("sideIndex");
		float y = index.getHeight() * 13.5f / 27; // "M", the 14th of #, A to Z
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN at x 5. The y is the centre of the 14th of 27 equal slots: slot 13
		// (0-based) spans 13/27 to 14/27 of the height, and 13.5/27 is its middle.
		index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		player.step("show");
		ListView list = tab.getListView();
		// letterIndex maps a letter to its header's position; after the touch, that header must be
		// the first visible row and the next row the first M brand.
		assertEquals(tab.letterIndex.get("M").intValue(), list.getFirstVisiblePosition());
		assertEquals("Maple Drift", tab.listItems.get(list.getFirstVisiblePosition() + 1).getBrandName());

		// Mixed-case "cE" checks that the filter ignores case and keeps only names starting with
		// the text; only one seeded name starts with "ce".
		player.step("type input_search_query cE");
		assertEquals("[C] Cedar, ", brands());
		// After filtering, position 0 is the header and 1 the only match, so the opened intent
		// must carry the filtered brand and not the brand that was at position 1 before the
		// search.
		player.step("item list 1");
		assertEquals("Cedar", player.activity().getIntent().getStringExtra("brandname"));
	}

	@Test
	public void aNewBrandTakesItsFlavoursWithTheirPhotoAndListsThem() throws Exception {
		// Writes an 8×8 opaque PNG into the app cache so the gallery pick step has a real image
		// file to load.
		File photo = new File(player.app.getCacheDir(), "mint.png");
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff20a060);
		try (FileOutputStream out = new FileOutputStream(photo)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Tapping add with no name entered must raise the name alert before anything is sent.
		player.launch(JuiceBrandsTab.class).step("tap buttonaddbrand").step("tap addbrand_button");
		assertTrue(shown(), shown().contains("detailtext: Please enter brand name"));
		// After the alert is dismissed, a name and a 15 ml price are entered, and answering yes to
		// the confirmation leads to AddDetails.
		player.step("tap ok").step("type editjuicebrand Zeta Clouds").step("type editml15price 12").step("tap addbrand_button").step("tap yes");

		assertEquals(AddDetails.class, player.activity().getClass());
		player.step("tap adddetail_button");
		assertTrue(shown(), shown().contains("detailtext: Please enter flavor"));
		// The first flavour gets a description and a photo picked from the gallery.
		player.step("tap ok").step("type editflavor Mint Ice").step("type textbranddesc Cool mint.")
				.step("tap addphoto").step("tap btngallery").step("pick " + photo).step("tap adddetail_button");
		assertTrue(shown(), shown().contains("text: Would you like to add another juice"));

		// "Yes" empties the form and its photo for the next flavour of the same brand.
		player.step("tap yes");
		assertTrue(shown(), shown().contains("editflavor: (Flavor)"));
		// The second flavour has neither photo nor description, and "no" ends the adding.
		player.step("type editflavor Lime").step("tap adddetail_button").step("tap no");

		// The flavours are listed alphabetically (Lime before Mint Ice), although they were added
		// in the other order.
		assertEquals(JuiceTypes.class, player.activity().getClass());
		assertTrue(shown(), shown().contains("textView1: Zeta Clouds\ntextviewname: Lime\ntextviewname: Mint Ice\n"));
		// The new brand's id is read from JuiceTypes' intent and used to fetch the stored flavours
		// back from the server.
		String brandId = player.activity().getIntent().getStringExtra("brandid");
		String flavours = ask("task=getjuiceflavor&brand_id=" + brandId);
		// The photographed flavour must be stored with an image name of the form img<digits>.jpg,
		// while the other keeps an empty image and description.
		assertTrue(flavours, flavours.matches(".*\"type_name\":\"Mint Ice\",\"image_url\":\"img\\d+\\.jpg\".*"));
		assertTrue(flavours, flavours.matches(".*\"type_name\":\"Lime\",\"image_url\":\"\",\"juice_description\":\"\".*"));

		// Back must return to the brand list, which now ends with a Z header for the new brand.
		player.step("back");
		assertEquals(JuiceBrandsTab.class, player.activity().getClass());
		assertTrue(brands(), brands().endsWith("[Z] Zeta Clouds, "));
	}

	@Test
	public void aFlavourNamedWithAccentsIsListedAsWritten() throws Exception {
		// The name is sent as percent-encoded UTF-8, and the screen, given the brand by extras,
		// must show it decoded with its accents.
		ask("task=addjuicetype&brand_id=101&user_id=2&flavor=Cr%C3%A8me%20Br%C3%BBl%C3%A9e");
		player.launch(new Intent(player.app, JuiceTypes.class).putExtra("brandid", "101").putExtra("brandname", "Cloud Harbor"));
		assertTrue(shown(), shown().contains("textviewname: Crème Brûlée\n"));
	}

	@Test
	public void aStoreListsOnlyTheBrandsItCarries() throws Exception {
		// The storeidd extra limits the list to the brands that store carries, and here only one
		// matches.
		player.launch(new Intent(player.app, JuiceBrandsTab.class).putExtra("storeidd", "303"));
		assertEquals("[M] Maple Drift, ", brands());
		player.step("item list 1");
		assertTrue(shown(), shown().contains("textView1: Maple Drift\ntextviewname: Maple Tobacco\n"));
	}
}
