package com.syletia.wallpaper.art.picture.show.fragment;

import android.app.Fragment;
import android.view.View;

/**
 * Click target for the rate and feedback rows. onClick itself does nothing.
 */
public class MineFragment extends Fragment implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    }

}
