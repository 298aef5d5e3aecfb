/*
 * Shows a splash screen that runs a frame animation, a bounce animation and a 15-second
 * rotate-and-fade on one image, next to a label counting down from 52 seconds. A CountDownTimer
 * only updates the label, while a separate worker thread opens MainActivity and finishes the
 * splash after 52 seconds. onDestroy cancels the timer so the label stops updating.
 */
package com.tordator.dggoe.peha;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends AppCompatActivity {


    private TextView counter1;
    private CountDownTimer mCountDownTimer;
    private int counter = 52;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageView img = findViewById(R.id.splashImage);
        img.setBackgroundResource(R.drawable.stickman3);

        // The cast needs stickman3 to be an animation-list drawable; any other drawable type makes
        // this line throw ClassCastException.
        AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bouncing);

        // The frame animation swaps the image while the loaded bouncing animation moves the view,
        // both at once.
        frameAnimation.start();
        img.startAnimation(anim);

        // Over 15000 ms the view turns one full 360-degree turn and fades to full opacity; none of
        // the listener's methods acts on these events.
        img.animate().rotation(360).alpha(1).setDuration(15000).setListener(new Animator.AnimatorListener() {




            @Override
            public void onAnimationStart(Animator animation) {

            }

            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        counter1 = findViewById(R.id.counter1);

        // Initialize a new CountDownTimer instance
        mCountDownTimer = new CountDownTimer(52000,1000) {
            public void onTick(long millisUntilFinished) {
                // The label shows counter before decrementing it, so ticks display 52 s, 51 s and
                // so on. The value comes from counter, not millisUntilFinished, so a skipped tick
                // leaves the label off from the real remaining time.
                counter1.setText(String.valueOf(counter) + " s");
                counter--;
            }
            public void onFinish() {
            }
        }.start();



    // This thread is separate from the countdown timer, and its 52000 ms sleep is what actually
    // triggers navigation; the timer's onFinish does nothing. A splash that was left with back or
    // recreated by a rotation opens nothing: the recreated splash's own thread does.
    Thread myThread = new Thread(){
        @Override
        public void run() {
            try {
                sleep(52000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                if (!isFinishing() && !isChangingConfigurations()) {
                    Intent intent = new Intent(Splash.this,MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }


        }
    };
        myThread.start();

}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to counter1 after destruction; the navigation
        // thread is not stopped here and relies on its own isFinishing check.
        mCountDownTimer.cancel();
    }
}
