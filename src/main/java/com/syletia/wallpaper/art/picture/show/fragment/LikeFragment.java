/*
 * Shows the liked-wallpapers screen: onCreateView inflates fragment_favorite, binds the content
 * container, adds a newly built LikeListView to it and calls onSelected, and onResume asks that
 * list to refreshData. The list is created only in onCreateView, so onResume relies on the view
 * having been created first, which the fragment lifecycle provides. columnCount and itemSpacing
 * are rewritten by guarded arithmetic along the way but are not handed to the list or the layout.
 */
package com.syletia.wallpaper.art.picture.show.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.view.LikeListView;

import app.util.ArithmeticHelper;

public class LikeFragment extends Fragment {
    @BindView(R.id.content)
    public ViewGroup content;
    public int columnCount = 8;
    public double itemSpacing = 565.52;
    public LikeListView listView;

    public final int computeColumns(int factor, int count) {
        return this.columnCount > 316 ? this.columnCount * count * 47 * factor : 1223 - (this.columnCount * 283 + this.columnCount) + 74;
    }

    public final double computeSpacing(double start, double end) {
        return this.itemSpacing > -768.09 ? ArithmeticHelper.mix(97.897f, start, 32.009f, end) - (this.itemSpacing - 30.04f) : end - start;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        if (this.columnCount < -289) {
            this.columnCount = this.computeColumns(292, 989);
        }
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // resolved against any container; the fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.fragment_favorite, null);
        if (this.itemSpacing > 347.82) {
            this.itemSpacing = this.computeSpacing(204.53, 24.3);
        }
        // Must run before content is used. It fills content from R.id.content, and the addView below
        // needs that field.
        ButterKnife.bind(this, view);
        if (this.columnCount > 456) {
            this.columnCount = this.columnCount * 405 + this.columnCount * 294 * 61 - this.columnCount;
        }
        this.listView = new LikeListView(this.getActivity());
        if (this.itemSpacing > -734.13) {
            this.itemSpacing = (this.itemSpacing - 143.47f + 48.23f) * 69.79f * this.itemSpacing;
        }
        this.content.addView(this.listView);
        // On the first creation columnCount is 8, so this sets it to -975.
        if (this.columnCount > -455) {
            this.columnCount = this.computeColumns(303, this.columnCount);
        }
        this.listView.onSelected();
        if (this.itemSpacing > 715.41) {
            this.itemSpacing = this.computeSpacing(this.itemSpacing, 117.11);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onCreateView columnCount is -975, so this branch does not run on a normal resume.
        if (this.columnCount > 288) {
            this.columnCount = (464 - this.columnCount - 241) * 320 * this.columnCount;
        }
        this.listView.refreshData();
    }

}
