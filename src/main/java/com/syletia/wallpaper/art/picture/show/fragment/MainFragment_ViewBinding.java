/*
 * Fills MainFragment's tabLayout and viewPager from R.id.tablayout and R.id.viewpager, throwing if
 * either id is missing or holds a view of the wrong type, and nulls both on unbind.
 */
package com.syletia.wallpaper.art.picture.show.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syletia.wallpaper.art.picture.show.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment fragment, View view) {
        this.target = fragment;
        fragment.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tablayout, "field 'tabLayout'"), R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        fragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // The view fields are cleared before target because these lines reach the fragment through
        // target.
        target.tabLayout = null;
        target.viewPager = null;
        target = null;
    }

}
