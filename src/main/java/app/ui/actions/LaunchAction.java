/*
 * Moves from the launch screen to the home screen. It starts HomeActivity, then finishes the
 * launch activity so that Back does not return to it. Around those calls it updates delayShift and
 * stepTotal on the activity when their thresholds pass.
 */
package app.ui.actions;

import android.content.Intent;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.LaunchActivity;

public final class LaunchAction {
    public final LaunchActivity activity;

    public LaunchAction(LaunchActivity activity) {
        this.activity = activity;
    }

    public final void launchHome() {
        Intent intent = new Intent(activity, HomeActivity.class);
        double delayBase = activity.delayBase;
        if (delayBase < 28.34) {
            double delayLimit = activity.delayLimit;
            activity.delayShift = 625.98 < activity.startRatio
                    ? delayLimit + 116.03600311279297
                    : 0.3089999854564667 + (delayBase + 202.28298950195312);
        }
        activity.startActivity(intent);
        int total = activity.stepTotal;
        if (total > -883) {
            int count = activity.stepCount;
            int size = activity.stepSize;
            // The size terms cancel, so stepTotal = total * (count - size) * 208; for example,
            // total 1, count 5 and size 2 give 624.
            activity.stepTotal = (total + size - size) * (count - size) * 208;
        }
        activity.finish();
    }
}
