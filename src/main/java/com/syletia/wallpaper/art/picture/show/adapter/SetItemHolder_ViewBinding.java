package com.syletia.wallpaper.art.picture.show.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syletia.wallpaper.art.picture.show.R;

import d.b.c_2;

/**
 * Assigns every view field of SetItemHolder from the row view.
 */
public class SetItemHolder_ViewBinding implements Unbinder {
    public SetItemHolder_ViewBinding(SetItemHolder target, View view) {
        // Both layouts are stored as plain View, so they are looked up without a cast.
        target.layout1 = c_2.b(view, R.id.layout1, "field 'layout1'");
        target.layout2 = c_2.b(view, R.id.layout2, "field 'layout2'");
        // The image and text fields are cast to their declared widget types. Each lookup carries
        // its id and quoted field name.
        target.imageView1 = c_2.a(c_2.b(view, R.id.image1, "field 'imageView1'"), R.id.image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = c_2.a(c_2.b(view, R.id.image2, "field 'imageView2'"), R.id.image2, "field 'imageView2'", ImageView.class);
        target.countTv1 = c_2.a(c_2.b(view, R.id.countTv1, "field 'countTv1'"), R.id.countTv1, "field 'countTv1'", TextView.class);
        target.countTv2 = c_2.a(c_2.b(view, R.id.countTv2, "field 'countTv2'"), R.id.countTv2, "field 'countTv2'", TextView.class);
        target.titleTv1 = c_2.a(c_2.b(view, R.id.titleTv1, "field 'titleTv1'"), R.id.titleTv1, "field 'titleTv1'", TextView.class);
        target.titleTv2 = c_2.a(c_2.b(view, R.id.titleTv2, "field 'titleTv2'"), R.id.titleTv2, "field 'titleTv2'", TextView.class);
    }
}
