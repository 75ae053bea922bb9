/*
 * Drives the review screens through Player: it launches activities, replays scripted steps such as
 * "tap" and "type", and hands a file to a pending photo pick. Each test checks both what the
 * screens show and what the server stored. The stored data is read back through reviews, which
 * asks for the getrating task of one type and parses the body as a JSON array. start writes userid
 * "2" into the "VapeBoss" preferences before any screen is launched, so each screen sees a
 * logged-in user, and stop shuts the Player down after each test.
 */
package com.ixtefen.localvape.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.atomizers.AtomizerColorDescription;
import com.ixtefen.localvape.brand.TypeActivity;
import com.ixtefen.localvape.mods.ModColorDescription;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Leaving a juice, mod or atomizer review, and reading a product's reviews. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	/**
	 * The path is relative, so it resolves against the working directory and the tests must run
	 * from the module root to find the drawable.
	 */
	private static final File PHOTO = new File("src/main/res/drawable/noimage.png");
	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		// Sam Rivers, logged in as LoginTask stores him.
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
	}

	@After
	public void stop() {
		player.stop();
	}

	/** The reviews of one type that the API server stand-in keeps. */
	private JSONArray reviews(String type) throws Exception {
		// The task and type are appended straight after baseUrl, so baseUrl must already end where
		// a query parameter can follow, for example in "?".
		try (InputStream in = new URL(player.server.baseUrl() + "task=getrating&type=" + type).openStream()) {
			return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * Opens a review screen directly, without a product screen in between. It passes the extras
	 * each review path carries: user id "2", the brand and type ids, and whichtype naming the
	 * product kind ("juice", "mods" or "atomizers").
	 */
	private Player review(Class<?> screen, String whichType, String brandId, String typeId) {
		return player.launch(new Intent(player.app, screen).putExtra("user_id", "2").putExtra("brand_id", brandId)
				.putExtra("type_id", typeId).putExtra("whichtype", whichType));
	}

	@Test
	public void juiceReviewIsRefusedWithoutARatingThenPostsEveryRowAndIsListed() throws Exception {
		// Starts from the juice type screen, so the test covers both the way into the review and
		// the return to that screen.
		player.launch(new Intent(player.app, TypeActivity.class).putExtra("brandidd", "101").putExtra("typeidd", "201"));
		player.step("tap textleavereview").step("tap postreview");
		// Posting before any star is chosen must show the rating prompt and send nothing, which
		// the empty juice list confirms after the prompt is dismissed.
		assertTrue(player.texts(), player.texts().contains("detailtext: Please add rating"));
		player.step("tap ok");
		assertEquals(0, reviews("juice").length());

		// One star in each of the five rows: rating, vapor production, flavor, throat hit, value.
		player.step("tap star3").step("tap star12").step("tap star25").step("tap star31").step("tap star44")
				.step("type editstrength 6 mg").step("type editwriting Tart and bright")
				.step("tap addphoto").step("tap btngallery");
		// Answers the gallery pick with the placeholder PNG, so the post carries an image.
		player.pick(PHOTO);
		player.step("tap postreview");

		assertEquals(TypeActivity.class, player.activity().getClass());
		assertTrue(player.log.toString(), player.log.toString().contains("[toast] Successfully Added"));
		JSONObject posted = reviews("juice").getJSONObject(0);
		// Each tapped star gives a value of 1 to 5 within its row. Traced through the taps, star3
		// gives rating 3, star12 vapor production 2, star25 flavor 5, star31 throat hit 1 and
		// star44 value 4. "No steep" was never typed, so it is the steep time posted when none is
		// chosen.
		assertEquals("2|101|201|3|2|5|1|4|6 mg|Tart and bright|No steep",
				String.join("|", posted.getString("user_id"), posted.getString("juice_id"), posted.getString("type_id"),
						posted.getString("rating"), posted.getString("vapor_production"), posted.getString("flavor"),
						posted.getString("throat_hit"), posted.getString("value"), posted.getString("strength"),
						posted.getString("note"), posted.getString("steeptime")));
		// The image only has to be present here; its size is checked in the scaling test.
		assertFalse(posted.getString("image").isEmpty());

		player.step("tap textreviews");
		assertEquals(UserReviewData.class, player.activity().getClass());
		// Strips the leading whitespace of each line, so the check does not depend on how texts()
		// indents nested views.
		String shown = player.texts().replaceAll("(?m)^\\s+", "");
		assertTrue(shown, shown.contains("juicename: Cloud Harbor\njuicetype: Blue Razz\nusername: Sam Rivers\n"));
		assertTrue(shown, shown.contains("reviewtext: Tart and bright"));
		// For the posted rating of 3, star3 in the list row shows a filled icon and star4 an empty
		// one, compared by the resource each drawable was created from.
		assertEquals(R.drawable.cloudfill, shadowOf(((ImageView) player.find("star3")).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.cloudempty, shadowOf(((ImageView) player.find("star4")).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void modReviewIsRefusedWithoutARatingThenPostsItsTextAndCameraPhoto() throws Exception {
		player.launch(new Intent(player.app, ModColorDescription.class).putExtra("brandidd", "111").putExtra("typeidd", "211"));
		player.step("tap leavereviewbutton").step("tap postreview");
		assertTrue(player.texts(), player.texts().contains("detailtext: Please add rating"));
		// The mod screen shows the same rating prompt; this time the photo comes through the
		// camera button instead of the gallery.
		player.step("tap ok").step("tap star4").step("type editwriting Hits hard").step("tap addphoto").step("tap btncamera");
		player.pick(PHOTO);
		player.step("tap postreview");

		assertEquals(ModColorDescription.class, player.activity().getClass());
		// The screen returned to must be for the reviewed type, so the mod screen is reopened with
		// type id 211.
		assertEquals("211", player.activity().getIntent().getStringExtra("typeidd"));
		JSONObject posted = reviews("mods").getJSONObject(0);
		// Mod reviews store the brand id under mods_id, where juice reviews use juice_id.
		assertEquals("4|Hits hard|111|211", String.join("|", posted.getString("rating"), posted.getString("note"),
				posted.getString("mods_id"), posted.getString("type_id")));
		assertFalse(posted.getString("image").isEmpty());
	}

	@Test
	public void atomizerReviewReturnsToTheAtomizer() throws Exception {
		// Only a rating is given; the post goes through without text or a photo.
		review(ReviewModsAtomizer.class, "atomizers", "122", "222").step("tap star2").step("tap postreview");

		assertEquals(AtomizerColorDescription.class, player.activity().getClass());
		// The atomizer screen is reopened with its ids under atombrandidd and atomtypeidd, not
		// under the brandidd and typeidd used by the other product screens.
		assertEquals("122", player.activity().getIntent().getStringExtra("atombrandidd"));
		assertEquals("222", player.activity().getIntent().getStringExtra("atomtypeidd"));
		assertEquals("2", reviews("atomizers").getJSONObject(0).getString("rating"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aLargeGalleryPhotoIsPostedScaledDownFromEitherReviewScreen() throws Exception {
		// Runs under native graphics, so compressing and bounds decoding work on real pixels; a
		// 3000 by 2000 PNG in the cache serves as the oversized gallery pick.
		File large = new File(player.app.getCacheDir(), "large.png");
		try (FileOutputStream out = new FileOutputStream(large)) {
			Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The same large file goes through both review screens: LeaveReviewDetail for juice and
		// ReviewModsAtomizer for atomizers.
		review(LeaveReviewDetail.class, "juice", "101", "201").step("tap star5").step("tap addphoto").step("tap btngallery");
		player.pick(large);
		player.step("tap postreview");
		review(ReviewModsAtomizer.class, "atomizers", "122", "222").step("tap star2").step("tap addphoto").step("tap btngallery");
		player.pick(large);
		player.step("tap postreview");
		for (String type : new String[] { "juice", "atomizers" }) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			// inJustDecodeBounds reads only the stored image's size, which must be positive and
			// below the source width of 3000 pixels.
			bounds.inJustDecodeBounds = true;
			// imageUrl turns the stored image field into a URL that the server serves.
			try (InputStream in = new URL(player.server.imageUrl(reviews(type).getJSONObject(0).getString("image"))).openStream()) {
				BitmapFactory.decodeStream(in, null, bounds);
			}
			assertTrue(type + ": " + bounds.outWidth, bounds.outWidth > 0 && bounds.outWidth < 3000);
		}
	}

	@Test
	public void withoutANetworkTheReviewScreenClosesAndSendsNothing() throws Exception {
		review(LeaveReviewDetail.class, "juice", "101", "201").step("tap star5");
		ConnectivityManager manager = (ConnectivityManager) player.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network before the tap makes the screen see the device as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		player.step("tap postreview");

		// With no activity left, the review screen has finished without opening another one, and
		// the server's juice list stays empty.
		assertNull(player.activity());
		assertEquals(0, reviews("juice").length());
	}
}
