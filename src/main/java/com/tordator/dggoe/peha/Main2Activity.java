/*
 * Lets the user pinch-zoom a single image and leave with a back button. Every touch that reaches
 * the activity goes to a ScaleGestureDetector. Its listener multiplies a running scale factor,
 * clamps it, and applies it to both axes of the image view.
 */
package com.tordator.dggoe.peha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Main2Activity extends AppCompatActivity {
    private ImageView phhelp;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Cumulative zoom shared by all pinch gestures. It starts at 1 (unscaled) and is never reset,
     * so a new pinch continues from the last size.
     */
    private float mScaleFactor = 1.f;

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
    mScaleFactor *= detector.getScaleFactor();

    // Don't let the object get too small or too large.
        mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 10.0f));
        phhelp.setScaleX(mScaleFactor);
        phhelp.setScaleY(mScaleFactor);

    return true;
    }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Let the ScaleGestureDetector inspect all events.
        mScaleGestureDetector.onTouchEvent(ev);

        // Returning true marks the event as consumed whether or not the detector recognised a
        // pinch.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);






        phhelp = findViewById(R.id.phhelp);
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());



        Button buttonrueck = findViewById(R.id.buttonrueck3);
        buttonrueck.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
