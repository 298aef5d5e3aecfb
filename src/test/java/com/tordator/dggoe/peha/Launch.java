/*
 * Opens the app through its launcher intent, building whatever activity the package manager names
 * as the entry point. It steps 52 seconds of main-looper time, printing the counter text before
 * each second. It then waits up to 60 s of real time for the next requested activity and builds it
 * from that intent.
 */
package com.tordator.dggoe.peha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as a phone's launcher does, with Robolectric as its host: {@code mvn -B test -Dtest=Launch}.
 * Prints the splash countdown and the screen that opens after it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // The entry activity comes from the manifest's launcher intent rather than a fixed class,
        // and is built with that same intent.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        TextView counter = splash.findViewById(R.id.counter1);
        for (int tick = 0; tick < 52; tick++) {
            System.out.println(counter.getText());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The next screen is requested from outside the looper, so it is polled for in real time.
        // If none arrives in 60 s, next returns null and the following line fails.
        Intent next = StartedActivities.next(60_000);
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Geöffnet: " + home.getClass().getSimpleName());
    }
}
