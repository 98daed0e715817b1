package com.syletia.wallpaper.art.picture.show.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.activity.SuggestActivity;

/**
 * Click target for the rate and feedback rows. Feedback opens SuggestActivity, rate opens this
 * app's store page.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_mine, group, false);
        // Attaches both rows' click handlers, which call onClick.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedbackLayout) {
            startActivity(new Intent(getActivity(), SuggestActivity.class));
        } else if (view.getId() == R.id.rateAppLayout) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
        }
    }

}
