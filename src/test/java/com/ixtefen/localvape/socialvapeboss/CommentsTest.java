/*
 * Tests the comment screen of one seeded post. start logs in user 2, asks the server for page 1 of
 * the latest posts, and opens Comments on the post_id of the second entry. Tests then read the
 * activity's followersList, commentsList and taggedUserIds fields directly. Suggestions come from
 * the users that user 2 follows, and a posted comment reaches the users it names, which the
 * myactivity task confirms.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtefen.localvape.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's comments: the list, @-suggestions from the followed users, posting with tags. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

	private Player player;
	private Comments comments;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
		// the shop's post, the older of the two
		String postId = new JSONObject(HomeScreenTest.call(player, "getlatestposts", "page", "1"))
				.getJSONArray("data").getJSONObject(1).getString("post_id");
		// Keeps the activity itself, so its fields can be inspected after each step.
		comments = (Comments) player.launch(new Intent(player.app, Comments.class).putExtra("post_id", postId)).activity();
	}

	@After
	public void stop() {
		player.stop();
	}

	@Test
	public void typingAnAtNameSuggestsFollowedUsersAndTheCommentTagsThem() throws Exception {
		assertTrue(player.texts().contains("text2: On my way! @LocalVapeShop #cloudchaser"));
		player.step("type add_comment_box See you");
		// Text without an @ keeps the suggestion list hidden; adding "@Loc" shows it with one
		// match.
		assertEquals(View.GONE, comments.followersList.getVisibility());
		player.step("type add_comment_box See you @Loc");
		assertEquals(View.VISIBLE, comments.followersList.getVisibility());
		assertEquals(1, comments.followersList.getCount());
		player.step("item followers_list 0");
		// Choosing the suggestion completes the partial @-name in place.
		assertEquals("See you @LocalVapeShop", ((EditText) player.find("add_comment_box")).getText().toString());
		player.step("tap comment_button");
		// taggedUserIds joins the ids of the named users with commas, here only "1". The list
		// grows from the one seeded comment to two, and the box is cleared.
		assertEquals("1", comments.taggedUserIds);
		assertEquals(2, comments.commentsList.getCount());
		assertEquals("", ((EditText) player.find("add_comment_box")).getText().toString());
		// The mention shows up in user 1's activity, read as that user.
		String activity = HomeScreenTest.call(player, "myactivity", "user_id", "1");
		assertTrue(activity, activity.contains("mentioned you in a comment: See you @LocalVapeShop"));
	}

	@Test
	public void everyFollowedUserNamedInTheCommentIsTagged() throws Exception {
		String dana = new JSONObject(HomeScreenTest.call(player, "register", "first_name", "Dana", "last_name", "Cole",
				"email", "dana@example.com", "password", "secret1")).getString("user_id");
		HomeScreenTest.call(player, "followuser", "user_id", "2", "follow_user_id", dana);
		// Relaunches with the same intent, so the new follow is part of the suggestion data before
		// typing.
		comments = (Comments) player.launch(new Intent(comments.getIntent())).activity();
		player.step("type add_comment_box Thanks @LocalVapeShop and @DanaCole").step("tap comment_button");
		// The ids follow the order in which the names appear in the comment.
		assertEquals("1," + dana, comments.taggedUserIds);
	}

	@Test
	public void anEmptyCommentIsRefused() throws Exception {
		// A comment of only spaces counts as empty: the box shows an error and the list keeps its
		// single seeded comment.
		player.step("type add_comment_box    ").step("tap comment_button");
		assertEquals("Please Enter a Comment", ((EditText) player.find("add_comment_box")).getError().toString());
		assertEquals(1, comments.commentsList.getCount());
	}

	@Test
	public void aWritersNameAndTheLinksInACommentOpenTheirScreens() throws Exception {
		// text2 of the first row holds the comment text; its clickable spans are the @-mention and
		// then the #tag, in text order.
		TextView text = (TextView) comments.commentsList.getChildAt(0).findViewById(android.R.id.text2);
		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		links[0].onClick(text);
		// settle lets the started activity come up before its intent is read; back and settle
		// return to the comments screen between links.
		player.settle();
		assertEquals("1", player.activity().getIntent().getStringExtra("user_id"));
		player.back();
		player.settle();
		links[1].onClick(text);
		player.settle();
		assertEquals("#cloudchaser", player.activity().getIntent().getStringExtra("search"));
		player.back();
		player.settle();
		// Tapping the row itself opens its writer's profile, user 2.
		player.step("item comments_list 0");
		assertEquals("2", player.activity().getIntent().getStringExtra("user_id"));
	}
}
