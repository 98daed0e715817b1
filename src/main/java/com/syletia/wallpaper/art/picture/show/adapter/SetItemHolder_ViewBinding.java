/*
 * Fills a SetItemHolder's eight view fields from the row view by id, and unbind sets them all to
 * null and drops the holder reference.
 */
package com.syletia.wallpaper.art.picture.show.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class SetItemHolder_ViewBinding implements Unbinder {
    private SetItemHolder target;

    public SetItemHolder_ViewBinding(SetItemHolder target, View view) {
        this.target = target;
        // The two layouts are kept as plain View, so they are looked up without a cast.
        target.layout1 = Utils.findRequiredView(view, R.id.layout1, "field 'layout1'");
        target.layout2 = Utils.findRequiredView(view, R.id.layout2, "field 'layout2'");
        // castView fails, citing the field description, when the view found under that id is not
        // of the requested class.
        target.imageView1 = Utils.castView(Utils.findRequiredView(view, R.id.image1, "field 'imageView1'"), R.id.image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.castView(Utils.findRequiredView(view, R.id.image2, "field 'imageView2'"), R.id.image2, "field 'imageView2'", ImageView.class);
        target.countTv1 = Utils.castView(Utils.findRequiredView(view, R.id.countTv1, "field 'countTv1'"), R.id.countTv1, "field 'countTv1'", TextView.class);
        target.countTv2 = Utils.castView(Utils.findRequiredView(view, R.id.countTv2, "field 'countTv2'"), R.id.countTv2, "field 'countTv2'", TextView.class);
        target.titleTv1 = Utils.castView(Utils.findRequiredView(view, R.id.titleTv1, "field 'titleTv1'"), R.id.titleTv1, "field 'titleTv1'", TextView.class);
        target.titleTv2 = Utils.castView(Utils.findRequiredView(view, R.id.titleTv2, "field 'titleTv2'"), R.id.titleTv2, "field 'titleTv2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling each field lets the holder stop referring to views of a layout that has been
        // discarded.
        target.layout1 = null;
        target.layout2 = null;
        target.imageView1 = null;
        target.imageView2 = null;
        target.countTv1 = null;
        target.countTv2 = null;
        target.titleTv1 = null;
        target.titleTv2 = null;
        target = null;
    }
}
