/*
 * Tests PostDetail as opened from Explore's grid. open launches Explore and taps a grid item: item
 * 0 is user 2's own newer post, and item 1 is user 1's post, which starts with one like from user
 * 2. The tests cover the like toggle, the double tap, the more menu's flag and delete, video
 * playback, and a post id the server has no post for.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One post, opened from Explore's grid: likes, the more menu, its video. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
	}

	@After
	public void stop() {
		player.stop();
	}

	/**
	 * Returns the PostDetail started by the grid tap, so callers can read its fields.
	 */
	private PostDetail open(int gridItem) throws Exception {
		player.launch(Explore.class).step("item explore_grid " + gridItem);
		return player.activity(PostDetail.class);
	}

	@Test
	public void thePostShowsItsLikesAndCommentsAndTheLikeButtonTogglesTheLike() throws Exception {
		open(1);
		String shown = player.texts();
		// The count of 1 is user 2's seeded like on this post.
		assertTrue(shown, shown.contains("post_user_msg: LocalVapeShop") && shown.contains("user_like_count: 1 Like"));
		assertTrue(shown.contains("comments_text: On my way! @LocalVapeShop #cloudchaser"));
		// Each tap toggles the like, taking the count from 1 to 0 and back to 1.
		player.step("tap like_comment_btn");
		assertTrue(player.texts().contains("user_like_count: 0 Like"));
		player.step("tap like_comment_btn");
		assertTrue(player.texts().contains("user_like_count: 1 Like"));
		// Tapping the count lists the users who liked the post, here only user 2.
		player.step("tap user_like_count");
		assertTrue(player.texts().contains("typetxtdet: SamRivers"));
	}

	@Test
	public void doubleTapOnThePictureLikesThePost() throws Exception {
		PostDetail detail = open(0);
		View picture = player.find("feedimgview");
		long t = SystemClock.uptimeMillis();
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
		// As in the feed, two downs 100 ms apart form a double tap. The heart is checked before
		// settle and the count after it, as the own post goes from 0 to 1 like.
		picture.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, detail.likeImage.getVisibility());
		player.settle();
		assertTrue(player.texts().contains("user_like_count: 1 Like"));
	}

	@Test
	public void moreDeletesOwnPostAndClosesFlagsAnothers() throws Exception {
		open(1);
		player.step("tap more_btn").step("tap flag_text");
		assertTrue(player.log.toString().contains("[toast] Thank you. The post has been reported."));
		// back returns from the other user's post to Explore before the own post is opened.
		player.back();
		player.settle();
		open(0);
		player.step("tap more_btn");
		assertTrue(player.texts().contains("delete_text: Delete"));
		// Deleting the own post closes the detail and returns to Explore; after a refresh the grid
		// holds the one remaining post.
		player.step("tap delete_text");
		assertTrue(player.activity() instanceof Explore);
		assertTrue(player.log.toString().contains("[toast] Post deleted."));
		player.step("tap refresh_feed");
		assertEquals(1, player.activity(Explore.class).app.getPostList().size());
	}

	@Test
	public void aVideoPostPlaysInAnOutsidePlayer() throws Exception {
		// The video post added from outside is the newest, so it becomes grid item 0.
		HomeScreenTest.call(player, "addpost", "user_id", "2", "type", "video", "image", HomeScreenTest.PNG, "caption", "clip");
		open(0);
		player.step("tap play_button");
		assertTrue(player.log.toString().contains("[opened outside the app: android.intent.action.VIEW http://127.0.0.1"));
	}

	@Test
	public void aPostThatIsGoneSaysSo() throws Exception {
		// The server has no post with id 999, so the screen reports with a toast that the post is
		// gone.
		player.launch(new Intent(player.app, PostDetail.class).putExtra("post_id", "999").putExtra("type", "image"));
		assertTrue(player.screen().contains("[toast] This post is no longer available."));
	}
}
