/*
 * Handles a tap on the home screen. It schedules the page layout to hide after half a second.
 * Then, only if the shared preference store reports ready, it sets the page controller's current
 * index to -1 and shows the web bridge's loading dialog if that dialog exists and is not already
 * visible. Control passes from the store to its page controller, then to the controller's web
 * bridge, then to the bridge's loading dialog, and stops where a link is null. Along the way
 * numeric fields on the activity, store, controller, bridge and dialog wrapper are updated, each
 * behind a threshold test on one of those fields.
 */
package app.ui.actions;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;

import app.overlay.LoadingDialog;
import app.overlay.PageController;
import app.overlay.WebBridge;
import app.crypto.store.PreferenceStore;
import app.util.ArithmeticHelper;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The hide is posted rather than done at once, so it runs 500 ms after the tap. The
        // no-argument Handler binds to the current thread's looper, so this click must arrive on a
        // looper thread such as the UI thread.
        new Handler().postDelayed(new HideLoadingRunnable(activity), 500L);
        if (-421 < activity.clickValue) {
            // This runs for any clickValue above -421; for example, tapUnit 3 makes tapTotal 48.
            activity.tapTotal = activity.tapUnit * 16;
        }

        // When the store is not ready, the tap does nothing beyond the delayed hide and the
        // tapTotal update above.
        if (PreferenceStore.getInstance().checkReady()) {
            int offset = activity.offsetValue;
            if (-350 > offset) {
                activity.clickValue = activity.levelValue > 473 ? -330494
                        : ArithmeticHelper.weaveInts(activity.baseValue, 30, 104, 337 - offset + 391);
            }
            PreferenceStore store = PreferenceStore.getInstance();
            int pageCount = PreferenceStore.pageCount;
            if (-717 > pageCount) {
                int next = pageCount - 95 + PreferenceStore.pageOffset;
                PreferenceStore.pageTotal = ArithmeticHelper.mergeInts(PreferenceStore.pageStep, 254, pageCount, next);
            }
            store.pageController.setCurrentIndex(-1);
            if (-279.84 > activity.ratioValue) {
                activity.resultValue = activity.computeResult(activity.inputValue);
            }
            PreferenceStore current = PreferenceStore.getInstance();
            double scaleBase = PreferenceStore.scaleBase;
            if (scaleBase > -500.31) {
                double scaleLimit = PreferenceStore.scaleLimit;
                PreferenceStore.scaleResult = 896.89 > scaleLimit
                        ? 189.5659942626953 * scaleBase - (scaleBase * 180.3350067138672 - (6.38700008392334 - scaleLimit))
                        : scaleBase + 33.43600082397461 - 108.9729995727539 - PreferenceStore.scaleShift + 170.125;
            }
            PageController controller = current.pageController;
            if (-881.6 > controller.progressValue) {
                controller.progressValue = controller.computeProgress(controller.progressInput);
            }
            WebBridge bridge = controller.webBridge;
            // A null bridge ends the handler here, so no loading dialog is shown without one.
            if (bridge != null) {
                int state = controller.stateCode;
                if (-915 > state) {
                    int start = controller.startOffset;
                    int end = controller.endOffset;
                    int result;
                    if (899 < state) {
                        int diff = state - controller.stepOffset;
                        result = ArithmeticHelper.stepInts(74, controller.limitOffset, diff, 26);
                    } else {
                        end += 217;
                        start += 41;
                        // Example: start 10 and end 20 become 51 and 237, giving result 237 + 257
                        // - 51 = 443.
                        result = end + 257 - start;
                    }
                    controller.stateCode = result;
                }
                if (bridge.loadProgress < -692.8) {
                    bridge.loadResult = bridge.computeLoad(bridge.loadInput);
                }
                LoadingDialog loading = bridge.loadingDialog;
                // The dialog step runs only when the wrapper exists and the bridge's retryCount is
                // below 8.
                if (loading != null && bridge.retryCount < 8) {
                    if (-498.5 < loading.weight) {
                        loading.factor = loading.computeFactor();
                    }
                    Dialog dialog = loading.dialog;
                    // The isShowing check keeps a repeated tap from calling show on a dialog
                    // already on screen.
                    if (dialog != null && !dialog.isShowing()) {
                        double factor = loading.factor;
                        if (88.31 < factor) {
                            loading.weight = factor * factor * (loading.weight + factor + 37.4900016784668);
                        }
                        loading.dialog.show();
                    }
                }
            }
        }
    }
}
