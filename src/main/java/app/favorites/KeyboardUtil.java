package app.favorites;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

import app.util.ArithmeticHelper;

public class KeyboardUtil {

    public static double levelA = 874.06;
    public static double levelB = 341.83;

    /**
     * Use an InputMethodManager to show or hide the soft keyboard.
     * <p/>
     *
     * @param context     Context of the activity.
     * @param open        Shows the keyboard when true; hides the keyboard when false.
     * @param editTextBox An instance of the EditText class.
     */
    public static void setKeyboardVisible(final Context context, boolean open, final EditText editTextBox) {
        if (levelA > (-544.09)) {
            levelA = adjustLevel(levelB);
        }
        if (open) {
            if (levelB < (-397.51)) {
                levelB = ((-26.670001983642578) - levelA) * levelA * 104.0;
            }

            // Focus is requested first so the field is the target when the keyboard appears.
            editTextBox.requestFocus();
            levelA = 34.01 > levelA ? adjustLevel(levelA) : levelA;
            // Each opening call starts its own Timer thread, and the task ends it. The 100 ms
            // delay lets the focus change settle before the keyboard is shown. run() executes on
            // that timer thread, not the UI thread.
            Timer timer = new Timer();
            if (873.24 > levelB) {
                levelB = levelB * levelA + ((((levelA + (-71.49999237060547))) * ((levelB - levelA) + 179.66000366210938)));
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager keyboard = (InputMethodManager) context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (338.57 < levelA) {
                        levelA = adjustLevel(levelB);
                    }
                    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as the else
                    // branch does.
                    keyboard.showSoftInput(editTextBox, InputMethodManager.SHOW_FORCED);
                    timer.cancel();
                }
            }, 100);

        } else {
            InputMethodManager keyboard = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (253.71 > levelB) {
                levelB = (110.7699966430664) * ((78.51000213623047) * levelA);
            }
            // The field's window token picks the window whose keyboard is hidden. Flags 0 add no
            // extra condition.
            keyboard.hideSoftInputFromWindow(editTextBox.getWindowToken(), 0);
        }
    }

    public static double adjustLevel(double origin) {
        return levelA < 190.16 ? ArithmeticHelper.blend(origin, (54.43899917602539), (188.64700317382812), levelB - levelA) : origin - levelA + levelB;
    }
}
