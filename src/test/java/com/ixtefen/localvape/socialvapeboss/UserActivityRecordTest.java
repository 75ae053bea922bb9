/*
 * Tests the feed of what others did to user 2. The first test seeds a like and then a comment by
 * user 1 through server calls, opens UserActivityRecord, and checks the rows and the name link.
 * The second test sends a push and opens its notification.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixtefen.localvape.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What others did to the user: likes, comments, follows, each @name a link; a push opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserActivityRecordTest {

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
	public void theActivityListsWhatOthersDidNewestFirstWithTheirNamesAsLinks() throws Exception {
		// Takes the first post of page 1 as user 2's own post, which the feed's "your post" rows
		// need.
		String samsPost = new JSONObject(HomeScreenTest.call(player, "getlatestposts", "page", "1"))
				.getJSONArray("data").getJSONObject(0).getString("post_id");
		HomeScreenTest.call(player, "addlikepost", "user_id", "1", "post_id", samsPost);
		// The comment comes after the like, so it is the newest and lands in row 0.
		HomeScreenTest.call(player, "addcommentpost", "user_id", "1", "post_id", samsPost, "comment", "Nice build");
		UserActivityRecord record = (UserActivityRecord) player.launch(UserActivityRecord.class).activity();
		assertEquals(2, record.activityList.getCount());
		TextView newest = (TextView) record.activityList.getChildAt(0).findViewById(android.R.id.text1);
		assertEquals("@LocalVapeShop commented on your post: Nice build", newest.getText().toString());
		assertTrue(player.texts().contains("@LocalVapeShop liked your post."));
		((Spanned) newest.getText()).getSpans(0, newest.length(), ClickableSpan.class)[0].onClick(newest);
		// The first ClickableSpan of the newest row is user 1's @name; clicking it must open the
		// profile with user_id 1.
		player.settle();
		assertEquals("1", player.activity(OtherUserProfile.class).getIntent().getStringExtra("user_id"));
	}

	@Test
	public void aPushNotificationOpensTheActivity() throws Exception {
		player.push("message=@LocalVapeShop started following you.", "name=LocalVapeShop");
		player.settle();
		// The push's name and message show as "[notification] name: message".
		assertTrue(player.screen().contains("[notification] LocalVapeShop: @LocalVapeShop started following you."));
		player.openNotification();
		player.settle();
		assertTrue(player.activity() instanceof UserActivityRecord);
	}
}
