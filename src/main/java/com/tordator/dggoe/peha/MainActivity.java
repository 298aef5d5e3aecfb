/*
 * Builds the main menu screen, wiring all behaviour in onCreate after the layout is inflated.
 * Eight text buttons each open another activity after a short delay on a worker thread. Eight
 * image buttons each keep their own tap counter and write into one shared TextView. On even counts
 * a button shows a text resource; on odd counts it either clears the text and plays a sound clip,
 * or shows a second text. Each clip gets its own MediaPlayer, freed by a shared completion
 * listener, and the webSite text view gets link handling.
 */
package com.tordator.dggoe.peha;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Tap counters, one per image button in order: imagehelp, imagesalp, imageschwefel, imagesalz,
     * imageameise, imageessig, imagenatron, imageammon. Each starts at 1, so the first tap raises
     * it to 2, an even count, and shows that button's text; the second tap makes 3 and takes the
     * odd branch. These are plain instance fields, so a recreated activity starts every counter at
     * 1 again.
     */
    int clicker = 1;
    int clicker2 = 1;
    int clicker3 = 1;
    int clicker4 = 1;
    int clicker5 = 1;
    int clicker6 = 1;
    int clicker7 = 1;
    int clicker8 = 1;

    /** Releases each sound's player once it has played. */
    final MediaPlayer.OnCompletionListener releaseWhenPlayed = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // A released player cannot be started again, which is why every sound tap below
            // creates a fresh MediaPlayer instead of reusing one.
            mp.release();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below; otherwise they return null and the
        // setOnClickListener calls throw.
        setContentView(R.layout.activity_main);

        // The eight text buttons share one pattern: the click builds an explicit Intent, then a
        // new thread waits and calls startActivity. Targets are help to Main2Activity, phsalp to
        // Main3, phschwefel to Main4, phsalz to Main5, phameise to Main6, phammon to Main9,
        // phessig to Main7 and phnatron to Main8.
        Button button_onClickHelp = findViewById(R.id.help);
        button_onClickHelp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The Intent is final because the anonymous Thread below captures it.
                final Intent myIntent = new Intent(MainActivity.this,Main2Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            // The wait runs on the worker thread, so the UI thread is not blocked
                            // during the 100 ms delay.
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            // Because startActivity sits in finally, the target opens even when
                            // the sleep is interrupted.
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        final Button button_onClickSalp = findViewById(R.id.phsalp);
        button_onClickSalp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main3Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickSchwefel = findViewById(R.id.phschwefel);
        button_onClickSchwefel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main4Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickSalz = findViewById(R.id.phsalz);
        button_onClickSalz.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main5Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            // This button waits 200 ms, unlike the 100 ms used by most others.
                            sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickAmeise = findViewById(R.id.phameise);
        button_onClickAmeise.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main6Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickAmmon = findViewById(R.id.phammon);
        button_onClickAmmon.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // phammon leads to Main9Activity, while phessig and phnatron below lead to
                // Main7Activity and Main8Activity.
                final Intent myIntent = new Intent(MainActivity.this,Main9Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickEssig = findViewById(R.id.phessig);
        button_onClickEssig.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main7Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        Button button_onClickNatron = findViewById(R.id.phnatron);
        button_onClickNatron.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                final Intent myIntent = new Intent(MainActivity.this,Main8Activity.class);

                Thread myThread = new Thread(){
                    @Override
                    public void run() {


                        try {
                            // Longest delay of the eight, 500 ms before Main8Activity opens.
                            sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            startActivity(myIntent);
                        }

                    }
                };
                myThread.start();
            }
        });

        final ImageButton button_onClick_imagehelp = findViewById(R.id.imagehelp);
        button_onClick_imagehelp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Every image button writes into this same textView, so a tap replaces whatever
                // another button put there, while each parity stays independent. Example:
                // imagehelp tap (clicker 2) shows leseprobe1, imagesalp tap (clicker2 2) replaces
                // it with leseprobe2, then imagehelp again (clicker 3) clears the view and plays
                // audimax3.
                TextView output = findViewById(R.id.textView);
                clicker = clicker+1;

                // Both ifs test the same parity, so exactly one branch runs per tap.
                if (clicker%2==0)
                {
                    output.setText(R.string.leseprobe1);
                }
                if (clicker%2!=0)
                {
                    // On odd taps the text is cleared and a sound plays. Each tap creates a new
                    // MediaPlayer, released once it has played, so rapid taps overlap playback.
                    // MediaPlayer.create returns null if the resource cannot be prepared, and
                    // the calls on it would then throw.
                    output.setText("");
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.audimax3);
                    mp.setOnCompletionListener(releaseWhenPlayed);
                    mp.start();
                }
            }
        });

        final ImageButton button_onClick_imagesalp = findViewById(R.id.imagesalp);
        button_onClick_imagesalp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                clicker2 = clicker2+1;

                if (clicker2%2==0)
                {
                    output.setText(R.string.leseprobe2);
                }
                // Same pattern as imagehelp: the odd branch clears the text and plays audimax2.
                if (clicker2%2!=0)
                {
                    output.setText("");
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.audimax2);
                    mp.setOnCompletionListener(releaseWhenPlayed);
                    mp.start();
                }
            }
        });

        final ImageButton button_onClick_imageschwefel = findViewById(R.id.imageschwefel);
        button_onClick_imageschwefel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                clicker3 = clicker3+1;

                if (clicker3%2==0)
                {
                    output.setText(R.string.leseprobe3);
                }
                // The odd branch clears the text and plays audimax4.
                if (clicker3%2!=0)
                {
                    output.setText("");
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.audimax4);
                    mp.setOnCompletionListener(releaseWhenPlayed);
                    mp.start();
                }
            }
        });

        final ImageButton button_onClick_imagesalz = findViewById(R.id.imagesalz);
        button_onClick_imagesalz.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                // imagesalz plays no sound; it alternates leseprobe4a on even counts and
                // leseprobe4b on odd counts, so the view always shows one of the two after this
                // button is tapped.
                clicker4 = clicker4+1;

                if (clicker4%2==0)
                {
                    output.setText(R.string.leseprobe4a);
                }
                if (clicker4%2!=0)
                {
                    output.setText(R.string.leseprobe4b);
                }
            }
        });

        final ImageButton button_onClick_imageameise = findViewById(R.id.imageameise);
        button_onClick_imageameise.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                clicker5 = clicker5+1;

                if (clicker5%2==0)
                {
                    output.setText(R.string.leseprobe5);
                }
                // The odd branch clears the text and plays audimax.
                if (clicker5%2!=0)
                {
                    output.setText("");
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.audimax);
                    mp.setOnCompletionListener(releaseWhenPlayed);
                    mp.start();
                }
            }
        });

        final ImageButton button_onClick_imageessig = findViewById(R.id.imageessig);
        button_onClick_imageessig.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                clicker6 = clicker6+1;

                if (clicker6%2==0)
                {
                    output.setText(R.string.leseprobe6a);
                }
                if (clicker6%2!=0)
                {
                    // The empty text is replaced at once by leseprobe6b, so this branch ends
                    // showing 6b, alternating with 6a like imagesalz.
                    output.setText("");
                    output.setText(R.string.leseprobe6b);
                }
            }
        });

        final ImageButton button_onClick_imagenatron = findViewById(R.id.imagenatron);
        button_onClick_imagenatron.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                // imagenatron alternates leseprobe7a and leseprobe7b with no sound.
                clicker7 = clicker7+1;

                if (clicker7%2==0)
                {
                    output.setText(R.string.leseprobe7a);
                }
                if (clicker7%2!=0)
                {
                    output.setText(R.string.leseprobe7b);
                }
            }
        });

        final ImageButton button_onClick_imageammon = findViewById(R.id.imageammon);
        button_onClick_imageammon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                TextView output = findViewById(R.id.textView);
                clicker8 = clicker8+1;

                if (clicker8%2==0)
                {
                    output.setText(R.string.leseprobe8a);
                }
                if (clicker8%2!=0)
                {
                    output.setText("");
                    // imageammon plays audimax6 on odd taps.
                    MediaPlayer mp = MediaPlayer.create(MainActivity.this, R.raw.audimax6);
                    mp.setOnCompletionListener(releaseWhenPlayed);
                    mp.start();
                }
            }
        });



        TextView tv=findViewById(R.id.webSite);
        // LinkMovementMethod makes link spans in the webSite text respond to taps; without it the
        // links are drawn but tapping them does nothing.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

}
