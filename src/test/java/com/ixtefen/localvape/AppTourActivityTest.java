/*
 * Drives the app tour through Player. Each test launches the tour, taps its next and prev buttons
 * by id name, and checks the prev button's visibility, the next button's label and whether the
 * tour has closed.
 */
package com.ixtefen.localvape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTourActivityTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player().launch(AppTourActivity.class);
    }

    @After
    public void stop() {
        player.stop();
    }

    @Test
    public void nextWalksThePagesAndFinishClosesTheTour() throws Exception {
        assertEquals(View.INVISIBLE, player.find("prevBtn").getVisibility());
        // Seven taps from the first page reach the last one, where next reads Finish and prev is
        // visible.
        for (int page = 1; page <= 7; page++) {
            player.step("tap nextBtn");
        }
        assertEquals("Finish", ((TextView) player.find("nextBtn")).getText().toString());
        assertEquals(View.VISIBLE, player.find("prevBtn").getVisibility());
        player.step("tap nextBtn");
        // The finishing tour is closed by Player's settle, which leaves the back stack empty.
        assertNull(player.activity());
    }

    @Test
    public void prevBackToTheFirstPageHidesPrev() throws Exception {
        player.step("tap nextBtn").step("tap nextBtn").step("tap prevBtn");
        assertEquals(View.VISIBLE, player.find("prevBtn").getVisibility());
        player.step("tap prevBtn");
        assertEquals(View.INVISIBLE, player.find("prevBtn").getVisibility());
    }
}
