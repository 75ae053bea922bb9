package com.ixtefen.localvape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.EditText;

import com.ixtefen.localvape.brand.BrandSelectionMenu;
import com.ixtefen.localvape.buildguide.WebviewVape;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** The start, the login options, email sign-up and Facebook sign-up. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private Player player;

    /**
     * A new `Player` for each test keeps one test's server users and preferences from reaching the
     * next.
     */
    @Before
    public void start() throws Exception {
        player = new Player();
    }

    @After
    public void stop() {
        // System properties outlive the test, so a leftover profile would change how `registerfb`
        // behaves in any later test.
        System.clearProperty("facebook.profile");
        player.stop();
    }

    private SharedPreferences prefs() {
        return player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
    }

    /**
     * Scans every user on the server for a matching email and returns null when none matches, so a
     * failed sign-up surfaces as a NullPointerException at the first field read.
     */
    private JSONObject user(String email) {
        for (JSONObject u : player.server.users.values()) {
            if (u.optString("email").equals(email)) return u;
        }
        return null;
    }

    private String text(String id) {
        return ((android.widget.TextView) player.find(id)).getText().toString();
    }

    @Test
    public void emailSignUpWithAGalleryPhotoLogsTheNewUserIn() throws Exception {
        // A real 60x40 JPEG in the cache dir gives the gallery pick an actual image to encode.
        File photo = new File(player.app.getCacheDir(), "me.jpg");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Back from the tour lands on the login options, as the next test asserts.
        player.launch(Player.launcher()).step("wait 3100").step("back");
        // `checkonoff` accepts the terms; without it the form stops at the terms message.
        player.step("tap registeremail").step("tap checkonoff");
        player.step("type firstname_edit vapefan").step("type lastname_edit Jones");
        player.step("type email_edit jo@app.example").step("type confirm_password secret1");
        player.step("tap uploadimg").step("tap btngallery").pick(photo);
        player.settle();
        // Checks that the picked photo was encoded before submitting, so an empty `image` on the
        // server can be traced to the form and not the request.
        assertFalse(player.activity(RegistrationScreen.class).imageBase64.isEmpty());
        player.step("tap registration_btn");

        assertTrue(player.activity() instanceof BrandSelectionMenu);
        JSONObject user = user("jo@app.example");
        assertEquals("vapefan", user.getString("first_name"));
        assertEquals("Jones", user.getString("last_name"));
        assertEquals("secret1", user.getString("password"));
        assertFalse(user.getString("image").isEmpty());
        // The stored `userid` must equal the id the server assigned, which is what later screens
        // use to act as this user.
        assertEquals(user.getString("user_id"), prefs().getString("userid", ""));
        assertEquals("mobile", prefs().getString("logintype", ""));
    }

    @Test
    public void theSplashShowsTheTourOnceAndSendsAStoredUserToTheBrands() throws Exception {
        player.launch(Player.launcher()).step("wait 3100");
        assertTrue(player.activity() instanceof AppTourActivity);
        player.step("back");
        assertTrue(player.activity() instanceof LoginOptionsAndRegistration);
        player.launch(LoginOptionsAndRegistration.class);
        assertTrue(player.activity() instanceof LoginOptionsAndRegistration);

        // With a `userid` stored, the splash skips the tour and login and goes to the brands.
        prefs().edit().putString("userid", "2").commit();
        player.launch(SplashScreenActivity.class).step("wait 3100");
        assertTrue(player.activity() instanceof BrandSelectionMenu);
    }

    @Test
    public void theFormIsCheckedInOrderAndATakenEmailIsRefused() throws Exception {
        player.launch(new android.content.Intent(player.app, RegistrationScreen.class).putExtra("btnname", "mobile"));
        // Each bad field is fixed one at a time and the button tapped again, so the messages prove
        // the check order: terms, whitespace in the first name, email format, then a password
        // under 5 characters (`abc` has 3).
        player.step("type firstname_edit vape fan").step("type lastname_edit Jones");
        player.step("type email_edit sam@app").step("type confirm_password abc");
        player.step("tap registration_btn");
        assertEquals("Please accept Terms & Conditions.", text("detailtext"));
        player.step("tap ok").step("tap checkonoff").step("tap registration_btn");
        assertEquals("Username must not contain whitespace.", text("detailtext"));
        player.step("tap ok").step("type firstname_edit vapefan").step("tap registration_btn");
        assertEquals("invalid email-id", text("detailtext"));
        player.step("tap ok").step("type email_edit sam@app.example").step("tap registration_btn");
        assertEquals("Password must contain minimum 5 characters", text("detailtext"));
        player.step("tap ok").step("type confirm_password secret1").step("tap registration_btn");
        // Local checks answer in `detailtext`; the taken email comes back from the server and is
        // shown in `message`.
        assertEquals("This email is already registered.", text("message"));
        assertTrue(player.activity() instanceof RegistrationScreen);
        // A refused sign-up must leave no user id behind.
        assertEquals("", prefs().getString("userid", ""));

        player.step("tap button3").step("tap staticterms");
        WebView page = (WebView) player.find("webll");
        assertTrue(player.activity() instanceof WebviewVape);
        // The terms page loads the URL held in the `termsandconditionslink` string resource.
        assertEquals(player.app.getString(R.string.termsandconditionslink), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aNewFacebookProfileFillsTheSignUpFormAndAKnownOneLogsIn() throws Exception {
        System.setProperty("facebook.profile",
                "{\"id\":\"55501\",\"name\":\"Dana Vale\",\"first_name\":\"Dana\",\"email\":\"dana@app.example\"}");
        player.launch(LoginOptionsAndRegistration.class).step("back").step("tap registerfb");
        assertTrue(player.activity() instanceof RegistrationScreen);
        // A new profile opens the form prefilled without logging in; the profile's `first_name`
        // lands in `lastname_edit`.
        assertEquals("dana@app.example", ((EditText) player.find("email_edit")).getText().toString());
        assertEquals("Dana", ((EditText) player.find("lastname_edit")).getText().toString());
        assertEquals("", prefs().getString("userid", ""));
        player.step("type firstname_edit danav").step("type confirm_password dana-secret");
        player.step("tap checkonoff").step("tap registration_btn");
        assertTrue(player.activity() instanceof BrandSelectionMenu);
        assertEquals("facebook", prefs().getString("logintype", ""));
        assertEquals(user("dana@app.example").getString("user_id"), prefs().getString("userid", ""));

        // Cleared so the login options screen is shown instead of being skipped.
        prefs().edit().remove("userid").commit();
        System.setProperty("facebook.profile",
                "{\"id\":\"77702\",\"name\":\"Sam Rivers\",\"first_name\":\"Sam\",\"email\":\"sam@app.example\"}");
        player.launch(LoginOptionsAndRegistration.class).step("tap registerfb");
        assertTrue(player.activity() instanceof BrandSelectionMenu);
        // A known email logs in directly and finishes the login options screen, so it is no longer
        // in the stack.
        assertNull(player.activity(LoginOptionsAndRegistration.class));
        assertEquals("2", prefs().getString("userid", ""));
        // The login links the profile id to the existing user 2 as `fb_id`.
        assertEquals("77702", player.server.users.get("2").getString("fb_id"));
    }
}
