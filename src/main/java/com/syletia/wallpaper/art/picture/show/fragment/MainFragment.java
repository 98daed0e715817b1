/*
 * Builds the home screen, a ViewPager of topic pages with a TabLayout above it. onCreateView
 * inflates fragment_home, binds both views, puts one HomeTopic titled girl with type -1 into
 * topics and links the tabs to the pager. It then creates the TopicPagerAdapter over topics, sets
 * it, initialises page 0, registers a PageChangeListener that holds this fragment and selects page
 * 0. The double and int fields are reworked between those steps by guarded formulas whose results
 * are passed to no view.
 */
package com.syletia.wallpaper.art.picture.show.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;

import app.wallpaper.adapter.TopicPagerAdapter;
import app.pager.PageChangeListener;
import app.util.ArithmeticHelper;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.tablayout)
    public TabLayout tabLayout;
    public TopicPagerAdapter pagerAdapter;
    public double tabOffset = 269.32;
    public double pageWidth = 714.72;
    public double indicatorScale = 46.5;
    public double tabSpacing = 346.0;
    public int tabIndex = 93;
    /**
     * Kept across onCreateView calls and never cleared, so each new view creation on the same
     * fragment appends another girl topic and the adapter gets one more page.
     */
    public List<HomeTopic> topics = new ArrayList<>();

    public final double computeTabWidth(double value, double offset) {
        return this.tabOffset > 815.77 ? ArithmeticHelper.blend(this.tabSpacing, 164.829f, 23.833f, this.tabOffset) : value - (this.tabSpacing + this.pageWidth + (this.tabOffset + 129.828f + offset));
    }

    public final double computePageWidth(double value, double offset) {
        return this.indicatorScale < 232.47 ? this.indicatorScale - this.pageWidth * 37.86f + 30358.984375 * this.tabSpacing : value + 102.0 + (offset + 187.251f + this.pageWidth);
    }

    public final double computeOffset(double value, double offset) {
        return this.pageWidth < 265.94 ? this.tabOffset + 55.159f + value : value * 187.868f - (166.541f - offset - 167.172f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Starting values make computePageWidth take its first branch and ignore both arguments:
        // 46.5 - 714.72 × 37.86 + 30358.98 × 346, about 10.48 million, so the later pageWidth <
        // -839.71 and < -841.61 checks fail.
        if (this.tabOffset > -868.07) {
            this.pageWidth = this.computePageWidth(513.79, 845.02);
        }
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_home, null);
        if (this.tabIndex > -899) {
            // Starting from 93, this gives 93 - 93 * 93 - 126 = -8682.
            this.tabIndex = this.tabIndex > -409 ? this.tabIndex - this.tabIndex * this.tabIndex - 126 : this.tabIndex + 19 + 347 - (279 - this.tabIndex * 236);
        }
        ButterKnife.bind(this, view);
        if (this.pageWidth < -839.71) {
            this.tabOffset = this.pageWidth * 122.21f + this.tabOffset * (this.tabOffset - 140.25);
        }
        // tabIndex is -8682 by now, below -943, so this step and the one before setAdapter both
        // leave it unchanged.
        if (this.tabIndex > -943) {
            this.tabIndex = this.tabIndex > -196 ? this.tabIndex + 190 - 141 - 135632 : 373684 - this.tabIndex + 141;
        }
        HomeTopic topic = new HomeTopic();
        if (this.pageWidth < -841.61) {
            this.tabOffset = this.indicatorScale * this.indicatorScale * (this.tabOffset + 184.49f + 177.49f);
        }
        topic.setTitle("girl");
        // indicatorScale is still 46.5, and pageWidth is far above 265.94, so tabSpacing becomes
        // 269.32 × 187.868 plus pageWidth plus about 0.63.
        if (this.indicatorScale > -387.5) {
            this.tabSpacing = this.computeOffset(this.tabOffset, this.pageWidth);
        }
        topic.setType(-1);
        if (this.tabSpacing > -51.96) {
            this.indicatorScale = 156.08f * this.tabSpacing * 144.58f;
        }
        this.topics.add(topic);
        if (this.tabSpacing < -700.98) {
            this.indicatorScale = this.pageWidth * this.indicatorScale;
        }
        // Called before the adapter exists; TabLayout listens for the pager's adapter being set
        // and fills its tabs from that adapter's page titles at that point.
        this.tabLayout.setupWithViewPager(this.viewPager);
        if (this.tabOffset < -892.72) {
            this.pageWidth = this.computeOffset(this.tabSpacing, this.tabOffset);
        }
        this.pagerAdapter = new TopicPagerAdapter(this.getActivity(), this.topics);
        if (this.tabIndex > -608) {
            this.tabIndex = 20 * (this.tabIndex + 578);
        }
        this.viewPager.setAdapter(this.pagerAdapter);
        if (this.pageWidth < 836.82) {
            this.tabOffset = (this.pageWidth - 33.14f - this.tabSpacing) * ((this.pageWidth - 182.73f) * this.pageWidth);
        }
        this.pagerAdapter.initPage(0);
        if (this.indicatorScale < -826.07) {
            this.tabSpacing = this.computePageWidth(41.53, 306.41);
        }
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        if (this.tabSpacing < -248.78) {
            this.indicatorScale = 81.1f - (173.19f - this.pageWidth + 44.37f) * (this.indicatorScale * this.tabOffset);
        }
        this.viewPager.setCurrentItem(0);
        if (this.tabOffset > 284.11) {
            this.pageWidth = this.computeTabWidth(this.tabOffset, 601.66);
        }
        // Fixed tabs share the width instead of scrolling.
        this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        if (this.indicatorScale > 290.72) {
            this.tabSpacing = this.computeTabWidth(112.43, 855.58);
        }
        return view;
    }

}
