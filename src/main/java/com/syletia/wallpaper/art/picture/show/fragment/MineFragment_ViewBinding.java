/*
 * Wires the rateAppLayout and feedbackLayout rows to MineFragment.onClick through ButterKnife's
 * debouncing listeners, which ignore a further click arriving before the main thread re-enables
 * them. The found views are kept in fields so unbind can detach the listeners.
 */
package com.syletia.wallpaper.art.picture.show.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;
    private View rateAppLayout;
    private View feedbackLayout;

    public MineFragment_ViewBinding(final MineFragment fragment, View view) {
        this.target = fragment;
        // The text names the bound method in the exception thrown when the layout lacks this id.
        rateAppLayout = Utils.findRequiredView(view, R.id.rateAppLayout, "method 'onClick'");
        rateAppLayout.setOnClickListener(new DebouncingOnClickListener() {
            // Both rows hand the clicked view to MineFragment.onClick, which tells them apart by id.
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
        feedbackLayout = Utils.findRequiredView(view, R.id.feedbackLayout, "method 'onClick'");
        feedbackLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        target = null;
        // The listeners capture fragment directly, not through target, so removing them stops the
        // views holding the fragment.
        rateAppLayout.setOnClickListener(null);
        rateAppLayout = null;
        feedbackLayout.setOnClickListener(null);
        feedbackLayout = null;
    }

}
