/*
 * Checks the favourites reached from the menu, as user 2. One test marks a juice flavour from its
 * brand's list, and the other seeds mod and atomizer favourites directly through the server. Each
 * test reads the screen through shown, which flattens the visible texts, then taps a row to check
 * which detail activity opens and with which id extras. Juice, mod and atomizer rows each open a
 * different screen and use their own extra names. The juice test also walks the delete path.
 */
package com.ixtefen.localvape.myfavourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.JuiceTypes;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/** The menu's favourites: juice, mods or atomizers, a row opening its product, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class MyFavouritesTest {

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

	private String ask(String query) throws Exception {
		// Unlike the mods helper, this sends the query unchanged, so callers encode spaces
		// themselves, as "%20" below.
		try (InputStream in = new URL(player.server.baseUrl() + query).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** The shown texts, without pictures and row numbers. */
	private String shown() {
		// The first pass strips each line's indentation so that the second pattern, anchored at
		// line start, can drop whole lines that are "#" plus digits, or any "label: [...]" line,
		// together with their newline.
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	@Test
	public void aFlavourMarkedFromItsBrandListsOpensAndDeletes() throws Exception {
		// The favourite goes out with the brand id that the brand's flavour list read.
		player.launch(new Intent(player.app, JuiceTypes.class).putExtra("brandid", "101").putExtra("brandname", "Cloud Harbor"))
				.step("item listtypesjuice 0").step("tap imagefav").step("tap ok");
		player.launch(MenuOption.class).step("tap myfavouritetxt").step("tap imagejuiceselection");
		// The row pairs the brand name with the flavour, under the juice favourites title.
		assertTrue(shown(), shown().contains("textView1: My Favorite Juices\ntypetxtdet: Cloud Harbor\ntypetxtval: Blue Razz\n"));

		player.step("item listmyfavouriteitemss 0");
		Intent opened = player.activity().getIntent();
		assertEquals(TypeActivity.class, player.activity().getClass());
		// The juice detail opens with the brand id, the flavour id and the "more" way, joined here
		// so that one assertion covers all three.
		assertEquals("101|201|more", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd") + "|" + opened.getStringExtra("way"));

		// Deleting takes the edit mode, the row's delete icon, then its button.
		player.step("back");
		// The row's delete icon stays hidden until edit mode is on, and the delete button stays
		// hidden until a row's icon is tapped.
		assertEquals(View.GONE, player.find("atomdel").getVisibility());
		player.step("tap textedit");
		assertEquals(View.GONE, player.find("deletebutton").getVisibility());
		player.step("tap atomdel").step("tap deletebutton");
		// Once the only favourite is gone, the list shows its empty text and a toast confirms the
		// deletion.
		assertTrue(shown(), shown().contains("detailtext: no result found"));
		assertTrue(player.log.toString(), player.log.toString().contains("[toast] Successfully Deleted."));
	}

	@Test
	public void modAndAtomizerFavouritesShowTheirColourAndOpenTheirOwnScreens() throws Exception {
		// The mod is one added through the app.
		String brandId = new JSONObject(ask("task=addmodsbrand&user_id=2&brand_name=Steel%20Co&mod_type=Mechanical")).getString("brand_id");
		String typeId = new JSONObject(ask("task=addmodstype&user_id=2&mod_color=Red&brand_id=" + brandId)).getString("type_id");
		// The atomizer favourite uses fixed ids, and the brand and colour that the server returns
		// for them appear in the list below.
		for (String favourite : new String[] { "type=mods&brand_id=" + brandId + "&typeid=" + typeId, "type=atomizers&brand_id=121&typeid=221" }) {
			ask("task=addfavourite&user_id=2&rating=0&date=06/01/2024&" + favourite);
		}
		player.launch(MyFavouriteTypes.class).step("tap imagemodselection");
		assertTrue(shown(), shown().contains("textView1: My Favorite Mods\n"));
		assertTrue(shown(), shown().contains("typetxtdet: Steel Co\ntypetxtval: Red\n"));
		player.step("item listmyfavouriteitemss 0");
		Intent opened = player.activity().getIntent();
		assertEquals(ModColorDescription.class, player.activity().getClass());
		assertEquals(brandId + "|" + typeId, opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));

		// The first back returns to the mod favourites list and the second to the favourite type
		// chooser, where the atomizer list is opened.
		player.step("back").step("back").step("tap imageatomselection");
		assertTrue(shown(), shown().contains("typetxtdet: Drip Forge\ntypetxtval: Stainless\n"));
		player.step("item listmyfavouriteitemss 0");
		opened = player.activity().getIntent();
		assertEquals(AtomizerColorDescription.class, player.activity().getClass());
		// The atomizer detail takes its ids under extra names prefixed with "atom".
		assertEquals("121|221", opened.getStringExtra("atombrandidd") + "|" + opened.getStringExtra("atomtypeidd"));
	}
}
