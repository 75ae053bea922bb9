/*
 * Tests the home feed of user 2's own and followed posts. The h1200dp qualifier gives a tall
 * screen, so the rows the tests reach are laid out. call sends form tasks to the server as another
 * client would and is shared with the other social tests, along with PNG for image payloads. list
 * and row reach the ListView inside the pull-to-refresh wrapper, text reads a TextView in a row,
 * and pull drags the wrapper and then settles. Tests check both the rows shown and HomeScreen's
 * app lists and pageNumber.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

/** The feed: pages, likes, the more menu, links in comments, videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeScreenTest {

	/**
	 * Base64 text of a PNG image, sent as the image field of addpost and written out as a file by
	 * PostScreenTest.
	 */
	static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";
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

	/** Sends a task to the API stand-in as another device would. */
	static String call(Player player, String task, String... pairs) throws Exception {
		// The task goes in the query and the pairs go in the body; setDoOutput makes the request a
		// POST. pairs must alternate name and value, with an even count.
		HttpURLConnection c = (HttpURLConnection) new URL(player.server.baseUrl() + "task=" + task).openConnection();
		c.setDoOutput(true);
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < pairs.length; i += 2) {
			// Only values are URL-encoded; names are appended as given, so ("page", "1") becomes
			// page=1.
			form.append(i > 0 ? "&" : "").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
		}
		c.getOutputStream().write(form.toString().getBytes("UTF-8"));
		// Reading the input stream completes the request and returns the reply body as UTF-8 text.
		return new String(c.getInputStream().readAllBytes(), "UTF-8");
	}

	private View row(int index) {
		return list().getChildAt(index);
	}

	private ListView list() {
		// getChildAt on this ListView returns laid-out rows only, so row(n) counts from the first
		// visible row.
		return (ListView) ((PullToRefreshListView) player.find("feedslistview")).getRefreshableView();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private void pull(float fromY, float toY) {
		View view = player.find("feedslistview");
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		// The halfway move makes the wrapper see a drag, not a tap. Pulling from 300 to 50 asks
		// for the next page, and pulling from 50 to 400 asks for a refresh.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
		player.settle();
	}

	@Test
	public void feedShowsOwnAndFollowedPostsAndTheLikeButtonLikesAndUnlikes() throws Exception {
		player.launch(HomeScreen.class);
		// Row 0 is user 2's own newer post and row 1 is the followed user's post.
		assertEquals("Rebuilt my #rda tonight #cloudchaser", text(row(0), R.id.post_comment));
		assertEquals("LocalVapeShop", text(row(1), R.id.post_user_msg));
		assertEquals("0 Like", text(row(0), R.id.user_like_count));
		row(0).findViewById(R.id.like_comment_btn).performClick();
		player.settle();
		assertEquals("1 Like", text(row(0), R.id.user_like_count));
		// The like_Postflag value in the post's map becomes "1" once the like is sent.
		assertEquals("1", ((HashMap) player.activity(HomeScreen.class).app.getPosts().get(0)).get("like_Postflag"));
		row(0).findViewById(R.id.like_comment_btn).performClick();
		player.settle();
		assertEquals("0 Like", text(row(0), R.id.user_like_count));
	}

	@Test
	public void doubleTapOnThePictureShowsTheHeartAndLikesThatPost() throws Exception {
		player.launch(HomeScreen.class);
		View picture = row(1).findViewById(R.id.feedimgview);
		long t = SystemClock.uptimeMillis();
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		picture.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
		// A second down 100 ms after the first tap makes a double tap; the heart shows at once,
		// before the like request settles.
		picture.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.like_image).getVisibility());
		player.settle();
		// the shop's post had Sam's like from the seed, so the double tap takes it back
		assertEquals("0 Like", text(row(1), R.id.user_like_count));
		// Row 0 is unchanged, so only the tapped post was affected.
		assertEquals("0 Like", text(row(0), R.id.user_like_count));
	}

	@Test
	public void pullUpLoadsTheNextPagePullDownAndRefreshStepBack() throws Exception {
		// Ten new posts by user 2 fill page 1, which holds ten posts, and push the two seeded
		// posts onto page 2.
		for (int i = 1; i <= 10; i++) {
			call(player, "addpost", "user_id", "2", "type", "image", "image", PNG, "caption", "coil " + i);
		}
		player.launch(HomeScreen.class);
		HomeScreen home = player.activity(HomeScreen.class);
		assertEquals(10, home.app.getPosts().size());
		// Selecting the last row puts the list at its end, where a pull-up loads the next page.
		list().setSelection(list().getCount() - 1);
		player.settle();
		pull(300, 50);
		// Page 2 replaces the rows with the older posts, led by the seeded own post.
		assertEquals(2, home.pageNumber);
		assertEquals("Rebuilt my #rda tonight #cloudchaser", text(row(0), R.id.post_comment));
		// past the last page the feed stays where it was
		list().setSelection(list().getCount() - 1);
		player.settle();
		pull(300, 50);
		assertEquals(2, home.pageNumber);
		// The failed request for page 3 shows an error, while pageNumber and the two loaded posts
		// stay as they were.
		assertTrue(player.screen().contains("Some error occured..."));
		assertEquals(2, home.app.getPosts().size());
		list().setSelection(0);
		player.settle();
		// Pulling down from the top goes back to page 1, whose newest post is "coil 10".
		pull(50, 400);
		assertEquals(1, home.pageNumber);
		assertEquals("coil 10", text(row(0), R.id.post_comment));
		// With pageNumber forced to 3, refresh steps back one page to 2 and loads its two posts.
		home.pageNumber = 3;
		player.step("tap refresh_feed");
		assertEquals(2, home.pageNumber);
		assertEquals(2, home.app.getPosts().size());
	}

	@Test
	public void moreDeletesOwnPostsAndFlagsOthers() throws Exception {
		player.launch(HomeScreen.class);
		row(1).findViewById(R.id.more_btn).performClick();
		player.settle();
		// On another user's post the more menu offers flag; on the user's own post it offers
		// delete, which removes the row at once.
		assertTrue(player.texts().contains("flag_text"));
		player.step("tap flag_text");
		assertTrue(player.log.toString().contains("Thank you. The post has been reported."));
		row(0).findViewById(R.id.more_btn).performClick();
		player.settle();
		player.step("tap delete_text");
		assertEquals(1, list().getCount());
		assertEquals("LocalVapeShop", text(row(0), R.id.post_user_msg));
	}

	@Test
	public void linksNamesAndCommentsOpenTheirScreens() throws Exception {
		player.launch(HomeScreen.class);
		TextView comment = (TextView) row(1).findViewById(R.id.comments_text);
		ClickableSpan[] links = ((Spanned) comment.getText()).getSpans(0, comment.length(), ClickableSpan.class);
		assertEquals(2, links.length);
		// The first span is the @-mention, which opens user 1's profile; the second is the #tag,
		// which opens Explore searching "#cloudchaser" with two matching posts.
		links[0].onClick(comment);
		player.settle();
		assertEquals("1", player.activity().getIntent().getStringExtra("user_id"));
		assertTrue(player.texts().contains("header_txt: LocalVapeShop"));
		player.back();
		player.settle();
		links[1].onClick(comment);
		player.settle();
		assertEquals("#cloudchaser", player.activity(Explore.class).getIntent().getStringExtra("search"));
		assertEquals(2, player.activity(Explore.class).app.getPostList().size());
		player.back();
		player.settle();
		// The commenter's name opens user 2's profile, the poster's name opens user 1's, and the
		// comments button opens the comment list.
		row(1).findViewById(R.id.comments_name).performClick();
		player.settle();
		assertEquals("2", player.activity(OtherUserProfile.class).getIntent().getStringExtra("user_id"));
		player.back();
		player.settle();
		row(1).findViewById(R.id.post_user_msg).performClick();
		player.settle();
		assertEquals("1", player.activity(OtherUserProfile.class).getIntent().getStringExtra("user_id"));
		player.back();
		player.settle();
		row(1).findViewById(R.id.comments_btn).performClick();
		player.settle();
		assertTrue(player.texts().contains("text2: On my way! @LocalVapeShop #cloudchaser"));
	}

	@Test
	public void aMentionOpensOneProfileThoughItsUserHasSeveralPosts() throws Exception {
		// A second post makes user 1 appear on several posts; the mention must still start a
		// single profile, so one back returns to the feed.
		call(player, "addpost", "user_id", "1", "type", "image", "image", PNG, "caption", "More coils");
		player.launch(HomeScreen.class);
		TextView comment = (TextView) row(2).findViewById(R.id.comments_text);
		((Spanned) comment.getText()).getSpans(0, comment.length(), ClickableSpan.class)[0].onClick(comment);
		player.settle();
		assertEquals("1", player.activity(OtherUserProfile.class).getIntent().getStringExtra("user_id"));
		player.back();
		player.settle();
		assertEquals(HomeScreen.class, player.activity().getClass());
	}

	@Test
	public void aVideoPostShowsItsPlayButtonWhichOpensTheVideo() throws Exception {
		// A video post shows the play button; tapping it sends a VIEW intent for the video to an
		// outside app, which Player records in its log.
		call(player, "addpost", "user_id", "2", "type", "video", "image", PNG, "caption", "clip");
		player.launch(HomeScreen.class);
		View play = row(0).findViewById(R.id.play_button);
		assertEquals(View.VISIBLE, play.getVisibility());
		play.performClick();
		player.settle();
		assertTrue(player.log.toString(), player.log.toString().contains("opened outside the app: android.intent.action.VIEW http://127.0.0.1"));
	}

	@Test
	public void withoutLoginTheFeedAsksToLogIn() throws Exception {
		// Clearing the preferences removes userid, so the feed shows the login prompt.
		player.app.getSharedPreferences("VapeBoss", 0).edit().clear().commit();
		player.launch(HomeScreen.class);
		assertTrue(player.texts().contains("Please log in to continue."));
	}
}
