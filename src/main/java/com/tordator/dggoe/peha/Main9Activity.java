/*
 * Plays a frame-by-frame animation as an image's background while an XML view animation moves the
 * same view. The back button closes the activity.
 */
package com.tordator.dggoe.peha;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class Main9Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main9);
        ImageView ammoniak = findViewById(R.id.ammoniak2);

        ammoniak.setBackgroundResource(R.drawable.fishkurz);
        // The cast requires the fishkurz drawable to be an animation list; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable frameAnimAmmoniak = (AnimationDrawable)ammoniak.getBackground();
        // The frame animation and the view animation started below run at the same time on one
        // view.
        frameAnimAmmoniak.start();
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bouncing);

        ammoniak.startAnimation(myAnim);


        Button buttonrueck = findViewById(R.id.buttonrueck3);
        buttonrueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
