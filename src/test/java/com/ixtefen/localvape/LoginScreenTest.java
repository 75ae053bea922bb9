/*
 * Tests the email login screen through Player, which types into fields and taps buttons by id
 * name. The tests read the messages shown in dialogs, the stored preferences and the user record
 * on the API server. logIn waits past the push registration, so the brand menu or the refusal is
 * on screen before any check runs.
 */
package com.ixtefen.localvape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.ixtefen.localvape.brand.BrandSelectionMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login with email and password, its checks, and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player().launch(LoginScreen.class);
    }

    @After
    public void stop() {
        player.stop();
    }

    /**
     * The preference file in which the app keeps its user id and device id.
     */
    private SharedPreferences prefs() {
        return player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE);
    }

    private String text(String id) {
        return ((TextView) player.find(id)).getText().toString();
    }

    /** Taps login; the login may wait up to 3 s for the push registration. */
    private void logIn(String email, String password) throws Exception {
        player.step("type login_email " + email).step("type login_password " + password);
        // 3100 ms of main-looper time covers the 3 s wait with a margin; the step's settle then
        // lets the next screen come up.
        player.step("tap login_email_btn").step("wait 3100");
    }

    @Test
    public void loginStoresTheUserAndOpensTheBrands() throws Exception {
        logIn("sam@app.example", "sam-secret");
        assertTrue(player.activity() instanceof BrandSelectionMenu);
        assertEquals("2", prefs().getString("userid", ""));
        String device = prefs().getString("deviceid", "");
        // Login registers a device id both in the preferences and in the server's record of user
        // 2, and the two must match.
        assertFalse(device.isEmpty());
        assertEquals(device, player.server.users.get("2").getString("device_id"));
    }

    @Test
    public void emailAndPasswordAreCheckedAndAWrongPasswordIsRefused() throws Exception {
        // The checks run in a fixed order: empty email, malformed email, empty password, then a
        // four-character password against the five-character minimum. Each error is dismissed with
        // ok before the next try.
        player.step("tap login_email_btn");
        assertEquals("Please enter email.", text("detailtext"));
        player.step("tap ok").step("type login_email sam@app").step("tap login_email_btn");
        assertEquals("invalid email id.", text("detailtext"));
        player.step("tap ok").step("type login_email sam@app.example").step("tap login_email_btn");
        assertEquals("Please enter password.", text("detailtext"));
        player.step("tap ok").step("type login_password abcd").step("tap login_email_btn");
        assertEquals("Please enter atleast 5 char in password.", text("detailtext"));
        player.step("tap ok");

        logIn("sam@app.example", "wrong-secret");
        assertEquals("Invalid email or password.", text("message"));
        assertTrue(player.activity() instanceof LoginScreen);
        // A refused login stores no user id, so the default empty string comes back.
        assertEquals("", prefs().getString("userid", ""));
    }

    @Test
    public void forgotPasswordChecksTheEmailAndShowsTheServersAnswer() throws Exception {
        // A malformed address is refused on the screen, an unknown one gets the server's refusal,
        // and a registered one gets the confirmation that names the address.
        player.step("tap staticforgotpass").step("type email_box sam@app").step("tap reset_password_text");
        assertEquals("Please enter a valid email.", text("message"));
        player.step("tap button3").step("type email_box nobody@app.example").step("tap reset_password_text");
        assertEquals("This email is not registered.", text("message"));
        player.step("tap button3").step("tap staticforgotpass").step("type email_box sam@app.example");
        player.step("tap reset_password_text");
        assertEquals("A link to reset your password has been sent to sam@app.example.", text("message"));
    }
}
