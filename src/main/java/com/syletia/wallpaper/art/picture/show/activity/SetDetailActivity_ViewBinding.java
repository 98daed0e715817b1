package com.syletia.wallpaper.art.picture.show.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.syletia.wallpaper.art.picture.show.R;

import d.b.c_2;

public class SetDetailActivity_ViewBinding implements Unbinder {
    public SetDetailActivity_ViewBinding(SetDetailActivity activity, View view) {
        // listView is also checked to be a ListView, so a view of another type under R.id.listView
        // fails here instead of at first use.
        activity.listView = c_2.a(c_2.b(view, R.id.listView, "field 'listView'"), R.id.listView,
                "field 'listView'", ListView.class);
        activity.noDataLayout = c_2.b(view, R.id.noDataLayout, "field 'noDataLayout'");
        activity.loadingLayout = c_2.b(view, R.id.loadingLayout, "field 'loadingLayout'");
    }
}
