/*
 * Checks the likers screen of an explore post against the stub API server: each test stores a user
 * id in the "VapeBoss" preferences, then walks from the explore grid to the like count and taps
 * the follow toggle or a row. Follow state is checked in two places, the screen's bean list and
 * the server's following list fetched over plain HTTP, so a toggle has to change both. Each test
 * gets a fresh Player, which stop ends.
 */
package com.ixtefen.localvape.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.socialvapeboss.Explore;
import com.ixtefen.localvape.socialvapeboss.OtherUserProfile;
import com.ixtefen.localvape.socialvapeboss.UsersProfileScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** Who likes a post, with a follow toggle on each other user. */
@RunWith(RobolectricTestRunner.class)
public class LikeItemsTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
	}

	@After
	public void stop() {
		player.stop();
	}

	/** Opens the likers of the shop's post, as the given user. */
	private LikeItems likesAs(String userId) throws Exception {
		// The id is committed before the launch so that the screen sees it as the current user
		// when it opens; commit writes synchronously, so the launch that follows already reads the
		// new value.
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", userId).commit();
		player.launch(Explore.class).step("item explore_grid 1").step("tap user_like_count");
		return player.activity(LikeItems.class);
	}

	private String following(String userId) throws Exception {
		// Asks the server for the given user's followings and returns the raw JSON body, so the
		// assertions match text fragments instead of parsing it.
		HttpURLConnection c = (HttpURLConnection) new URL(player.server.baseUrl() + "task=getmyfollowing&user_id=" + userId).openConnection();
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	@Test
	public void theToggleUnfollowsAndFollowsALiker() throws Exception {
		LikeItems likes = likesAs("1");
		assertTrue(player.texts().contains("typetxtdet: SamRivers"));
		// Seen as user 1, the first liker starts followed ("1"). The first tap sets it to "0" and
		// empties the server list; the second tap sets it back and the server lists user 2 again.
		assertEquals("1", ((LikeItemsBean) likes.likes.get(0)).getIsFollowing());
		player.step("tap follow_unfollow_text1");
		assertEquals("0", ((LikeItemsBean) likes.likes.get(0)).getIsFollowing());
		assertTrue(following("1").contains("\"data\":[]"));
		player.step("tap follow_unfollow_text1");
		assertEquals("1", ((LikeItemsBean) likes.likes.get(0)).getIsFollowing());
		assertTrue(following("1").contains("\"follow_user_id\":\"2\""));
		player.step("item listmyfavouriteitemss 0");
		assertEquals("2", player.activity(OtherUserProfile.class).getIntent().getStringExtra("user_id"));
	}

	@Test
	public void theUsersOwnEntryHasNoToggleAndOpensTheirOwnProfile() throws Exception {
		// As user 2, the first row is the viewer's own entry, so it has no toggle and its row
		// opens the viewer's own profile screen, not another user's.
		likesAs("2");
		assertEquals(View.GONE, player.find("follow_unfollow_text1").getVisibility());
		player.step("item listmyfavouriteitemss 0");
		assertTrue(player.activity() instanceof UsersProfileScreen);
	}
}
