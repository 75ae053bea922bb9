/*
 * Tests the side menu through Player. Each test opens MenuOption logged in or logged out and taps
 * its rows by id name. It then checks which activity comes to the top, the URL the built-in web
 * page loads, the dialogs shown, and what log out clears in the preferences and on the API server.
 * The tutorial flag is stored as shown before any launch.
 */
package com.ixtefen.localvape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.buildguide.BuildGuide;
import com.ixtefen.localvape.cigarnews.SimpleRSSReaderActivity;
import com.ixtefen.localvape.latestreviews.NewLatestReviewItems;
import com.ixtefen.localvape.notification.Notification;
import com.ixtefen.localvape.socialvapeboss.HomeScreen;
import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;
import com.ixtefen.localvape.viewnotes.NoteTypes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu: its rows and tabs, the shop's links from the menu data, follow us and log out. */
@RunWith(RobolectricTestRunner.class)
public class MenuOptionTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        prefs().edit().putBoolean("isShownTutorial", true).commit();
    }

    @After
    public void stop() {
        player.stop();
    }

    private SharedPreferences prefs() {
        return player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
    }

    /**
     * A user id stored before launch opens the menu logged in as user 2.
     */
    private void openLoggedIn() {
        prefs().edit().putString("userid", "2").commit();
        player.launch(MenuOption.class);
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    /** The URL that the open page loads. */
    private String page() {
        assertTrue(player.activity() instanceof BuildGuide);
        return shadowOf((WebView) player.find("webl")).getLastLoadedUrl();
    }

    @Test
    public void rowsAndTabsOpenTheirScreens() throws Exception {
        openLoggedIn();
        // Each row's id name paired with the exact class it must open; after each one, back must
        // return to the menu.
        Object[][] rows = { { "latestreviewtxt", NewLatestReviewItems.class }, { "notestxt", NoteTypes.class },
                { "vapenewstxt", SimpleRSSReaderActivity.class }, { "notificationtxt", Notification.class },
                { "tutorialtxt", AppTourActivity.class }, { "feedlyt", HomeScreen.class },
                { "databaselyt", BrandSelectionMenu.class } };
        for (Object[] row : rows) {
            player.step("tap " + row[0]);
            // assertSame on the classes demands that exact class, not a subclass; the row's id
            // name serves as the failure message.
            assertSame((String) row[0], row[1], player.activity().getClass());
            player.step("back");
            assertTrue(player.activity() instanceof MenuOption);
        }
        player.step("tap vapewikitxt");
        assertEquals("Vape Wiki", text("titlename"));
        page();
        player.step("back").step("tap hometxt");
        assertTrue(player.activity() instanceof HomeScreen);
        // Home replaces the menu: no MenuOption is left anywhere on the back stack.
        assertNull(player.activity(MenuOption.class));
    }

    @Test
    public void linkRowsOpenTheShopsLinksOrSayThereIsNone() throws Exception {
        openLoggedIn();
        player.step("tap facebooktxt");
        assertEquals("Welcome To Facebook", text("titlename"));
        // These links come from the shop's menu data on the server, and each one opens BuildGuide
        // with that URL loaded.
        assertEquals("http://facebook.example/localvapeshop", page());
        player.step("back").step("tap twittertxt");
        assertEquals("http://twitter.example/localvapeshop", page());
        player.step("back").step("tap websitetxt");
        assertEquals("http://app.example/", page());
        player.step("back").step("tap instagramtxt");
        // A row whose link is missing shows a dialog instead of a page; ok dismisses it.
        assertEquals("Link not available", text("detailtext"));
        player.step("tap ok").step("tap followustxt");
        assertTrue(player.activity() instanceof OtherUserProfile);
        // Follow us opens the profile of user 1.
        assertEquals("1", player.activity().getIntent().getStringExtra("user_id"));
    }

    @Test
    public void aLoggedOutMenuAsksToLogInAndItsLinkRowsDoNothing() throws Exception {
        player.launch(MenuOption.class);
        assertEquals("Please log in to continue.", text("message"));
        // button2 declines the login prompt. After that, the link rows open neither a screen nor a
        // dialog.
        player.step("tap button2").step("tap facebooktxt").step("tap followustxt");
        Activity menu = player.activity();
        assertTrue(menu instanceof MenuOption);
        assertNull(player.dialog());
        // A second launch shows the prompt again, and button1 leads to the login options.
        player.launch(MenuOption.class).step("tap button1");
        assertTrue(player.activity() instanceof LoginOptionsAndRegistration);
    }

    @Test
    public void logOutForgetsTheUserAndReturnsToTheLoginOptions() throws Exception {
        // Gives user 2 a device id on the server, so that log out can be seen removing it.
        player.server.users.get("2").put("device_id", "device-1");
        openLoggedIn();
        player.step("tap logouttxt");
        assertTrue(player.activity() instanceof LoginOptionsAndRegistration);
        // Log out clears the user id locally and the device id on the server, and leaves no menu
        // on the stack.
        assertNull(player.activity(MenuOption.class));
        assertEquals("", prefs().getString("userid", ""));
        assertFalse(player.server.users.get("2").has("device_id"));
    }
}
