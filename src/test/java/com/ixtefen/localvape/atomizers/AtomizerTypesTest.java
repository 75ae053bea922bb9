/*
 * Drives the list of atomizer brands for one type and the flow for adding a brand. Brands are
 * added through `api` before the menu opens, then listed under letter headers that a side index
 * can jump to. A new brand leads straight into the form for its first colour. A blank name, or
 * `no` on the confirm, leaves the server without the brand.
 */
package com.ixtefen.localvape.atomizers;

import static com.ixtefen.localvape.mods.ModTypesTest.api;
import static com.ixtefen.localvape.mods.ModTypesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.mods.ModTypesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Atomizer brands of a type: the lettered list and its side index; adding a brand and its first colour. */
@RunWith(RobolectricTestRunner.class)
public class AtomizerTypesTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        // The add and list screens act as user "2" read from these preferences.
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    private String rows() {
        return ModTypesTest.rows(((ListView) player.find("list")).getAdapter());
    }

    @Test
    public void rdaBrandsSortedUnderLettersAndABrandsColours() throws Exception {
        api(player, "task=addatombrand&brand_name=anvil&atom_type=RDA");
        // A name starting with a digit is filed under `#`, which sorts before the letters.
        api(player, "task=addatombrand&brand_name=9 Volt&atom_type=RDA");
        player.launch(BrandSelectionMenu.class).step("tap imagerdaatomizer");
        assertEquals("RDA Atomizers", text("textView1"));
        assertEquals("[#] 9 Volt [A] anvil [D] Drip Forge", rows());
        // Counting headers as rows, 0 is `[#]`, 1 is 9 Volt, 2 is `[A]`, 3 is anvil, 4 is `[D]`
        // and 5 is Drip Forge.
        player.step("item list 5");
        assertEquals(AtomizerColors.class, player.activity().getClass());
        assertEquals("Drip Forge", text("textView1"));
        assertEquals("[S] Stainless", rows());
    }

    @Test
    public void sideIndexJumpsToTheSectionOfTheTouchedLetter() throws Exception {
        for (String name : new String[] { "Blitz", "Cube", "Dome", "Edge", "Flux", "Glow" }) {
            api(player, "task=addatombrand&brand_name=" + name + "&atom_type=RBA");
        }
        player.launch(BrandSelectionMenu.class).step("tap imagerbaatomizer").step("wait 100");
        View side = player.find("sideIndex");
        // Only an ACTION_DOWN is sent, at a height-based point on the index strip; the jump must
        // happen on touch-down alone.
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, side.getHeight() / 27f * 3.5f, 0));
        player.step("wait 100");
        // The jump shows up as the list's first visible row changing to 2.
        assertEquals(2, ((ListView) player.find("list")).getFirstVisiblePosition());
    }

    @Test
    public void addABrandThenItsFirstColourOpensItsColours() throws Exception {
        player.launch(BrandSelectionMenu.class).step("tap imagegenesisatomizer").step("tap buttonaddatomdetails");
        // The form's type field starts with the type chosen on the menu.
        assertEquals("Genesis-Style", text("editmodtype"));
        player.step("type editmodbrandname Coil Master").step("tap addbrand_button").step("tap yes");
        assertEquals(AddAtomizerColorDetail.class, player.activity().getClass());
        player.step("back");
        // Going back before adding a colour is refused with this message, and the form stays open.
        assertEquals("Please Add A Color", text("detailtext"));
        // This time the photo comes through the camera button, unlike the gallery path in the
        // colour tests.
        player.step("tap ok").step("type editmodcolor Brass").step("type editmodprice 55")
                .step("tap addphoto").step("tap btncamera").step("pick " + ModTypesTest.photo())
                .step("tap addmodcolor_button").step("tap no");

        assertEquals(AtomizerColors.class, player.activity().getClass());
        assertEquals("Coil Master", text("textView1"));
        assertEquals("[B] Brass", rows());
        // The new brand's id is read from the opened colour list, because the server assigns it.
        String colours = api(player, "task=getatomtype&brand_id=" + ((AtomizerColors) player.activity()).atomId);
        assertTrue(colours, colours.matches(".*\"type_name\":\"Brass\",\"price\":\"55\",\"image_url\":\"http[^\"]+\".*"));
        // The brand must also be listed under its type on the server.
        assertTrue(api(player, "task=getatomizersbytype&atom_type=Genesis-Style").contains("Coil Master"));
    }

    @Test
    public void blankNameIsRefusedAndNoClosesTheFormUnsent() throws Exception {
        player.launch(BrandSelectionMenu.class).step("tap imagerdaatomizer").step("tap buttonaddatomdetails");
        player.step("tap addbrand_button");
        assertEquals("Please enter brand name", text("detailtext"));
        player.step("tap ok").step("type editmodbrandname Ghost").step("tap addbrand_button").step("tap no");
        assertEquals(AtomizerTypes.class, player.activity().getClass());
        // `no` on the confirm must not send the brand, so the server's RDA list lacks it.
        assertFalse(api(player, "task=getatomizersbytype&atom_type=RDA").contains("Ghost"));
    }
}
