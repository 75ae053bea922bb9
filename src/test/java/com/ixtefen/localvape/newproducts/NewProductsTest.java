/*
 * Tests the new products list for juices, atomizers and mods against the stub server's
 * getCustNewDetails answer. rows flattens the list into "[L]" headers and "name/subtitle" entries,
 * so order and grouping compare as one string. Entries are grouped and ordered by the subtitle,
 * which is the flavour or the colour. Some tests replace the server answer, once with a long list
 * for the letter index and once with an empty one for the no-data toast. Tapping a header keeps
 * the list on screen, while tapping an entry opens the juice or atomizer detail with that entry's
 * ids.
 */
package com.ixtefen.localvape.newproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;

import org.json.JSONArray;
import org.junit.After;

import apistub.ApiServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** New products: A to Z under letter headers with a letter index, a row opens its detail, nothing new is said. */
@RunWith(RobolectricTestRunner.class)
public class NewProductsTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
	}

	@After
	public void stop() {
		player.stop();
	}

	private String rows() {
		ListAdapter adapter = ((ListView) player.find("listmyfavouriteitemss")).getAdapter();
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			Object row = adapter.getItem(i);
			// Every item that isn't a header is cast to ProductEntry. Each item is followed by a
			// space, and the trailing one is trimmed at the end.
			out.append(row instanceof AlphabetHeader ? "[" + ((AlphabetHeader) row).letter + "]"
					: ((ProductEntry) row).name + "/" + ((ProductEntry) row).subtitle).append(' ');
		}
		return out.toString().trim();
	}

	@Test
	public void theLetterIndexScrollsToItsLetter() throws Exception {
		player.server.on("getCustNewDetails", p -> {
			JSONArray rows = new JSONArray();
			// The letters A to V give 22 juices whose name and flavour both begin with their
			// letter, so each letter gets its own header and one entry.
			for (char letter = 'A'; letter <= 'V'; letter++) {
				rows.put(ApiServer.json("juice_id", "101", "flavour_id", "201", "juice name", letter + " Juices",
						"flavour_name", letter + " Flavour", "user_id", "1", "image_url", ""));
			}
			return rows;
		});
		player.launch(NewProductTypes.class).step("tap imagejuiceselection");
		ListView list = (ListView) player.find("listmyfavouriteitemss");
		LinearLayout index = (LinearLayout) player.find("sideIndex");
		// Looks up the index child labelled D, so the touch lands at its vertical centre wherever
		// layout placed it.
		View letterD = null;
		for (int i = 0; i < index.getChildCount(); i++) {
			if (((TextView) index.getChildAt(i)).getText().toString().equals("D")) letterD = index.getChildAt(i);
		}
		index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, letterD.getTop() + letterD.getHeight() / 2f, 0));
		player.step("show");
		// Headers and entries alternate, so A, B and C fill positions 0 to 5 and D's header is at
		// position 6.
		assertEquals(6, list.getFirstVisiblePosition());
	}

	@Test
	public void newJuicesAreListedAToZUnderLettersAndARowOpensItsDetail() throws Exception {
		player.launch(NewProductTypes.class).step("tap imagejuiceselection");
		assertEquals("New Juices", ((TextView) player.find("textView1")).getText().toString());
		// Juices are grouped by the flavour's letter, not the brand's: the brand beginning with C
		// sits under V because of its flavour.
		assertEquals("[M] Maple Drift/Maple Tobacco [V] Cloud Harbor/Vanilla Custard", rows());
		ListView list = (ListView) player.find("listmyfavouriteitemss");
		// Position 2 is the V header, and tapping it keeps the same list on screen. Position 3,
		// its entry, opens the juice detail.
		player.step("item listmyfavouriteitemss 2");
		assertSame(list, player.find("listmyfavouriteitemss"));
		player.step("item listmyfavouriteitemss 3");
		Intent detail = player.activity(TypeActivity.class).getIntent();
		assertEquals("101", detail.getStringExtra("brandidd"));
		assertEquals("202", detail.getStringExtra("typeidd"));
	}

	@Test
	public void newAtomizersSortByColourAndOpenWithTheAtomizerExtras() throws Exception {
		player.launch(new Intent(player.app, NewProductItems.class).putExtra("typees", "atomizers"));
		// Atomizers are grouped by colour, and position 3 is the entry under S.
		assertEquals("[G] Tank Smith/Gold [S] Wick Line/Steel", rows());
		player.step("item listmyfavouriteitemss 3");
		Intent detail = player.activity(AtomizerColorDescription.class).getIntent();
		assertEquals("123", detail.getStringExtra("atombrandidd"));
		assertEquals("223", detail.getStringExtra("atomtypeidd"));
	}

	@Test
	public void noNewProductsIsSaid() throws Exception {
		player.server.on("getCustNewDetails", p -> new JSONArray());
		player.launch(new Intent(player.app, NewProductItems.class).putExtra("typees", "mods"));
		// An empty array is reported with a toast.
		assertEquals("No data found from web!!!", ShadowToast.getTextOfLatestToast());
	}
}
