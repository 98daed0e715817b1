package com.syletia.wallpaper.art.picture.show.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.syletia.wallpaper.art.picture.show.R;

import d.b.c_2;

/**
 * Assigns the two ImageView fields of LikeItemHolder from the row view.
 */
public class LikeItemHolder_ViewBinding implements Unbinder {
    public LikeItemHolder_ViewBinding(LikeItemHolder target, View source) {
        // Each lookup passes the id together with the quoted field name, then casts the found view
        // to ImageView.
        target.imageView1 = c_2.a(c_2.b(source, R.id.image1, "field 'imageView1'"), R.id.image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = c_2.a(c_2.b(source, R.id.image2, "field 'imageView2'"), R.id.image2, "field 'imageView2'", ImageView.class);
    }
}
