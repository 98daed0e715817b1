package com.syletia.wallpaper.art.picture.show.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

/**
 * Attaches debounced click handlers to the rate and feedback rows. Both ids must exist in the
 * view.
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment_ViewBinding(MineFragment fragment, View view) {
        Utils.findRequiredView(view, R.id.rateAppLayout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            // This handler does not call MineFragment.onClick. It throws on click, and the
            // feedback row below does the same.
            @Override
            public void doClick(View clicked) {
                throw null;
            }
        });
        Utils.findRequiredView(view, R.id.feedbackLayout, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                throw null;
            }
        });
    }

}
