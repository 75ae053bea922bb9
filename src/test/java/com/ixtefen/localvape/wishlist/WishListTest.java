/*
 * Tests the wish list. wish() adds products through the server as user 2, WishTypes picks a kind,
 * and WishListItems lists it, with the "typees" extra naming the kind. Rows are read through row()
 * and text(). Opening a row is checked by the detail activity's extras, and edit mode toggles the
 * delete buttons.
 */
package com.ixtefen.localvape.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.mods.ModColorDescription;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** My wish list: a kind's products, edit and delete, open a product's detail, an empty list. */
@RunWith(RobolectricTestRunner.class)
public class WishListTest {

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

	/** Puts a product on Sam's wish list, as the detail screens do. */
	private void wish(String type, String brandId, String typeId) throws Exception {
		// Sends one addwishlist GET and drains the reply. The values go into the URL unencoded, so
		// they must be plain ids and kind names. try-with-resources closes the stream even if
		// reading fails.
		try (InputStream in = new URL(player.server.baseUrl() + "task=addwishlist&type=" + type + "&typeid=" + typeId
				+ "&brand_id=" + brandId + "&user_id=2&date=05/01/2025").openStream()) {
			in.readAllBytes();
		}
	}

	private View row(int position) {
		ListView list = (ListView) player.find("listmyfavouriteitemss");
		// A null convertView makes the adapter build a fresh row, so any position can be read
		// whether or not it is laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, String id) {
		// Looks the id name up in the app's package; getIdentifier gives 0 for an unknown name,
		// and findViewById then gives null.
		return ((TextView) row.findViewById(player.app.getResources().getIdentifier(id, "id", player.app.getPackageName())))
				.getText().toString();
	}

	@Test
	public void listsAKindsWishesOpensOneAndDeletesOneInEditMode() throws Exception {
		wish("mods", "111", "211");
		wish("mods", "112", "213");
		wish("juice", "101", "201");
		player.launch(WishTypes.class).step("tap imagemodselection");
		// Only the two mods count; the juice wish belongs to another kind.
		assertEquals(2, ((ListView) player.find("listmyfavouriteitemss")).getAdapter().getCount());
		assertEquals("Brass Works", text(row(0), "typetxtdet"));
		assertEquals("Copper", text(row(0), "typetxtval"));
		assertEquals("05/01/2025", text(row(0), "typetxtdat"));
		// Outside edit mode the delete icon is GONE.
		assertEquals(View.GONE, row(0).findViewById(player.app.getResources().getIdentifier("atomdel", "id", player.app.getPackageName())).getVisibility());

		// Row 1 is brand 112 with typeid 213, passed on as brandidd and typeidd.
		player.step("item listmyfavouriteitemss 1");
		Intent detail = player.activity(ModColorDescription.class).getIntent();
		assertEquals("112", detail.getStringExtra("brandidd"));
		assertEquals("213", detail.getStringExtra("typeidd"));
		player.step("back");

		player.step("tap textedit");
		assertEquals("Done", ((TextView) player.find("textedit")).getText().toString());
		assertEquals(View.VISIBLE, player.find("atomdel").getVisibility());
		// Deleting removes brand 111's row and leaves brand 112's as the only one. Edit mode then
		// ends, so the button reads Edit again.
		player.step("tap atomdel").step("tap deletebutton");
		assertEquals("Successfully Deleted.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ((ListView) player.find("listmyfavouriteitemss")).getAdapter().getCount());
		assertEquals("Volt Labs", text(row(0), "typetxtdet"));
		assertEquals("Edit", ((TextView) player.find("textedit")).getText().toString());
	}

	@Test
	public void atomizersShowTheirColourAndOpenWithTheAtomizerExtras() throws Exception {
		wish("atomizers", "122", "222");
		player.launch(new Intent(player.app, WishListItems.class).putExtra("typees", "atomizers"));
		assertEquals("Atomizer Wish List", ((TextView) player.find("textView1")).getText().toString());
		assertEquals("Gold", text(row(0), "typetxtval"));
		player.step("item listmyfavouriteitemss 0");
		Intent detail = player.activity(AtomizerColorDescription.class).getIntent();
		assertEquals("122", detail.getStringExtra("atombrandidd"));
		// Atomizer rows pass atombrandidd and atomtypeidd instead of brandidd and typeidd.
		assertEquals("222", detail.getStringExtra("atomtypeidd"));
	}

	@Test
	public void anEmptyListSaysNoResult() throws Exception {
		player.launch(new Intent(player.app, WishListItems.class).putExtra("typees", "juice"));
		// No juice is wished in this test, so the list opens with the no-result dialog.
		assertTrue(player.dialog() != null);
		assertEquals("no result found", ((TextView) player.find("detailtext")).getText().toString());
	}
}
