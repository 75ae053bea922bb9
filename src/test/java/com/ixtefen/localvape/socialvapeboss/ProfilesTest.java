/*
 * Robolectric tests of the profile screens, driven through Player. Each test gets a new Player
 * whose preferences hold userid 2. It then launches a screen, sends text steps such as "tap <view
 * id>" or "item <list id> <row>", and checks player.texts(), which the assertions read as "viewid:
 * text" lines. User 1's profile is the other user's profile, and user 2, the stored id, is the own
 * one. Each back() is followed by settle() before the next step.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile and one's own: counts, posts, followers, following, website, follow. */
@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		// commit() writes synchronously, so the id is stored before any screen is launched; mode 0
		// is MODE_PRIVATE.
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
	}

	@After
	public void stop() {
		// JUnit runs this after every test, failed ones included.
		player.stop();
	}

	@Test
	public void anotherUsersProfileShowsTheCountsAndTheButtonUnfollowsAndFollows() throws Exception {
		player.launch(new Intent(player.app, OtherUserProfile.class).putExtra("user_id", "1"));
		String shown = player.texts();
		// Passing shown as the message prints the whole screen text when the check fails.
		assertTrue(shown, shown.contains("header_txt: LocalVapeShop") && shown.contains("website_url: http://app.example/"));
		assertTrue(shown.contains("profile_total_post: 1") && shown.contains("profile_total_followers: 1"));
		// The button starts as Unfollow with 1 follower; one tap gives Follow and 1-1=0, and a
		// second tap gives Unfollow and 1 again.
		player.step("tap user_profile_solution_btn");
		assertTrue(player.texts().contains("user_profile_solution_btn: Follow"));
		assertTrue(player.texts().contains("profile_total_followers: 0"));
		player.step("tap user_profile_solution_btn");
		assertTrue(player.texts().contains("user_profile_solution_btn: Unfollow"));
		assertTrue(player.texts().contains("profile_total_followers: 1"));
	}

	@Test
	public void followersFollowingWebsiteAndPostsOpenTheirScreens() throws Exception {
		player.launch(new Intent(player.app, OtherUserProfile.class).putExtra("user_id", "1"));
		player.step("tap followers_layout");
		assertTrue(player.activity() instanceof Followers);
		player.step("item users_list 0");
		assertTrue(player.texts().contains("header_txt: SamRivers"));
		// One back leaves user 2's profile and the next leaves Followers, so the following tap is
		// on user 1's profile again.
		player.back();
		player.settle();
		player.back();
		player.settle();
		player.step("tap following_layout");
		assertTrue(player.activity() instanceof Following);
		assertTrue(player.texts().contains("header_txt: Following") && player.texts().contains("text1: SamRivers"));
		player.back();
		player.settle();
		player.step("tap website_url");
		// The website extra must equal the URL shown on the profile.
		assertEquals("http://app.example/", player.activity(WebsiteActivity.class).getIntent().getStringExtra("website_link"));
		player.back();
		player.settle();
		player.step("item grid 0");
		assertTrue(player.texts().contains("post_user_msg: LocalVapeShop"));
	}

	@Test
	public void theOwnProfileListsOwnPostsAndEditOpensThePasswordChange() throws Exception {
		player.launch(UsersProfileScreen.class);
		String shown = player.texts();
		assertTrue(shown, shown.contains("bio_text: Cloud chaser.") && shown.contains("profile_total_following: 1"));
		// The own profile has no follow button at all.
		assertTrue(!shown.contains("user_profile_solution_btn"));
		player.step("item grid 0");
		assertTrue(player.texts().contains("post_user_msg: SamRivers"));
		player.back();
		player.settle();
		player.step("tap following_layout");
		// The single followed account matches profile_total_following: 1 above.
		assertTrue(player.texts().contains("text1: LocalVapeShop"));
		player.back();
		player.settle();
		player.step("tap user_profile_edit_btn");
		assertTrue(player.activity() instanceof ChangePassword);
	}
}
