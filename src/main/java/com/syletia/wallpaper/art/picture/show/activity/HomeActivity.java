/*
 * Builds the home screen: it inflates the layout, gives the covering page layout its own tap
 * handler, and makes the activity the click listener for the three tabs and the search button. It
 * then adds the three tab fragments to one container, with only the home fragment left visible.
 * onClick compares the clicked view by identity with each stored field and either opens the search
 * activity or switches the visible fragment through showTab. The fragments use the platform
 * android.app fragment manager, so getFragmentManager is used throughout.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.fragment.LikeFragment;
import com.syletia.wallpaper.art.picture.show.fragment.MainFragment;
import com.syletia.wallpaper.art.picture.show.fragment.MineFragment;

import app.ui.actions.HomeClickListener;

/**
 * The hub: Home, Favorites and Mine tabs over one content frame, and the search button.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public int clickValue = 12;
    public int tapTotal = 0;
    public int tapUnit = 3;
    public int offsetValue = 25;
    public int levelValue = 140;
    public int baseValue = 8;
    public double ratioValue = 64.2;
    public double resultValue = 0.0;
    public double inputValue = 17.5;

    // Covers the content until it is tapped; HideLoadingRunnable hides it.
    public View pageLayout;
    public View homeTab;
    public View likeTab;
    public View mineTab;
    public View searchButton;

    public MainFragment mainFragment;
    public LikeFragment likeFragment;
    public MineFragment mineFragment;

    /**
     * Example: 10.0 gives 35.0 - 64.2 = -29.2.
     */
    public final double computeResult(double input) {
        return input * 3.5 - ratioValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pageLayout = findViewById(R.id.pageLayout);
        homeTab = findViewById(R.id.homeTab);
        likeTab = findViewById(R.id.likeTab);
        mineTab = findViewById(R.id.mineTab);
        searchButton = findViewById(R.id.searchButton);
        // The page layout gets a separate listener object, so its taps never reach onClick below.
        pageLayout.setOnClickListener(new HomeClickListener(this));
        homeTab.setOnClickListener(this);
        likeTab.setOnClickListener(this);
        mineTab.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        // All three tabs are added once and then only shown or hidden, so each keeps its state.
        mainFragment = new MainFragment();
        likeFragment = new LikeFragment();
        mineFragment = new MineFragment();
        // commit schedules the transaction rather than running it at once; the fragments are
        // attached a little later, though the fields already refer to them.
        getFragmentManager().beginTransaction()
                .add(R.id.contentLayout, mainFragment)
                .add(R.id.contentLayout, likeFragment)
                .add(R.id.contentLayout, mineFragment)
                .hide(likeFragment)
                .hide(mineFragment)
                .commit();
    }

    @Override
    public void onClick(View view) {
        // Identity comparison works because each view was looked up once in onCreate; a click from
        // any other view matches no branch and does nothing.
        if (view == searchButton) {
            startActivity(new Intent(this, FindWallpaperActivity.class));
        } else if (view == homeTab) {
            showTab(mainFragment);
        } else if (view == likeTab) {
            showTab(likeFragment);
        } else if (view == mineTab) {
            showTab(mineFragment);
        }
    }

    public void showTab(Fragment fragment) {
        // Hiding all three before showing one leaves the chosen fragment visible even if it was
        // already shown, and the other two hidden whichever tab was shown before.
        getFragmentManager().beginTransaction()
                .hide(mainFragment)
                .hide(likeFragment)
                .hide(mineFragment)
                .show(fragment)
                .commit();
    }
}
