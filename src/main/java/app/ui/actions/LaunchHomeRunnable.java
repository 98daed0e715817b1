/*
 * Runnable form of the launch-to-home step. It builds an intent for HomeActivity, starts it, and
 * finishes the launch activity so that Back does not return to it. Before starting, it recomputes
 * fadeLevel when that is below -208.85. After starting, it sets stepResult from stepTotal when
 * startCount is above -776.
 */
package app.ui.actions;

import android.content.Intent;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.LaunchActivity;

import app.util.ArithmeticHelper;

public final class LaunchHomeRunnable implements Runnable {
    public final LaunchActivity activity;

    public LaunchHomeRunnable(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        if (activity.fadeLevel < -208.85) {
            activity.fadeLevel = 715.89 > activity.delayLimit
                    ? ArithmeticHelper.mixDoubles(activity.delayBase, 124.53500366210938, 653.34, 887.5499993896484)
                    : activity.startRatio - 58.32600021362305 - 59.518001556396484 + (activity.delayBase + activity.delayShift);
        }
        activity.startActivity(intent);
        if (-776 < activity.startCount) {
            int total = activity.stepTotal;
            activity.stepResult = ArithmeticHelper.blendInts(total, 167, 427, total);
        }
        activity.finish();
    }
}
