/*
 * Tests PostScreen, which asks for a media source when it starts and then shares a photo or a
 * video with a caption. start logs in user 2, launches the screen and waits 200 ms before the
 * first step. file writes bytes into the cache directory so that a "pick" step can return that
 * path, and newestPost reads the first post of page 1 from the server. Tests read the screen's
 * followersList, taggedUserIds, encodedMedia and thumbnailBase64 fields.
 */
package com.ixtefen.localvape.socialvapeboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.ixtefen.localvape.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

/** A new post: a photo from the gallery or the camera (cropped), or a video, with a tagged caption. */
@RunWith(RobolectricTestRunner.class)
public class PostScreenTest {

	private Player player;
	private PostScreen screen;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
		screen = (PostScreen) player.launch(PostScreen.class).step("wait 200").activity();
	}

	@After
	public void stop() {
		player.stop();
	}

	private String file(String name, byte[] bytes) throws Exception {
		File file = new File(player.app.getCacheDir(), name);
		Files.write(file.toPath(), bytes);
		// Returns the path as a string because a pick step is plain text.
		return file.getPath();
	}

	private JSONObject newestPost() throws Exception {
		return new JSONObject(HomeScreenTest.call(player, "getlatestposts", "page", "1")).getJSONArray("data").getJSONObject(0);
	}

	@Test
	public void aGalleryPhotoIsSharedWithItsCaptionTaggingAFollowedUser() throws Exception {
		player.step("tap open_gallery_text").step("pick " + file("photo.png", Base64.getDecoder().decode(HomeScreenTest.PNG)));
		// The lowercase "@loc" still brings up the followed user, so suggestion matching ignores
		// case.
		player.step("type comment_txt Fresh coils @loc");
		assertEquals(View.VISIBLE, screen.followersList.getVisibility());
		player.step("item followers_list 0");
		// Choosing the suggestion replaces the partial name with its stored spelling.
		assertEquals("Fresh coils @LocalVapeShop", ((EditText) player.find("comment_txt")).getText().toString());
		player.step("tap share_btn_lyt");
		assertTrue(player.log.toString().contains("[toast] Posted successfully."));
		// Sharing finishes the screen, and the tag reaches user 1's activity.
		assertTrue(screen.isFinishing());
		assertEquals("image", newestPost().getString("type"));
		assertTrue(HomeScreenTest.call(player, "myactivity", "user_id", "1").contains("tagged you in a post: Fresh coils @LocalVapeShop"));
	}

	@Test
	public void everyFollowedUserNamedInTheCaptionIsTagged() throws Exception {
		String dana = new JSONObject(HomeScreenTest.call(player, "register", "first_name", "Dana", "last_name", "Cole",
				"email", "dana@example.com", "password", "secret1")).getString("user_id");
		HomeScreenTest.call(player, "followuser", "user_id", "2", "follow_user_id", dana);
		// Relaunched after the follow, so the suggestion data includes the new user.
		screen = (PostScreen) player.launch(PostScreen.class).step("wait 200").activity();
		player.step("tap open_gallery_text").step("pick " + file("photo.png", Base64.getDecoder().decode(HomeScreenTest.PNG)));
		player.step("type comment_txt Thanks @LocalVapeShop and @DanaCole").step("tap share_btn_lyt");
		// The ids are comma-joined in the order the names appear in the caption.
		assertEquals("1," + dana, screen.taggedUserIds);
	}

	@Test
	public void aCameraPhotoIsCroppedBeforeItIsShared() throws Exception {
		String photo = file("photo.png", Base64.getDecoder().decode(HomeScreenTest.PNG));
		player.step("tap camera_text").step("pick " + photo);
		// A camera photo first starts the crop action, and no media is encoded until the second
		// pick returns the cropped result.
		assertTrue(player.log.toString().contains("[waiting for com.android.camera.action.CROP"));
		assertEquals("", screen.encodedMedia);
		player.step("pick " + photo);
		assertTrue(screen.encodedMedia.length() > 0);
		player.step("tap share_btn_lyt");
		assertTrue(player.log.toString().contains("[toast] Posted successfully."));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aVideoIsSharedAndShownByItsThumbnail() throws Exception {
		// A few bytes with an MP4 ftyp header are enough for the screen to take the pick as a
		// video, show the play icon and fill thumbnailBase64.
		player.step("tap video_text").step("pick " + file("clip.mp4", new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' }));
		assertEquals(View.VISIBLE, player.find("play").getVisibility());
		assertTrue(screen.thumbnailBase64.length() > 0);
		player.step("type comment_txt My first clip").step("tap share_btn_lyt");
		JSONObject post = newestPost();
		assertEquals("video", post.getString("type"));
		// The server stores the thumbnail and returns it as a URL that it serves.
		assertTrue(post.getString("post_thumbnail").startsWith("http://127.0.0.1"));
	}

	@Test
	public void sharingWithoutAPictureIsRefusedAndCancelOnTheFirstPromptLeaves() throws Exception {
		// Cancel on the first prompt finishes the screen.
		player.step("tap cancel_text");
		assertTrue(screen.isFinishing());
		screen = (PostScreen) player.launch(PostScreen.class).step("wait 200").activity();
		// On a fresh screen, back dismisses the prompt with no media chosen, so sharing shows a
		// toast and the server keeps its two seeded posts.
		player.back();
		player.step("tap share_btn_lyt");
		assertTrue(player.log.toString().contains("[toast] Please choose a photo or a video."));
		assertEquals(2, new JSONObject(HomeScreenTest.call(player, "getlatestposts", "page", "1")).getJSONArray("data").length());
	}
}
