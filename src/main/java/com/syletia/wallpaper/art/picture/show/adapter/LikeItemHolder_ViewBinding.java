/*
 * Fills a LikeItemHolder's two image fields from the row view, and unbind clears those fields and
 * then the holder reference.
 */
package com.syletia.wallpaper.art.picture.show.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class LikeItemHolder_ViewBinding implements Unbinder {
    private LikeItemHolder target;

    public LikeItemHolder_ViewBinding(LikeItemHolder target, View source) {
        this.target = target;
        // findRequiredView fails with the given description when the id is absent, and castView
        // checks that the view found is an ImageView.
        target.imageView1 = Utils.castView(Utils.findRequiredView(source, R.id.image1, "field 'imageView1'"), R.id.image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.castView(Utils.findRequiredView(source, R.id.image2, "field 'imageView2'"), R.id.image2, "field 'imageView2'", ImageView.class);
    }

    @Override
    public void unbind() {
        target.imageView1 = null;
        target.imageView2 = null;
        target = null;
    }
}
