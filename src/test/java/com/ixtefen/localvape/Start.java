package com.ixtefen.localvape;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: `./run STEPS` launches the manifest's launcher activity (or the activity that the
 * system property "activity" names) with the API server stand-in running, plays the steps file
 * one line at a time and prints each screen. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void play() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? List.of() : Files.readAllLines(Paths.get(steps));
        String named = System.getProperty("activity", "");
        Class<? extends Activity> first = named.isEmpty()
                ? Player.launcher() : Class.forName(named).asSubclass(Activity.class);
        Player player = new Player();
        try {
            player.launch(first);
            System.out.print(player.screen());
            for (String line : lines) {
                int from = player.log.length();
                try {
                    player.step(line);
                } finally {
                    System.out.print(player.log.substring(from));
                }
            }
        } finally {
            player.stop();
        }
    }
}
