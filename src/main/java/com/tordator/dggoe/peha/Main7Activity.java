/*
 * Shows one image with a background drawable, starts a view animation loaded from XML on it, and
 * closes when the back button is pressed.
 */
package com.tordator.dggoe.peha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class Main7Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
        ImageView essig = findViewById(R.id.essig2);
        Button buttonrueck = findViewById(R.id.buttonrueck3);

        essig.setBackgroundResource(R.drawable.essigender);
        // Loaded with the application context; the animation begins at startAnimation below, while
        // the activity is still being created.
        Animation myAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bouncing3);

        essig.startAnimation(myAnim);





        buttonrueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
