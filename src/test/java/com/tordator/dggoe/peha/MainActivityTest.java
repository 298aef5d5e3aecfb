/*
 * Robolectric tests for the home screen's buttons. Text buttons must start their detail
 * activities. Image buttons cycle per button through a text sample, a cleared text with a started
 * sound, and back, or between two texts. The link must open a view intent. Every MediaPlayer the
 * app creates is captured through a create listener, so tests can count players and inspect their
 * source and state.
 */
package com.tordator.dggoe.peha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity home;
    private TextView output;
    /**
     * Filled by the create listener in creation order. Tests clear it before counting.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // Each sound is registered with 400 ms duration and no preparation delay, so the shadow
        // players can be given these sources.
        for (int sound : new int[] {R.raw.audimax, R.raw.audimax2, R.raw.audimax3, R.raw.audimax4, R.raw.audimax6}) {
            ShadowMediaPlayer.addMediaInfo(sound(sound), new ShadowMediaPlayer.MediaInfo(400, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        output = home.findViewById(R.id.textView);
    }

    private static DataSource sound(int raw) {
        // The URI is built from the raw resource id and must match the app's data source exactly
        // for the equality checks.
        return DataSource.toDataSource("android.resource://com.tordator.dggoe.peha/" + raw);
    }

    private String tap(int id) {
        home.findViewById(id).performClick();
        return output.getText().toString();
    }

    @Test
    public void eachTextButtonOpensItsScreen() throws Exception {
        int[] buttons = {R.id.help, R.id.phsalp, R.id.phschwefel, R.id.phsalz, R.id.phameise, R.id.phammon,
                R.id.phessig, R.id.phnatron};
        // Paired by index with buttons, so phammon must open Main9Activity and phessig
        // Main7Activity.
        Class<?>[] screens = {Main2Activity.class, Main3Activity.class, Main4Activity.class, Main5Activity.class,
                Main6Activity.class, Main9Activity.class, Main7Activity.class, Main8Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = StartedActivities.next(2_000);
            assertNotNull("nothing started by button " + i, started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void soundButtonsAlternateSampleAndSound() {
        // Each row holds a button, its sample text and its sound.
        int[][] buttons = {{R.id.imagehelp, R.string.leseprobe1, R.raw.audimax3},
                {R.id.imagesalp, R.string.leseprobe2, R.raw.audimax2},
                {R.id.imageschwefel, R.string.leseprobe3, R.raw.audimax4},
                {R.id.imageameise, R.string.leseprobe5, R.raw.audimax},
                {R.id.imageammon, R.string.leseprobe8a, R.raw.audimax6}};
        for (int[] button : buttons) {
            players.clear();
            assertEquals(home.getString(button[1]), tap(button[0]));
            // The first tap shows text only. The second clears the text and creates exactly one
            // player, already started, with the row's sound. The third shows the text again.
            assertEquals(0, players.size());
            assertEquals("", tap(button[0]));
            assertEquals(1, players.size());
            assertEquals(sound(button[2]), players.get(0).getDataSource());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
            assertEquals(home.getString(button[1]), tap(button[0]));
        }
    }

    @Test
    public void twoTextButtonsAlternateTheirTexts() {
        // Each row holds a button and the two texts it alternates between, starting with the
        // first.
        int[][] buttons = {{R.id.imagesalz, R.string.leseprobe4a, R.string.leseprobe4b},
                {R.id.imageessig, R.string.leseprobe6a, R.string.leseprobe6b},
                {R.id.imagenatron, R.string.leseprobe7a, R.string.leseprobe7b}};
        for (int[] button : buttons) {
            assertEquals(home.getString(button[1]), tap(button[0]));
            assertEquals(home.getString(button[2]), tap(button[0]));
            assertEquals(home.getString(button[1]), tap(button[0]));
        }
    }

    @Test
    public void eachImageButtonKeepsItsOwnCount() {
        assertEquals(home.getString(R.string.leseprobe1), tap(R.id.imagehelp));
        assertEquals(home.getString(R.string.leseprobe4a), tap(R.id.imagesalz));
        assertEquals(home.getString(R.string.leseprobe2), tap(R.id.imagesalp));
        // imagehelp is on its second tap despite taps on other buttons in between, so each
        // button's state is kept apart.
        assertEquals("", tap(R.id.imagehelp));
        assertEquals(home.getString(R.string.leseprobe4b), tap(R.id.imagesalz));
    }

    @Test
    public void tappingTheLinkOpensThePage() {
        TextView link = home.findViewById(R.id.webSite);
        String url = ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class)[0].getURL();
        // The touch goes 2 px inside the text area, onto the start of the text where the first
        // URLSpan is expected.
        float x = link.getTotalPaddingLeft() + 2, y = link.getTotalPaddingTop() + 2;
        long now = SystemClock.uptimeMillis();
        link.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        link.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs anything the touch posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse(url), opened.getData());
    }
}
