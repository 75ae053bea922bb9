/*
 * Drives the mod colour detail screen as user 2 against the stub server. One test reaches the
 * screen the way a user does, from the brand menu through the mechanical mods list and a brand's
 * colours. The others launch it directly with brand and colour ids and the "more" way extra. Each
 * action is checked on screen, through texts, icon resources and the next activity, and favourites
 * and the wish list are also checked by querying the server with the mod types helper.
 */
package com.ixtefen.localvape.mods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.imageviewer.ShowImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mod's detail screen: details, favourite, wish list, edit, reviews, a note, its image, shops carrying it. */
@RunWith(RobolectricTestRunner.class)
public class ModColorDescriptionTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        // The screen reads the current user from these preferences, so the id is stored before any
        // launch.
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    /** Opens a colour the way the favourites and wish lists do. */
    private void open(String brandId, String typeId) {
        player.launch(new Intent(player.app, ModColorDescription.class).putExtra("brandidd", brandId)
                .putExtra("typeidd", typeId).putExtra("way", "more"));
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    private int icon(String id) {
        // Reads the drawable resource id that the image was created from, through Robolectric's
        // shadow, so an icon's state is compared with R.drawable constants rather than with
        // pixels.
        return shadowOf(((ImageView) player.find(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsFavouriteAndWishList() throws Exception {
        // Both lists have letter headers, so positions count them. The colour list is [B] Black
        // [C] Copper, which makes position 3 the Copper row.
        player.launch(BrandSelectionMenu.class).step("tap imagemechanicalmods").step("item list 1").step("item list 3");
        assertEquals("Brass Works", text("titlename"));
        assertEquals("Copper", text("colorname"));
        assertEquals("89.99", text("pricetext"));
        assertEquals("Copper tube mod.", text("descriptiontext"));

        player.step("tap favicon");
        assertEquals("Successfully add favourite", text("detailtext"));
        player.step("tap ok");
        assertEquals(R.drawable.fav_active, icon("favicon"));
        // The server's favourites for user 2 now hold type 211, the colour that is open.
        assertTrue(ModTypesTest.api(player, "task=getfavourites&type=mods&user_id=2").contains("\"type_id\":\"211\""));
        player.step("tap favicon");
        // A second tap is refused with a message instead of adding a duplicate, and once that
        // message is dismissed no dialog is left.
        assertEquals("Already in your favourites", text("detailtext"));
        player.step("tap ok");
        assertNull(player.dialog());

        player.step("tap wishlisticon");
        assertEquals("Successfully add product in wish list", text("detailtext"));
        player.step("tap ok");
        assertEquals(R.drawable.wishlist_active, icon("wishlisticon"));
        assertTrue(ModTypesTest.api(player, "task=viewwishlist&type=mods&user_id=2").contains("\"type_id\":\"211\""));
    }

    @Test
    public void editUpdatesTheDescriptionAndReviewLinks() throws Exception {
        open("111", "211");
        player.step("tap editbutton");
        // The edit form opens filled with the current description.
        assertEquals("Copper tube mod.", text("editdescription"));
        player.step("type editdescription Heavy copper tube.").step("type editblogreview1 http://blog.example/copper")
                .step("type editblogname1 Copper blog").step("tap update_button");
        // Updating returns to the detail screen itself, which shows the edited description and the
        // review link as the blog name followed by its URL.
        assertEquals(ModColorDescription.class, player.activity().getClass());
        assertEquals("Heavy copper tube.", text("descriptiontext"));
        assertEquals("Copper blog http://blog.example/copper", text("reviewlinks"));
    }

    @Test
    public void aReviewLeftIsCountedAndListed() throws Exception {
        open("111", "211");
        player.step("tap leavereviewbutton").step("tap star4").step("type editwriting Hits hard.").step("tap postreview");
        // The reviews button label carries the count, here one after a single four-star review was
        // posted.
        assertEquals("Reviews (1)", text("reviewsbutton"));
        player.step("tap reviewsbutton");
        assertEquals(UserModsReviewData.class, player.activity().getClass());
        assertEquals("Hits hard.", text("reviewtext"));
        // The review list puts the colour name in the juicename field and the brand in juicetype,
        // as the layout ids stand.
        assertEquals("Copper", text("juicename"));
        assertEquals("Brass Works", text("juicetype"));
    }

    @Test
    public void noteImageAndShopsNearbyCarryingIt() throws Exception {
        open("112", "213");
        // The note is saved, and reopening the note form reads it back, which shows that it
        // persisted.
        player.step("tap notebutton").step("type editnote Buy a spare.").step("tap savebuttonnote");
        player.step("tap notebutton");
        assertEquals("Buy a spare.", text("editnote"));
        player.step("back").step("tap imageproduct");
        assertEquals(ShowImage.class, player.activity().getClass());
        assertEquals("Silver", text("titlename"));
        // The device location is set before opening shops, so the list is built around that
        // position: one store carrying the product appears and another is left out.
        player.step("back").step("location 40.75 -73.99").step("tap shopsbutton");
        assertEquals(BookingAvailablity.class, player.activity().getClass());
        String shown = player.texts();
        assertTrue(shown, shown.contains("Local Vape Uptown"));
        assertFalse(shown, shown.contains("Downtown"));
    }
}
