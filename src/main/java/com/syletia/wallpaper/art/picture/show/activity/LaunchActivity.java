/*
 * Shows the splash layout and posts a LaunchHomeRunnable on a Handler to run after 1500 ms. A tap
 * on the launch layout removes that pending runnable and opens home through LaunchAction instead.
 * The handler and runnable are kept in fields so that the tap can cancel exactly the instance that
 * was posted.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syletia.wallpaper.art.picture.show.R;

import app.ui.actions.LaunchAction;
import app.ui.actions.LaunchHomeRunnable;

/**
 * Splash screen: opens HomeActivity after a short delay, or at once when tapped.
 */
public class LaunchActivity extends AppCompatActivity {

    public double delayBase = 120.5;
    public double delayLimit = 840.2;
    public double delayShift = 16.3;
    public double startRatio = 310.7;
    public double fadeLevel = 0.85;
    public int stepTotal = 9;
    public int stepCount = 4;
    public int stepSize = 2;
    public int startCount = 1;
    public int stepResult = 0;

    public Handler handler;
    public LaunchHomeRunnable launchRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        // A Handler built with no looper argument binds to the calling thread's looper, which in
        // onCreate is the main thread.
        handler = new Handler();
        launchRunnable = new LaunchHomeRunnable(this);
        // The delay is in milliseconds, so home opens 1.5 seconds after onCreate unless the screen
        // is tapped first.
        handler.postDelayed(launchRunnable, 1500L);
        findViewById(R.id.launchLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelled first, or the home screen would be opened a second time.
                handler.removeCallbacks(launchRunnable);
                new LaunchAction(LaunchActivity.this).launchHome();
            }
        });
    }
}
