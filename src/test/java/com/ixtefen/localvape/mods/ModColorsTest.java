/*
 * Exercises one mod brand's colour list as user 2. Setup adds a lowercase colour through the
 * server and then opens the first brand of the mechanical mods list. Rows are rendered with the
 * mod types helper as "[L]" headers and names, so order, grouping and search results compare as
 * one string. The second test adds colours through the form and checks both the refreshed list and
 * the server's record.
 */
package com.ixtefen.localvape.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mod brand's colours: the lettered list and its search, a colour's detail, adding colours from the list. */
@RunWith(RobolectricTestRunner.class)
public class ModColorsTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
        // The lowercase name shows that sorting ignores case: it files under header A, ahead of
        // the capitalised colours.
        ModTypesTest.api(player, "task=addmodstype&brand_id=111&mod_color=azure&price=70");
        player.launch(BrandSelectionMenu.class).step("tap imagemechanicalmods").step("item list 1");
    }

    @After
    public void stop() {
        player.stop();
    }

    private String rows() {
        return ModTypesTest.rows(((ListView) player.find("list")).getAdapter());
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    @Test
    public void coloursSortedUnderLettersSearchAndOpenAColour() throws Exception {
        assertEquals("Brass Works", text("textView1"));
        assertEquals("[A] azure [B] Black [C] Copper", rows());
        player.step("type input_search_query c");
        // Typing "c" leaves only the C section, so the colour's row sits at position 1, after its
        // header.
        assertEquals("[C] Copper", rows());
        player.step("item list 1");
        assertEquals(ModColorDescription.class, player.activity().getClass());
        assertEquals("Copper", text("colorname"));
        assertEquals("89.99", text("pricetext"));
    }

    @Test
    public void addColoursFromTheListThenBackToTheBrandsColours() throws Exception {
        // Opening the add form and backing out returns to the colour list.
        player.step("tap buttonaddmodcolordetails").step("back");
        assertEquals(ModColors.class, player.activity().getClass());
        player.step("tap buttonaddmodcolordetails").step("tap addmodcolor_button");
        assertEquals("Please enter color", text("detailtext"));
        player.step("tap ok").step("type editmodcolor Blue").step("type editmodprice 65")
                .step("tap addphoto").step("tap btncamera").step("pick " + ModTypesTest.photo())
                .step("tap addmodcolor_button").step("tap yes");
        assertEquals("", text("editmodcolor"));
        assertEquals("", text("editmodprice"));
        player.step("type editmodcolor Green").step("tap addmodcolor_button").step("tap no");

        assertEquals(ModColors.class, player.activity().getClass());
        assertEquals("Brass Works", text("textView1"));
        // Blue files after Black under the same B header, and Green gets a G header of its own.
        assertEquals("[A] azure [B] Black Blue [C] Copper [G] Green", rows());
        String colours = ModTypesTest.api(player, "task=getmodstype&brand_id=111");
        // The pattern requires the saved colour's price and a non-empty image URL starting with
        // http, so the picked photo was stored with the colour.
        assertTrue(colours, colours.matches(".*\"type_name\":\"Blue\",\"price\":\"65\",\"image_url\":\"http[^\"]+\".*"));
    }
}
