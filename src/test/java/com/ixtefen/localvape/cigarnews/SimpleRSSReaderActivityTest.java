/*
 * Launches the news reader and checks that the list adapter holds the feed's item titles in feed
 * order. A tap must open BuildGuide with that item's title and load the item's link in its
 * WebView. Each test starts a fresh Player and stops it afterwards.
 */
package com.ixtefen.localvape.cigarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtefen.localvape.Player;
import com.ixtefen.localvape.buildguide.BuildGuide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** News and videos: the feed's items, each opening its link. */
@RunWith(RobolectricTestRunner.class)
public class SimpleRSSReaderActivityTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player().launch(SimpleRSSReaderActivity.class);
    }

    @After
    public void stop() {
        player.stop();
    }

    @Test
    public void theFeedsItemsAreListedAndATapOpensTheItemsLink() throws Exception {
        ListView list = (ListView) player.find("list");
        // The adapter's items are the plain title strings, so they compare directly with
        // assertEquals.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("New coil guide", list.getAdapter().getItem(0));
        assertEquals("Video: cleaning your tank", list.getAdapter().getItem(1));
        // Position 1 is the second item. Its title and link must reach BuildGuide;
        // getLastLoadedUrl gives the last URL the WebView was asked to load.
        player.step("item list 1");
        assertTrue(player.activity() instanceof BuildGuide);
        assertEquals("Video: cleaning your tank", ((TextView) player.find("titlename")).getText().toString());
        assertEquals("http://app.example/news/cleaning-video/",
                shadowOf((WebView) player.find("webl")).getLastLoadedUrl());
    }
}
