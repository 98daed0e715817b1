/*
 * Connects LikeFragment's content field to the R.id.content view for ButterKnife and clears it
 * again on unbind. findRequiredView throws, naming field 'content', if the layout lacks that id.
 */
package com.syletia.wallpaper.art.picture.show.fragment;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class LikeFragment_ViewBinding implements Unbinder {
    private LikeFragment target;

    public LikeFragment_ViewBinding(LikeFragment fragment, View view) {
        this.target = fragment;
        fragment.content = Utils.castView(Utils.findRequiredView(view, R.id.content, "field 'content'"), R.id.content, "field 'content'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        target.content = null;
        target = null;
    }

}
