/*
 * Connects SuggestActivity's text field and loading view to views under the given root view and
 * routes submit button clicks to its onClick. The constructor fails if any required view id is
 * missing. unbind detaches the click listener and nulls every reference it set, so no further
 * click reaches the activity after it runs.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syletia.wallpaper.art.picture.show.R;

public class SuggestActivity_ViewBinding implements Unbinder {
    private SuggestActivity target;
    private View submitBtn;

    public SuggestActivity_ViewBinding(final SuggestActivity target, View view) {
        this.target = target;
        target.editText = Utils.castView(Utils.findRequiredView(view, R.id.feedbackEdit, "field 'editText'"), R.id.feedbackEdit, "field 'editText'", EditText.class);
        target.loadingLayout = Utils.findRequiredView(view, R.id.loadingLayout, "field 'loadingLayout'");
        // The submitBtn view is kept only so unbind can detach the listener, and each click goes
        // to target.onClick with the clicked view.
        submitBtn = Utils.findRequiredView(view, R.id.submitBtn, "method 'onClick'");
        // DebouncingOnClickListener ignores a repeat click that follows the previous one too
        // quickly, so a quick double tap does not start two requests.
        submitBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        target.editText = null;
        target.loadingLayout = null;
        target = null;
        // The listener is detached before submitBtn is cleared, because that reference is needed
        // to remove it.
        submitBtn.setOnClickListener(null);
        submitBtn = null;
    }
}
