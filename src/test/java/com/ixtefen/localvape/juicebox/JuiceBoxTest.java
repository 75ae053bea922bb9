/*
 * Walks the member's juice box from the menu: it lists two saved juices and opens the second row's
 * flavour. It then deletes entries in edit mode until the box is empty, after which the alert's OK
 * returns to the menu with JuiceBoxItems closed.
 */
package com.ixtefen.localvape.juicebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.ixtefen.localvape.MenuOption;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.TypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's juice box: the member's juices, a row opening its flavour, edit and delete, an empty box. */
@RunWith(RobolectricTestRunner.class)
public class JuiceBoxTest {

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
		// Strips leading whitespace, then drops row-number lines "#n" and picture lines of the
		// form "id: [...]".
		return player.texts().replaceAll("(?m)^\\s+", "").replaceAll("(?m)^(#\\d+|.*: \\[.*\\])\n", "");
	}

	private int rows() {
		return ((ListView) player.find("listmyfavouriteitemss")).getAdapter().getCount();
	}

	@Test
	public void theBoxListsOpensAndDeletesUntilItIsEmpty() throws Exception {
		player.launch(MenuOption.class).step("tap myjuiceboxtxt");
		assertTrue(shown(), shown().contains("textView1: My Juice Box\ntypetxtdet: Cloud Harbor\ntexttypee: Blue Razz\ntexxtdate: 06/01/2024\n"));
		assertEquals(2, rows());

		// Row 1 is the second juice, and its brand and flavour ids pass as brandidd and typeidd.
		player.step("item listmyfavouriteitemss 1");
		Intent opened = player.activity().getIntent();
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertEquals("102|203", opened.getStringExtra("brandidd") + "|" + opened.getStringExtra("typeidd"));

		// Edit mode, the delete icon, then confirm: the screen stays JuiceBoxItems with the other
		// juice now first and one row left.
		player.step("back").step("tap textedit").step("tap atomdel").step("tap deletebutton");
		assertEquals(JuiceBoxItems.class, player.activity().getClass());
		assertTrue(shown(), shown().contains("textedit: Edit\ntextView1: My Juice Box\ntypetxtdet: Maple Drift\n"));
		assertEquals(1, rows());

		// The last one gone, the box says so and OK closes it.
		player.step("tap textedit").step("tap atomdel").step("tap deletebutton");
		assertTrue(shown(), shown().contains("detailtext: no result found"));
		player.step("tap ok");
		assertEquals(MenuOption.class, player.activity().getClass());
		// A null here means JuiceBoxItems was finished, not merely covered by the menu.
		assertNull(player.activity(JuiceBoxItems.class));
	}
}
