/*
 * Drives an atomizer colour's detail screen, reached either through the brands menu or by direct
 * launch with the ids the favourites lists use. It covers marking favourites and wish-list
 * entries, editing the description and review links, and leaving a review. Each test runs as
 * logged-in user "2", set in the `VapeBoss` preferences before launch. Results are checked on
 * screen and also through `ModTypesTest.api`, which queries the server directly. The fixture data
 * is brand 121, "Drip Forge", with its one colour 221, "Stainless".
 */
package com.ixtefen.localvape.atomizers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.mods.ModTypesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An atomizer's detail screen, the mods' one with the atomizer's extras, tasks and screens: details, favourite, wish list, edit, reviews. */
@RunWith(RobolectricTestRunner.class)
public class AtomizerColorDescriptionTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        // The screens read `userid` from these preferences, so favourites and reviews are recorded
        // for user 2.
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    /** Opens a colour the way the favourites and wish lists do. */
    private void open(String brandId, String typeId) {
        // `way` set to "more" marks the launch as coming from the favourites or wish lists, unlike
        // the path through the brand list.
        player.launch(new Intent(player.app, AtomizerColorDescription.class).putExtra("atombrandidd", brandId)
                .putExtra("atomtypeidd", typeId).putExtra("way", "more"));
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    private int icon(String id) {
        // Returns the drawable resource id the icon was last set from, so the favourite and
        // wish-list states can be compared with `fav_active` and `wishlist_active`.
        return shadowOf(((ImageView) player.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsFavouriteAndWishList() throws Exception {
        // The first `item list 1` opens Drip Forge (row 0 is its letter header); the second opens
        // its Stainless colour the same way.
        player.launch(BrandSelectionMenu.class).step("tap imagerdaatomizer").step("item list 1").step("item list 1");
        assertEquals("Drip Forge", text("titlename"));
        assertEquals("Stainless", text("colorname"));
        assertEquals("29.99", text("pricetext"));
        assertEquals("Two-post dripper.", text("descriptiontext"));

        player.step("tap favicon");
        assertEquals("Successfully add favourite", text("detailtext"));
        player.step("tap ok");
        assertEquals(R.drawable.fav_active, icon("favicon"));
        // The server's favourites for user 2 must now hold type 221, not just the icon.
        assertTrue(ModTypesTest.api(player, "task=getfavourites&type=atomizers&user_id=2").contains("\"type_id\":\"221\""));
        player.step("tap favicon");
        // A second tap is refused with its own message rather than adding a duplicate.
        assertEquals("Already in your favourites", text("detailtext"));
        player.step("tap ok");
        // After `ok` no dialog may remain.
        assertNull(player.dialog());

        player.step("tap wishlisticon");
        assertEquals("Successfully add product in wish list", text("detailtext"));
        player.step("tap ok");
        assertEquals(R.drawable.wishlist_active, icon("wishlisticon"));
        assertTrue(ModTypesTest.api(player, "task=viewwishlist&type=atomizers&user_id=2").contains("\"type_id\":\"221\""));
    }

    @Test
    public void editUpdatesTheDescriptionAndReviewLinks() throws Exception {
        open("121", "221");
        player.step("tap editbutton");
        assertEquals("Two-post dripper.", text("editdescription"));
        player.step("type editdescription Deep well dripper.").step("type editblogreview1 http://blog.example/drip")
                .step("type editblogname1 Drip blog").step("tap update_button");
        // After updating, the same detail screen stays open and shows the new text without
        // reopening.
        assertEquals(AtomizerColorDescription.class, player.activity().getClass());
        assertEquals("Deep well dripper.", text("descriptiontext"));
        // Review links are shown as the blog name, a space, then the URL.
        assertEquals("Drip blog http://blog.example/drip", text("reviewlinks"));
    }

    @Test
    public void aReviewLeftIsCountedAndListed() throws Exception {
        open("121", "221");
        player.step("tap leavereviewbutton").step("tap star4").step("type editwriting Hits hard.").step("tap postreview");
        // The button's count goes from none to one as soon as the review is posted.
        assertEquals("Reviews (1)", text("reviewsbutton"));
        player.step("tap reviewsbutton");
        assertEquals(UserAtomizerReviewData.class, player.activity().getClass());
        assertEquals("Hits hard.", text("reviewtext"));
        // On the review list, `juicename` holds the colour and `juicetype` the brand.
        assertEquals("Stainless", text("juicename"));
        assertEquals("Drip Forge", text("juicetype"));
    }
}
