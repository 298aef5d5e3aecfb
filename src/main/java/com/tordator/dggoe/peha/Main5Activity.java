/*
 * Plays a looping animation on a custom view. Each draw paints a background disc and an image,
 * then three markers. Two markers circle tiny concentric loops and one runs once along an open
 * zigzag path. Each draw advances its own step counter and calls invalidate to request the next
 * frame. When the zigzag marker reaches the end, the activity's content becomes a single image
 * button. Tapping that button loads a layout and closes the activity about a second later.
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

public class Main5Activity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new CustomView(this));

    }

    public class CustomView extends View {
        private Paint ballPaint, pathPaint, ballPaint2, pathPaint2, circlePaint, ballPaint3, pathPaint3;
        private Path sPath, sPath2, sPath3;
        /**
         * iCurStep, iCurStep2 and iCurStep3 are the step positions of the three markers, kept
         * across frames.
         */
        int iCurStep=0, iCurStep2=0, iCurStep3=0,i=1,j=2;;
        private Drawable myImage, myImage2, myCanvas;
        private int screenWidth, screenHeight;

        public CustomView(Context context) {
            super(context);

            myImage = context.getResources().getDrawable(R.drawable.prototrans);

/*
        out bounds
*/

            sPath = new Path();
            sPath.moveTo(100, 100); //start of path

            // Reads the display size in pixels, which centres every path and the image; it is read
            // once, here.
            Display display= getWindowManager().getDefaultDisplay();
            Point size= new Point();
            display.getSize(size);
            screenWidth = size.x;
            screenHeight = size.y;

            // A tiny loop of radius 13; the loop below has radius 11 and runs in the opposite
            // direction about the same centre.
            sPath.addCircle(screenWidth/2-5, screenHeight/2-33, 13, Path.Direction.CW);
            sPath.close(); //close path

/*
            in bounds
*/

            sPath2 = new Path();
            sPath2.moveTo(100, 100); //start of path
            sPath2.addCircle(screenWidth/2-5, screenHeight/2-33, 11, Path.Direction.CCW);
            sPath2.close(); //close path

/*
            lightning Bolt
*/

            sPath3 = new Path();
            // The zigzag has four points relative to the screen centre. The first lineTo repeats
            // the start, so it adds no length. The path is never closed, so the marker travels it
            // one way only.
            sPath3.moveTo(screenWidth/2-75,screenHeight/2-150 ); //start of path
            sPath3.lineTo(screenWidth/2-75,screenHeight/2-150 );
            sPath3.lineTo(screenWidth/2-60,screenHeight/2-230 );
            sPath3.lineTo(screenWidth/2-55,screenHeight/2-225 );
            sPath3.lineTo(screenWidth/2-45,screenHeight/2-100 );

/*
            outside of lightning
*/
            ballPaint = new Paint();
            ballPaint.setColor(Color.rgb(102, 186, 234));
            pathPaint = new Paint();
            pathPaint.setColor(Color.RED);
            ballPaint.setStyle(Paint.Style.STROKE);
            ballPaint.setStrokeWidth(6);

/*
            in the lightning
*/

            ballPaint2 = new Paint();
            ballPaint2.setColor(Color.rgb(102, 186, 234));
            pathPaint2 = new Paint();
            pathPaint2.setColor(Color.rgb(159, 78, 241));
            ballPaint2.setStyle(Paint.Style.STROKE);
            ballPaint2.setStrokeWidth(6);

/*
            the strike of lightning
*/
            ballPaint3 = new Paint();
            ballPaint3.setColor(Color.WHITE);
            pathPaint3 = new Paint();
            pathPaint3.setColor(Color.RED);
            ballPaint3.setStyle(Paint.Style.STROKE);
            // A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
            ballPaint3.setStrokeWidth(0);
        }

        protected void onDraw(Canvas canvas) {
            int max;
            canvas.drawColor(Color.BLUE);

            circlePaint = new Paint();
            circlePaint.setColor(Color.BLUE);
            // A filled disc of radius 260 behind the image.
            canvas.drawCircle(screenWidth/2, screenHeight/2-30, 260, circlePaint);

            myImage.setBounds(screenWidth / 2 - 200, screenHeight / 2 - 300, screenWidth / 2 + 180, screenHeight / 2 + 180);
            myImage.draw(canvas); //display drawable




/*
        In/Out
*/

            canvas.drawPath(sPath, ballPaint);
            PathMeasure pm= new PathMeasure(sPath, false);
            max=80;
            float aCoordinates[] = {0f, 0f};
            // The radius-13 loop is about 81.7 long, so each of the 80 steps is about 1.02.
            float curMax=pm.getLength()/max;

            // Steps 0 to 80 are drawn, then one frame resets without drawing, so this marker
            // cycles every 82 frames.
            if ( iCurStep<=max){
            pm.getPosTan( curMax* iCurStep,  aCoordinates, null);
            canvas.drawCircle(aCoordinates[0], aCoordinates[1], 22, pathPaint);

            iCurStep++;
            invalidate();
            }else{
                iCurStep=0;


        }


            canvas.drawPath(sPath2, ballPaint2);
            PathMeasure pmgc2 = new PathMeasure(sPath2, false);
            float aCoordinates2[] = {0f, 0f};
            // The radius-11 loop is about 69.1 long over 800 steps, about 0.086 per step. This
            // makes the marker crawl.
            float curMax2= pmgc2.getLength()/800;
            max=800;
            if (iCurStep2<=max) {
                pmgc2.getPosTan(curMax2 * iCurStep2, aCoordinates2, null);
                canvas.drawCircle(aCoordinates2[0], aCoordinates2[1], 24 , pathPaint2);
                iCurStep2++;
                invalidate();}else{
                iCurStep2=0;
            }

/*
        Flash
*/

            canvas.drawPath(sPath3, ballPaint3);
            PathMeasure pmgc3 = new PathMeasure(sPath3, false);
            // These starting values are overwritten by getPosTan before they are drawn.
            float aCoordinates3[] = {80f, 230f};
            // max is still 800 from the second loop. The zigzag segments measure about 81.4, 7.1
            // and 125.4, about 213.9 in total, so each step is about 0.27.
            float curMax3= pmgc3.getLength()/max;
            max=800;

            // iCurStep2 and iCurStep3 start together and advance on the same frames, so both pass
            // 800 on the same frame; only this branch switches the screen.
            if (iCurStep3<=max){

                pmgc3.getPosTan( curMax3* iCurStep3,  aCoordinates3, null);
                canvas.drawCircle(aCoordinates3[0], aCoordinates3[1], 22, pathPaint3);

                iCurStep3++;
                invalidate();
            }else{
                iCurStep3=0;

                ImageButton protoinfo = new ImageButton(getContext());

                protoinfo.setBackgroundResource(R.drawable.protoinfo2trans2);
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout ll = new LinearLayout(getContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                ll.setBackgroundColor(Color.BLUE);

                // The left and top margins place the button relative to the screen centre.
                buttonParams.setMargins(screenWidth/2-250,screenHeight/2-220 ,150 ,180);

                protoinfo.setLayoutParams(buttonParams);
                ll.addView(protoinfo, buttonParams);
                // Replaces the custom view as the activity's content, so the animation is no
                // longer shown.
                setContentView(ll);

                protoinfo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Shows the activity_main4 layout during the one-second wait.
                        Main5Activity.this.setContentView(R.layout.activity_main4);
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
                        splashTread.start();

                    }
                });

            }

        }
    }
}
