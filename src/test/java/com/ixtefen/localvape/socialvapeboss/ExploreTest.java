/*
 * Tests Explore: its grid of everyone's latest posts, the user search, a tag search passed as the
 * search extra, and paging past the last page. Tests read Explore's gridView, page and
 * app.getPostList() directly; app.getPostList() holds the posts that back the grid.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixtefen.localvape.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Explore: the latest posts, a #tag search and the user search. */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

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

	@Test
	public void theGridShowsEveryonesLatestPostsAndTheUserSearchFindsPeople() throws Exception {
		// A third post by user 1 is added from outside, so the grid holds the two seeded posts
		// plus this one.
		HomeScreenTest.call(player, "addpost", "user_id", "1", "type", "image", "image", HomeScreenTest.PNG, "caption", "#sale today");
		Explore explore = (Explore) player.launch(Explore.class).activity();
		assertEquals(3, explore.gridView.getAdapter().getCount());
		assertEquals("image", ((HashMap) explore.app.getPostList().get(0)).get("type"));
		// The user search runs only after a pause in typing, so the test advances time by 1100 ms;
		// a result hides the grid.
		player.step("type et_search riv").step("wait 1100");
		assertEquals(View.GONE, explore.gridView.getVisibility());
		assertTrue(player.texts().contains("text1: SamRivers"));
		player.step("item explore_list 0");
		assertEquals("2", player.activity().getIntent().getStringExtra("user_id"));
		player.back();
		player.settle();
		// Clearing the field and waiting again brings the grid back, and pressing search with an
		// empty field sets an error instead of searching.
		player.step("type et_search").step("wait 1100");
		assertEquals(View.VISIBLE, explore.gridView.getVisibility());
		((EditText) player.find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("Please Enter User to Search", ((EditText) player.find("et_search")).getError().toString());
	}

	@Test
	public void aTagSearchShowsOnlyThePostsCarryingTheTag() throws Exception {
		// A search extra starting with # loads only the posts that carry that tag, here a single
		// seeded post.
		player.launch(new Intent(player.app, Explore.class).putExtra("search", "#rda"));
		Explore explore = player.activity(Explore.class);
		assertEquals(1, explore.app.getPostList().size());
		player.step("item explore_grid 0");
		assertTrue(player.texts().contains("post_user_msg: SamRivers"));
	}

	@Test
	public void pullingUpPastTheLastPageKeepsThePage() throws Exception {
		Explore explore = (Explore) player.launch(Explore.class).activity();
		View grid = player.find("explore_grid");
		long t = SystemClock.uptimeMillis();
		// A drag from y 300 up to y 50 over the grid is the pull-up that asks for the next page.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 50, 0));
		player.settle();
		// Both seeded posts fit on page 1, so there is no page 2: a toast shows, page stays 1 and
		// the grid keeps its two posts.
		assertTrue(player.screen().contains("[toast] No more posts."));
		assertEquals(1, explore.page);
		assertEquals(2, explore.gridView.getAdapter().getCount());
	}
}
