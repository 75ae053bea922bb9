/*
 * Checks the push path end to end. Player broadcasts a message built from KEY=VALUE extras, and
 * settle runs whatever service the receiver starts. The tests then read the posted notifications,
 * the latest wake lock and the screen that a tapped notification opens. User 2 is stored in the
 * preferences before the login options screen launches.
 */
package com.ixtefen.localvape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;

import com.ixtefen.localvape.socialvapeboss.UserActivityRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

/** A push message: the receiver hands it to the push service, which shows a notification. */
@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    private Player player;

    @Before
    public void start() throws Exception {
        player = new Player();
        // Stored before launch, so the app already finds user 2 in its preference file when the
        // first screen comes up.
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putString("userid", "2").commit();
        player.launch(LoginOptionsAndRegistration.class);
    }

    @After
    public void stop() {
        player.stop();
    }

    @Test
    public void aPushShowsANotificationThatOpensTheActivityScreen() throws Exception {
        // The name extra becomes the notification's title and the message extra its text; once the
        // message is handled, the wake lock is no longer held.
        player.step("push message=Sam_followed_you uid=2 name=Sam");
        Notification shown = player.notifications().get(0);
        assertEquals("Sam", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Sam_followed_you", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        player.step("notification");
        assertTrue(player.activity() instanceof UserActivityRecord);
    }

    @Test
    public void noNotificationWhenEveryAlertIsOffOrTheTypeIsUnknown() throws Exception {
        // A message of an unknown type posts nothing. Then, with the comment, follower and mention
        // alerts all switched off, a message with no type posts nothing either.
        player.step("push message=hello message_type=other name=Sam");
        assertTrue(player.notifications().isEmpty());
        player.app.getSharedPreferences("VapeBoss", Context.MODE_PRIVATE).edit().putBoolean("is_new_comment", false)
                .putBoolean("is_new_follower", false).putBoolean("is_new_mention", false).commit();
        player.step("push message=hello name=Sam");
        assertTrue(player.notifications().isEmpty());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
