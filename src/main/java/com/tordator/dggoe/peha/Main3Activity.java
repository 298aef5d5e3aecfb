/*
 * Shows one image whose background is set in onCreate, and closes the activity when the back
 * button is pressed.
 */
package com.tordator.dggoe.peha;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class Main3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        ImageView salpeter = findViewById(R.id.salpeter2);
        Button buttonrueck = findViewById(R.id.buttonrueck3);

        // Set as the view's background, so the drawable is stretched to the view's bounds.
        salpeter.setBackgroundResource(R.drawable.phsalpetertrans);


        buttonrueck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                finish();
            }
        });
    }
}
