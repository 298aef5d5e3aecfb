/*
 * Plays a looping animation on a custom view. Each draw paints a background disc and an image,
 * then two markers that step along two concentric circles. Each draw calls invalidate to request
 * the next frame, and two step counters are the only state carried between frames. When the outer
 * marker completes its lap, the activity's content is swapped for a single image button. Tapping
 * that button loads a layout and closes the activity about one second later.
 */
package com.tordator.dggoe.peha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class Main4Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CustomView(this));

    }

    /**
     * All geometry comes from the display size, which the constructor reads once; it is not
     * recomputed later.
     */
    public class CustomView extends View {
        private Paint ballPaint, pathPaint, ballPaint2, pathPaint2, circlePaint;
        private Path sPath, sPath2;
        /**
         * iCurStep and iCurStep2 are the positions, in steps, of the inner and outer markers; each
         * draw advances them by one.
         */
        int iCurStep = 0, iCurStep2=0,i=1,j=2;;
        private Drawable myImage, myImage2, myCanvas;
        private int screenWidth, screenHeight;

        public CustomView(Context context) {
            super(context);
            myImage = context.getResources().getDrawable(R.drawable.katzengold2);


            sPath = new Path();
            sPath.moveTo(100, 100); //start of path

            // Needs the enclosing activity's window manager, which is why this view is an inner
            // class of the activity.
            Display display= getWindowManager().getDefaultDisplay();
            Point size= new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;




            // Inner track: a circle of radius 220 centred 5 px left of and 33 px above the screen
            // centre. The outer track below shares this centre.
            sPath.addCircle(screenWidth/2-5, screenHeight/2-33, 220, Path.Direction.CW);
            sPath.close(); //close path


            //Create path 2
            sPath2 = new Path();
            sPath2.moveTo(100, 100); //start of path
            // The outer track uses radius 280 and runs counter-clockwise, opposite to the inner
            // track.
            sPath2.addCircle(screenWidth/2-5, screenHeight/2-33,280, Path.Direction.CCW);
            sPath2.close(); //close path


            ballPaint = new Paint();
            ballPaint.setColor(Color.BLUE);
            pathPaint = new Paint();
            pathPaint.setColor(Color.YELLOW);
            ballPaint.setStyle(Paint.Style.STROKE);
            ballPaint.setStrokeWidth(6);




            ballPaint2 = new Paint();
            ballPaint2.setColor(Color.BLUE);
            pathPaint2 = new Paint();
            pathPaint2.setColor(Color.YELLOW);
            ballPaint2.setStyle(Paint.Style.STROKE);





            ballPaint2.setStrokeWidth(6); //line width
        }

        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.BLUE); //Background








            circlePaint = new Paint();
            circlePaint.setColor(Color.BLUE);
            // The disc's radius of 260 puts its edge between the two tracks (220 and 280).
            canvas.drawCircle(screenWidth/2, screenHeight/2-30, 260, circlePaint);



            // The image box is 380 wide and 480 tall, placed relative to the screen centre.
            myImage.setBounds(screenWidth / 2 - 200, screenHeight / 2 - 300, screenWidth / 2 + 180, screenHeight / 2 + 180); //left, top, right, bottom
            myImage.draw(canvas); //display drawable





            // draw circle moving along path
            canvas.drawPath(sPath, ballPaint);
            PathMeasure pmgc = new PathMeasure(sPath, false);
            float markerRadius=35;
            float aCoordinates[] = {0f, 0f};
            int max=80;
            // A 220-radius circle is about 1382 long, so each of the 80 steps moves the marker
            // about 17.3 along it.
            float curMax=pmgc.getLength()/max;

            // Steps 0 through 80 are drawn (81 frames), and step 80 lands back at the start. On
            // the next frame the counter resets and no inner marker is drawn, so the lap repeats
            // every 82 frames.
            if ( iCurStep<=max){

                pmgc.getPosTan( curMax* iCurStep,  aCoordinates, null);
                canvas.drawCircle(aCoordinates[0], aCoordinates[1], markerRadius, pathPaint);

                iCurStep++;
                // Requesting another draw from inside onDraw is what keeps the animation running
                // frame after frame.
                invalidate();
            }else{
                iCurStep=0;


            }


            canvas.drawPath(sPath2, ballPaint2);
            PathMeasure pmgc2 = new PathMeasure(sPath2, false);
            float aCoordinates2[] = {0f, 0f};
            // The outer lap takes 600 steps: about 1759 / 600 ≈ 2.9 per step, far slower than the
            // inner marker.
            float curMax2= pmgc2.getLength()/600;
            max=600;
            if (iCurStep2<=max) {
                pmgc2.getPosTan(curMax2 * iCurStep2, aCoordinates2, null);
                canvas.drawCircle(aCoordinates2[0], aCoordinates2[1], markerRadius, pathPaint2);
                iCurStep2++;
                invalidate();}else{
                 // Reached on the frame after step 600 has been drawn; this is where the animation
                 // gives way to the button screen.
                 iCurStep2=0;
                ImageButton phschwefel = new ImageButton(getContext());
                phschwefel.setBackgroundResource(R.drawable.phschwefel2);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setBackgroundColor(Color.BLUE);
                // The left and top margins place the button relative to the screen centre.
                buttonParams.setMargins(screenWidth/2-270, screenHeight/2-220,130,180);
                phschwefel.setLayoutParams(buttonParams);
                ll.addView(phschwefel, buttonParams);
                // This is the activity's setContentView, so the custom view is replaced by the
                // button layout and no longer shown.
                setContentView(ll);
                phschwefel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Shows the activity_main4 layout during the one-second wait below.
                        Main4Activity.this.setContentView(R.layout.activity_main4);
                        Thread splashTread = new Thread() {
                            public void run() {
                                try {
                                    sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } finally {
                                    // finish is in finally, so the activity closes even if the
                                    // sleep is interrupted.
                                    finish();}
                            }
                        };
                        splashTread.start() ;

                    }
                });





            }

        }
    }
}
