/*
 * Drives one atomizer brand's colour list and the form for adding colours to it. Before each test,
 * two colours are added to brand 121 through `api`, then the test reaches the list from the brands
 * menu. The list starts with three colours, sorted under letter headers and filtered by the search
 * box. New colours are checked both as list rows and in the server's `getatomtype` reply.
 */
package com.ixtefen.localvape.atomizers;

import static com.ixtefen.localvape.mods.ModTypesTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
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

/** An atomizer brand's colours: the lettered list and its search, a colour's detail, adding colours from the list. */
@RunWith(RobolectricTestRunner.class)
public class AtomizerColorsTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
        // The lower-case `gold` checks that sorting and letter headers ignore case.
        api(player, "task=addatomtype&brand_id=121&atom_color=gold&price=35");
        api(player, "task=addatomtype&brand_id=121&atom_color=Black&price=31");
        // Row 0 of the RDA list is the `[D]` header, so `item list 1` opens Drip Forge.
        player.launch(BrandSelectionMenu.class).step("tap imagerdaatomizer").step("item list 1");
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
    public void coloursSortedUnderLettersSearchAndOpenAColour() throws Exception {
        assertEquals("Drip Forge", text("textView1"));
        // Case-insensitive order puts `gold` between Black and Stainless, under its own `[G]`
        // header.
        assertEquals("[B] Black [G] gold [S] Stainless", rows());
        player.step("type input_search_query S");
        assertEquals("[S] Stainless", rows());
        // After filtering to `S`, row 0 is the header and row 1 is Stainless.
        player.step("item list 1");
        assertEquals(AtomizerColorDescription.class, player.activity().getClass());
        assertEquals("Stainless", text("colorname"));
        assertEquals("29.99", text("pricetext"));
    }

    @Test
    public void addColoursFromTheListThenBackToTheBrandsColours() throws Exception {
        // Back from the add form returns to this colour list.
        player.step("tap buttonaddatomcolordetails").step("back");
        assertEquals(AtomizerColors.class, player.activity().getClass());
        player.step("tap buttonaddatomcolordetails").step("tap addmodcolor_button");
        assertEquals("Please enter color", text("detailtext"));
        // `yes` on the confirm keeps the form open and emptied for another colour; `no` in the
        // next step returns to the list.
        player.step("tap ok").step("type editmodcolor Copper").step("type editmodprice 33")
                .step("tap addphoto").step("tap btngallery").step("pick " + ModTypesTest.photo())
                .step("tap addmodcolor_button").step("tap yes");
        assertEquals("", text("editmodcolor"));
        // White is sent with only a name, and it still appears in the list.
        player.step("type editmodcolor White").step("tap addmodcolor_button").step("tap no");

        assertEquals(AtomizerColors.class, player.activity().getClass());
        assertEquals("Drip Forge", text("textView1"));
        assertEquals("[B] Black [C] Copper [G] gold [S] Stainless [W] White", rows());
        String colours = api(player, "task=getatomtype&brand_id=121");
        // The regex requires Copper's price and an `http` image URL, so the picked photo must have
        // been uploaded.
        assertTrue(colours, colours.matches(".*\"type_name\":\"Copper\",\"price\":\"33\",\"image_url\":\"http[^\"]+\".*"));
    }
}
