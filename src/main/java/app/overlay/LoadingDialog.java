package app.overlay;

import android.app.Dialog;

/**
 * Holds the dialog shown while a page loads; the numeric fields are filler.
 */
public class LoadingDialog {

    public Dialog dialog;
    public double weight = 14.3;
    public double factor = 2.6;

    public final double computeFactor() {
        // With the defaults: 14.3*0.75 + 2.6 = 13.325.
        return weight * 0.75 + factor;
    }
}
