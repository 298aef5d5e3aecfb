/*
 * Robolectric tests for the splash screen. It must run its frame animation and view animation, and
 * show a counter falling from "52 s" to "1 s", one per second of looper time. Afterwards it must
 * request MainActivity and finish. Home must be requested only once, even when one splash is
 * backed out and destroyed early and another is recreated as on rotation. Home requests are polled
 * with StartedActivities in real time.
 */
package com.tordator.dggoe.peha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void countsDownFrom52AndThenOpensHome() throws Exception {
        ShadowChoreographer.setPaused(true);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        ImageView image = splash.findViewById(R.id.splashImage);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        assertNotNull(image.getAnimation());
        TextView counter = splash.findViewById(R.id.counter1);
        // Each check comes before the second passes, so 52 values are read and the looper advances
        // 52 seconds.
        for (int second = 52; second >= 1; second--) {
            assertEquals(second + " s", counter.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertEquals(MainActivity.class.getName(),
                StartedActivities.next(60_000).getComponent().getClassName());
        assertTrue(finishes(splash));
    }

    @Test
    public void aSplashLeftOrRotatedOpensHomeOnlyOnce() throws Exception {
        // This splash is backed out of and fully destroyed; it must not add a home request of its
        // own.
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ActivityController<Splash> rotated = Robolectric.buildActivity(Splash.class).setup();
        // recreate replaces the activity, and the new instance must finish once home is requested.
        rotated.recreate();

        assertNotNull(StartedActivities.next(60_000));
        assertTrue(finishes(rotated.get()));
        // Two further seconds with no request show that home was started only once.
        assertNull(StartedActivities.next(2_000));
    }

    /**
     * Polls up to 20 times at 50 ms, about one second, because finishing follows from a real-time
     * start.
     */
    private static boolean finishes(Splash splash) throws InterruptedException {
        for (int i = 0; i < 20 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
        }
        return splash.isFinishing();
    }
}
