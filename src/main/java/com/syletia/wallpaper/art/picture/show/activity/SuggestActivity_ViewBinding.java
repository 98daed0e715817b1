package com.syletia.wallpaper.art.picture.show.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.syletia.wallpaper.art.picture.show.R;

import d.b.b_2;
import d.b.c_2;

/**
 * Assigns the fields of SuggestActivity and connects the submit button.
 */
public class SuggestActivity_ViewBinding implements Unbinder {
    public SuggestActivity_ViewBinding(final SuggestActivity target, View view) {
        target.editText = c_2.a(c_2.b(view, R.id.feedbackEdit, "field 'editText'"), R.id.feedbackEdit, "field 'editText'", EditText.class);
        target.loadingLayout = c_2.b(view, R.id.loadingLayout, "field 'loadingLayout'");
        // The submitBtn view is looked up only to attach the listener. It is not stored, and each
        // click goes to target.onClick with the clicked view.
        c_2.b(view, R.id.submitBtn, "method 'onClick'").setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
