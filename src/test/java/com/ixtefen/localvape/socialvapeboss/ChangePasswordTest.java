/*
 * Checks the password change screen that opens from the edit button on the user's own profile. A
 * valid change is saved on the server and returns to the profile. A missing current password, a
 * confirmation that differs, or a wrong current password leaves the stored password as it was.
 * error reads the error set on a field, and password reads user 2's record straight from the
 * server.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password change, opened from the own profile's edit button. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
		player.launch(UsersProfileScreen.class).step("tap user_profile_edit_btn");
	}

	@After
	public void stop() {
		player.stop();
	}

	private String error(String id) {
		CharSequence error = ((EditText) player.find(id)).getError();
		// Returns null when the field shows no error, so assertEquals can compare an absent error
		// with null.
		return error == null ? null : error.toString();
	}

	private String password() throws Exception {
		return player.server.users.get("2").getString("password");
	}

	@Test
	public void theNewPasswordIsSavedAndTheScreenCloses() throws Exception {
		// "sam-secret" is user 2's seeded password, as the unchanged-password check in the next
		// test also relies on.
		player.step("type current_password sam-secret").step("type new_password n3w").step("type confirm_password n3w");
		player.step("tap save_button");
		assertTrue(player.log.toString().contains("[toast] Password updated successfully."));
		assertTrue(player.activity() instanceof UsersProfileScreen);
		assertEquals("n3w", password());
	}

	@Test
	public void missingMismatchedOrWrongPasswordsChangeNothing() throws Exception {
		player.step("type new_password n3w").step("tap save_button");
		assertEquals("Please Enter Current Password", error("current_password"));
		player.step("type current_password sam-secret").step("type confirm_password other").step("tap save_button");
		assertEquals("Confirm Password doesn't match", error("confirm_password"));
		((EditText) player.find("confirm_password")).setText("n3w ");
		// setText keeps the trailing space, and "n3w " must still be refused as not matching
		// "n3w".
		player.step("tap save_button");
		assertEquals("Confirm Password doesn't match", error("confirm_password"));
		// A wrong current password is refused without leaving the screen, and the server still
		// holds the old password.
		player.step("type current_password wrong").step("type confirm_password n3w").step("tap save_button");
		assertTrue(player.activity() instanceof ChangePassword);
		assertEquals("sam-secret", password());
	}
}
