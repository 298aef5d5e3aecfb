/*
 * Robolectric tests for the detail screens: each test opens one activity and drives it, then
 * checks what it shows. The drivers are synthetic two-finger pinches, advancing main-looper time,
 * or redrawing a custom view until it replaces itself. The checks cover image scale and rotation,
 * background drawable resources, running animations, and that the back button finishes the screen.
 * pinch builds its gesture from fingers, which centres the two pointers on x 160.
 * orbitEndsInButton depends on the swapped-in view becoming the first child of the content frame.
 */
package com.tordator.dggoe.peha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    /**
     * The choreographer is paused before the activity is built. A test that needs animation
     * frames, such as main6BouncesAndTurnsTheAnt, unpauses it before advancing the looper.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Clicking buttonrueck3 must leave the activity finishing, so every screen checked here is
     * expected to have a button with that id.
     */
    private static void assertBackCloses(Activity screen) {
        screen.findViewById(R.id.buttonrueck3).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Two fingers across the image: they land at one span, then spread from {@code from} to {@code to}. */
    private static void pinch(Activity screen, float from, float to) {
        int[] image = new int[2];
        // The touches go 20 px below the image's top edge in window coordinates, so they land
        // inside the image whatever sits above it.
        screen.findViewById(R.id.phhelp).getLocationInWindow(image);
        float y = image[1] + 20;
        long down = SystemClock.uptimeMillis();
        // The gesture steps through an extra span before from. The assertions expect a scale equal
        // to the product of the to/from ratios, so only the from-to step is expected to count. For
        // from 200 and to 400, the second finger lands at span 100 and then moves to 200 and 400.
        float[] spans = {from - 100, from, to};
        // The pointer index 1 is packed into the action bits, so this event reports the second
        // finger going down.
        int[] actions = {MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        screen.dispatchTouchEvent(fingers(down, 0, MotionEvent.ACTION_DOWN, 1, spans[0], y));
        for (int i = 0; i < spans.length; i++) {
            // Events are stamped 20, 40 and 60 ms after the first touch, so their times only
            // increase. The up events follow at 100 and 120 ms.
            screen.dispatchTouchEvent(fingers(down, 20 * (i + 1), actions[i], 2, spans[i], y));
        }
        screen.dispatchTouchEvent(fingers(down, 100,
                MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to, y));
        screen.dispatchTouchEvent(fingers(down, 120, MotionEvent.ACTION_UP, 1, to, y));
    }

    /**
     * Pointer 0 sits span/2 left of x 160 and pointer 1 span/2 right of it, so the fingers are
     * exactly span apart. For span 400 they are at -40 and 360. With count 1 only the left finger
     * exists.
     */
    private static MotionEvent fingers(long down, long after, int action, int count, float span, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 160 + (i == 0 ? -span : span) / 2;
            coords[i].y = y;
        }
        // The fixed arguments are meta state 0, button state 0, precisions 1, device 0, edge flags
        // 0, a touchscreen source and flags 0.
        return MotionEvent.obtain(down, down + after, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void main2PinchZoomsTheImage() {
        Main2Activity screen = open(Main2Activity.class);
        ImageView image = screen.findViewById(R.id.phhelp);
        pinch(screen, 200, 400);
        pinch(screen, 400, 600);
        // 400/200 × 600/400 = 2 × 1.5 = 3, the two pinches' scale factors multiplied.
        assertEquals(3.0f, image.getScaleX(), 0.001f);
        assertEquals(3.0f, image.getScaleY(), 0.001f);
        assertBackCloses(screen);
    }

    @Test
    public void main2ZoomStaysWithinItsBounds() {
        Main2Activity screen = open(Main2Activity.class);
        ImageView image = screen.findViewById(R.id.phhelp);
        pinch(screen, 200, 4000);
        // 4000/200 would give 20, so the scale is expected to be capped at 10.
        assertEquals(10f, image.getScaleX(), 0.001f);
        pinch(screen, 4000, 200);
        pinch(screen, 4000, 200);
        // From 10, one pinch of 200/4000 = 0.05 gives 0.5, and the next gives 0.025. The expected
        // 0.1 is therefore the lower cap.
        assertEquals(0.1f, image.getScaleY(), 0.001f);
    }

    @Test
    public void main3ShowsSalpeter() {
        Main3Activity screen = open(Main3Activity.class);
        ImageView image = screen.findViewById(R.id.salpeter2);
        assertEquals(R.drawable.phsalpetertrans, shadowOf(image.getBackground()).getCreatedFromResId());
        assertBackCloses(screen);
    }

    @Test
    public void main6BouncesAndTurnsTheAnt() {
        Main6Activity screen = open(Main6Activity.class);
        ImageView image = screen.findViewById(R.id.ameise2);
        assertNotNull(image.getAnimation());
        // Frames only run once the choreographer is unpaused. The 16 seconds of looper time must
        // cover the whole rotation up to 360 degrees.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(360f, image.getRotation(), 0.001f);
        assertBackCloses(screen);
    }

    @Test
    public void main7BouncesTheVinegar() {
        Main7Activity screen = open(Main7Activity.class);
        ImageView image = screen.findViewById(R.id.essig2);
        assertEquals(R.drawable.essigender, shadowOf(image.getBackground()).getCreatedFromResId());
        assertNotNull(image.getAnimation());
        assertBackCloses(screen);
    }

    @Test
    public void main9PlaysTheFishWhileBouncing() {
        Main9Activity screen = open(Main9Activity.class);
        ImageView image = screen.findViewById(R.id.ammoniak2);
        assertTrue(((AnimationDrawable) image.getBackground()).isRunning());
        assertNotNull(image.getAnimation());
        assertBackCloses(screen);
    }

    /**
     * Redraws the screen's custom view frame by frame until it swaps in its image button, then taps
     * that button: its layout shows, and about a second later the screen closes.
     */
    private static void orbitEndsInButton(Class<? extends Activity> screenClass, int button, int layout)
            throws InterruptedException {
        // The choreographer is not paused here, because the custom view is advanced by explicit
        // draw calls.
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        View orbit = content.getChildAt(0);
        // The bitmap takes the view's laid-out size. The pinned screen qualifiers and NATIVE
        // graphics mode on the callers give that size and real pixels for sameAs to compare.
        Bitmap first = Bitmap.createBitmap(orbit.getWidth(), orbit.getHeight(), Bitmap.Config.ARGB_8888);
        orbit.draw(new Canvas(first));
        // The copy is mutable so a Canvas can draw on it, and it starts as the first frame. A
        // second draw that leaves it equal means nothing moved.
        Bitmap frame = first.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(frame);
        orbit.draw(canvas);
        assertFalse("the markers did not move", first.sameAs(frame));
        // frames starts at 2 because two draws are already done. The 5000 cap stops the loop if
        // the view never detaches itself.
        for (int frames = 2; orbit.getParent() != null && frames < 5000; frames++) {
            orbit.draw(canvas);
        }

        // After the swap, the content's first child is a ViewGroup whose first child is the image
        // button.
        View shown = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(button, shadowOf(shown.getBackground()).getCreatedFromResId());
        shown.performClick();
        View expected = LayoutInflater.from(screen).inflate(layout, content, false);
        // The shown layout is identified by comparing its background colour with a freshly
        // inflated copy of the expected layout.
        assertEquals(((ColorDrawable) expected.getBackground()).getColor(),
                ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertFalse(screen.isFinishing());
        // The close is polled with real sleeps, up to 3000 ms in 50 ms steps, rather than by
        // idling the looper.
        for (int waited = 0; !screen.isFinishing() && waited < 3000; waited += 50) {
            Thread.sleep(50);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void main4OrbitsTheFoolsGold() throws Exception {
        orbitEndsInButton(Main4Activity.class, R.drawable.phschwefel2, R.layout.activity_main4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void main5StrikesTheProton() throws Exception {
        orbitEndsInButton(Main5Activity.class, R.drawable.protoinfo2trans2, R.layout.activity_main4);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void main8OrbitsThePretzel() throws Exception {
        orbitEndsInButton(Main8Activity.class, R.drawable.phlauge, R.layout.activity_main8);
    }
}
