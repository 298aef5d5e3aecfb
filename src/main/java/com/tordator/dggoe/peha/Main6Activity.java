/*
 * Animates one image with two independent animations at once and closes on the back button. An XML
 * view animation runs alongside a property animation that turns the view a full 360 degrees and
 * fades its alpha to 1 over 15 seconds.
 */
package com.tordator.dggoe.peha;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class Main6Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        ImageView ameise = findViewById(R.id.ameise2);

        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bouncing);
        // This animation and the property animation below run together and do not wait for each
        // other.
        ameise.startAnimation(myAnim);

        // The duration is 15000 ms. The listener's callbacks are all empty, so nothing extra
        // happens when the animation starts, ends, is cancelled or repeats.
        ameise.animate().rotation(360f).alpha(1f).setDuration(15000) .setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }
            @Override
            public void onAnimationEnd(Animator animation)
            {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        Button buttonrueck = findViewById(R.id.buttonrueck3);
        buttonrueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
