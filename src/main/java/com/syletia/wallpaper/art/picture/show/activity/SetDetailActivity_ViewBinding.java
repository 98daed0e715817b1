/*
 * Connects SetDetailActivity's three view fields to views found by id under the given root view,
 * and clears them again. The constructor fails if any of the three is missing and casts the list
 * view to ListView. unbind sets the fields and the stored target to null, so a second unbind call
 * would dereference a null target.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class SetDetailActivity_ViewBinding implements Unbinder {
    private SetDetailActivity target;

    public SetDetailActivity_ViewBinding(SetDetailActivity activity, View view) {
        this.target = activity;
        activity.listView = Utils.castView(Utils.findRequiredView(view, R.id.listView, "field 'listView'"), R.id.listView,
                "field 'listView'", ListView.class);
        activity.noDataLayout = Utils.findRequiredView(view, R.id.noDataLayout, "field 'noDataLayout'");
        activity.loadingLayout = Utils.findRequiredView(view, R.id.loadingLayout, "field 'loadingLayout'");
    }

    @Override
    public void unbind() {
        target.listView = null;
        target.noDataLayout = null;
        target.loadingLayout = null;
        target = null;
    }
}
