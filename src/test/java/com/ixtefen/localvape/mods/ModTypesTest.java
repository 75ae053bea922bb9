/*
 * Covers the list of mod brands for one mod type and the add-brand flow, as user 2, seeding data
 * through the stub server over HTTP. Its static helpers are shared with the other mod tests: api
 * sends a query and returns the body, rows flattens a lettered list adapter into one comparable
 * string, and photo makes a picture file for camera and gallery picks. The add flow goes through
 * the brand form, then the colour form, and lands on the new brand's colour list.
 */
package com.ixtefen.localvape.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.brand.BrandSelectionMenu;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Mod brands of a type: the lettered list, its search and side index; adding a brand and its first colour. */
@RunWith(RobolectricTestRunner.class)
public class ModTypesTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    public static String api(Player player, String query) throws Exception {
        // Spaces become %20, so callers can pass names such as "coil art" unencoded, while every
        // other character goes out as written. The try closes the stream even when reading fails.
        try (java.io.InputStream in = new URL(player.server.baseUrl() + query.replace(" ", "%20")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A lettered list's rows: "[L]" for a letter header, else the brand's or colour's name. */
    public static String rows(ListAdapter adapter) {
        StringBuilder out = new StringBuilder();
        // Handles two header classes and two row classes. An item of any other class is cast to
        // ModItem, and the cast throws if it isn't one.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            out.append(out.length() == 0 ? "" : " ").append(row instanceof ListRowHeader ? "[" + ((ListRowHeader) row).letter + "]"
                    : row instanceof AlphabetHeader ? "[" + ((AlphabetHeader) row).letter + "]"
                    : row instanceof ListRow ? ((ListRow) row).name : ((ModItem) row).name);
        }
        return out.toString();
    }

    /** A small picture file for the camera and gallery to answer with. */
    public static File photo() throws Exception {
        File file = File.createTempFile("photo", ".png");
        // Writes an 8 by 8 RGB PNG, black because a new BufferedImage starts zeroed, through the
        // desktop ImageIO, so the picked file holds a real image.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    @Test
    public void mechanicalModsListSortedUnderLettersSearchAndOpenABrand() throws Exception {
        api(player, "task=addmodsbrand&brand_name=coil art&mod_type=Mechanical");
        api(player, "task=addmodsbrand&brand_name=Anvil&mod_type=Mechanical");
        player.launch(BrandSelectionMenu.class).step("tap imagemechanicalmods");
        ModTypes types = (ModTypes) player.activity();
        assertEquals("Mechanical Mods", text("textView1"));
        // Sorting ignores case: "coil art" follows "Brass Works" and files under an uppercase C
        // header.
        assertEquals("[A] Anvil [B] Brass Works [C] coil art", rows(types.getListAdapter()));

        // Both queries, the spaced one and the one with an inner space, narrow the list to the C
        // header and its one brand, so item 1 is that brand.
        player.step("type input_search_query  co ");
        assertEquals("[C] coil art", rows(types.getListAdapter()));
        player.step("type input_search_query coil a");
        assertEquals("[C] coil art", rows(types.getListAdapter()));
        player.step("item list 1");
        assertEquals(ModColors.class, player.activity().getClass());
        assertEquals("coil art", text("textView1"));
    }

    @Test
    public void sideIndexJumpsToTheSectionOfTheTouchedLetter() throws Exception {
        for (String name : new String[] { "coil art", "Drip King", "Echo", "Forge", "Gauge", "Hex" }) {
            api(player, "task=addmodsbrand&brand_name=" + name + "&mod_type=Mechanical");
        }
        // The wait gives the side index time to be laid out with a real height before it is
        // touched.
        player.launch(BrandSelectionMenu.class).step("tap imagemechanicalmods").step("wait 100");
        ModTypes types = (ModTypes) player.activity();
        View side = player.find("sideIndex");
        // The index height is split into 27 equal bands, and 3.5 bands down is the middle of the
        // fourth band. The list begins [B] Brass Works [C] coil art, so the expected first visible
        // position 2 is the C header.
        float band = side.getHeight() / 27f;
        side.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, band * 3.5f, 0));
        player.step("wait 100");
        assertEquals(2, types.getListView().getFirstVisiblePosition());
    }

    @Test
    public void addABrandThenItsFirstColourOpensTheBrandsColours() throws Exception {
        player.launch(BrandSelectionMenu.class).step("tap imageregulatedmods").step("tap buttonaddmoddetails");
        // The type field is filled from the chosen mod type and cannot be edited.
        assertEquals("Regulated", text("editmodtype"));
        assertFalse(player.find("editmodtype").isEnabled());
        player.step("type editmodbrandname Zen Box").step("type editmoddescription A calm box.")
                .step("tap addbrand_button").step("tap yes");
        assertEquals(AddmodColorDetail.class, player.activity().getClass());
        player.step("back");
        // Backing out of the colour form without a colour brings this prompt, and after ok the
        // same form takes the first colour.
        assertEquals("Please Add A Color", text("detailtext"));
        player.step("tap ok").step("type editmodcolor Teal").step("type editmodprice 42.50")
                .step("tap addphoto").step("tap btngallery").step("pick " + photo())
                .step("tap addmodcolor_button").step("tap no");

        assertEquals(ModColors.class, player.activity().getClass());
        assertEquals("Zen Box", text("textView1"));
        assertTrue(api(player, "task=getmodsbytype&mod_type=Regulated").contains("\"brand_name\":\"Zen Box\""));
        // The new brand's id is read from the colour screen, so the query targets exactly the
        // brand just made. Its first colour keeps the price "42.50" as the string that was typed.
        JSONObject color = new JSONArray(api(player, "task=getmodstype&brand_id=" + ((ModColors) player.activity()).brandId))
                .getJSONObject(0);
        assertEquals("Teal", color.getString("type_name"));
        assertEquals("42.50", color.getString("price"));
        assertFalse(color.getString("image_url").isEmpty());
    }

    @Test
    public void blankNameIsRefusedAndNoClosesTheFormUnsent() throws Exception {
        player.launch(BrandSelectionMenu.class).step("tap imagemechanicalmods").step("tap buttonaddmoddetails");
        // A name made only of spaces counts as blank.
        player.step("type editmodbrandname   ").step("tap addbrand_button");
        assertEquals("Please enter brand name", text("detailtext"));
        // Answering "no" to the confirm returns to the brands list without sending, as the server
        // query afterwards shows.
        player.step("tap ok").step("type editmodbrandname Ghost").step("tap addbrand_button").step("tap no");
        assertEquals(ModTypes.class, player.activity().getClass());
        assertFalse(api(player, "task=getmodsbytype&mod_type=Mechanical").contains("Ghost"));
    }
}
