/*
 * Hides the home screen's page layout when run; HomeClickListener posts it with a delay, so the
 * layout disappears shortly after a tap.
 */
package app.ui.actions;

import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;

public final class HideLoadingRunnable implements Runnable {
    public final HomeActivity activity;

    public HideLoadingRunnable(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.pageLayout.setVisibility(View.GONE);
    }
}
