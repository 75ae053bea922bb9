/*
 * Exercises the flavour detail screen, launched in start with brand and flavour ids, the flavour
 * name and way "brands" as extras. One test covers the favourite icon and alerts, then the
 * description edit round trip, including text with & and #. The other follows each link on the
 * screen and checks the extras the opened screen gets, going back between them.
 */
package com.ixtefen.localvape.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.R;
import com.ixtefen.localvape.events.BookingAvailablity;
import com.ixtefen.localvape.imageviewer.ShowImage;
import com.ixtefen.localvape.notepad.NotePad;
import com.ixtefen.localvape.review.LeaveReviewDetail;
import com.ixtefen.localvape.review.UserReviewData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A flavour's detail screen: its favourite, its description's edit, and the screens that take its ids. */
@RunWith(RobolectricTestRunner.class)
public class TypeActivityTest {

	private Player player;

	@Before
	public void start() throws Exception {
		player = new Player();
		player.app.getSharedPreferences("VapeBoss", 0).edit().putString("userid", "2").commit();
		player.launch(new Intent(player.app, TypeActivity.class).putExtra("brandidd", "101").putExtra("typeidd", "201")
				.putExtra("typename", "Blue Razz").putExtra("way", "brands"));
	}

	@After
	public void stop() {
		player.stop();
	}

	/**
	 * Returns the resource id the favourite icon's drawable was created from, so the inactive and
	 * active icons can be told apart.
	 */
	private int favIcon() {
		return shadowOf(((ImageView) player.find("imagefav")).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aFavouriteTwiceSaysSoAndTheEditStillGetsTheFlavour() throws Exception {
		assertEquals(R.drawable.fav_inactive, favIcon());
		player.step("tap imagefav");
		assertTrue(player.texts(), player.texts().contains("detailtext: Successfully add favourite"));
		player.step("tap ok");
		assertEquals(R.drawable.fav_active, favIcon());

		// A second tap on a flavour that is already a favourite must give a different alert rather
		// than adding it again.
		player.step("tap imagefav");
		assertTrue(player.texts(), player.texts().contains("detailtext: Already in your favourites"));
		// textedit opens EditJuiceDescription prefilled with the flavour name and its current
		// description.
		player.step("tap ok").step("tap textedit");
		assertEquals(EditJuiceDescription.class, player.activity().getClass());
		assertTrue(player.texts(), player.texts().contains("textView1: Blue Razz\neditdescription: Tart blue raspberry.\n"));

		// Saving returns to TypeActivity, which must show the new description while PG/VG,
		// nicotine and profile stay as they were.
		player.step("type editdescription Tart and icy").step("tap savebutton");
		assertEquals(TypeActivity.class, player.activity().getClass());
		assertTrue(player.texts(), player.texts().contains("textdescription: Tart and icy\ntextpgvg: PG/VG: 70/30\n"
				+ "textnicotine: Nicotine: 3 mg\ntextprofiles: Flavor profile: Fruit"));
		// Saving also leaves "brandedit" under "resumebrandtype"; the empty default makes a
		// missing key fail the assertion.
		assertEquals("brandedit", player.app.getSharedPreferences("VapeBoss", 0).getString("resumebrandtype", ""));

		// An & or # in the text stays in its own field.
		player.step("tap textedit").step("type editdescription Sweet & sour #1").step("tap savebutton");
		// The fields after the description are checked too, so a split or cut value would show as
		// a mismatch.
		assertTrue(player.texts(), player.texts().contains("textdescription: Sweet & sour #1\ntextpgvg: PG/VG: 70/30\n"
				+ "textnicotine: Nicotine: 3 mg\ntextprofiles: Flavor profile: Fruit"));
	}

	@Test
	public void theFlavoursScreensGetItsIdsAndNames() throws Exception {
		// The review screen gets user id 2 from the preferences, plus the brand and flavour ids
		// and kind "juice".
		player.step("tap textleavereview");
		Intent opened = player.activity().getIntent();
		assertEquals(LeaveReviewDetail.class, player.activity().getClass());
		assertEquals("2|101|201|juice", opened.getStringExtra("user_id") + "|" + opened.getStringExtra("brand_id") + "|"
				+ opened.getStringExtra("type_id") + "|" + opened.getStringExtra("whichtype"));

		// No brand name was in the launch extras, so the name passed to the reviews list must come
		// from the screen's loaded data.
		player.step("back").step("tap textreviews");
		opened = player.activity().getIntent();
		assertEquals(UserReviewData.class, player.activity().getClass());
		assertEquals("Cloud Harbor|Blue Razz|brands", opened.getStringExtra("brandname") + "|" + opened.getStringExtra("flavor") + "|"
				+ opened.getStringExtra("way"));

		// The member's saved note reaches NotePad as notesstatus, so the screen must have fetched
		// it; none was passed at launch.
		player.step("back").step("tap textnotes");
		opened = player.activity().getIntent();
		assertEquals(NotePad.class, player.activity().getClass());
		assertEquals("101|201|juice|Blue Razz|Great at 3 mg, a bit sweet.", opened.getStringExtra("brand_id") + "|"
				+ opened.getStringExtra("type_id") + "|" + opened.getStringExtra("whichtype") + "|" + opened.getStringExtra("flavor") + "|"
				+ opened.getStringExtra("notesstatus"));

		player.step("back").step("tap imagetype");
		assertEquals(ShowImage.class, player.activity().getClass());
		assertTrue(player.texts(), player.texts().contains("titlename: Blue Razz\n"));

		// Find near me hands BookingAvailablity only the brand id and kind "juice", which that
		// screen uses to filter shops.
		player.step("back").step("tap textfindnearme");
		opened = player.activity().getIntent();
		assertEquals(BookingAvailablity.class, player.activity().getClass());
		assertEquals("101|juice", opened.getStringExtra("brandid") + "|" + opened.getStringExtra("type"));
	}
}
