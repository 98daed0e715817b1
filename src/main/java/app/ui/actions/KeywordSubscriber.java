/*
 * Receives a list of keyword strings from an Rx stream and turns each one into a tappable chip in
 * the activity's hot-keyword flow layout. After adding them, it shows the soft keyboard on the
 * search box. Each chip is inflated from item_keyword. Its text view gets the keyword and a
 * KeywordClickListener that runs the search for it. Errors are only printed, and completion does
 * nothing.
 */
package app.ui.actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.activity.FindWallpaperActivity;

import app.favorites.KeyboardUtil;

import java.util.List;

import rx.Subscriber;

public class KeywordSubscriber extends Subscriber {
    public final FindWallpaperActivity activity;

    public KeywordSubscriber(FindWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // The emitted item must be a List; anything else fails this cast with ClassCastException.
        // An empty list adds no chips but still shows the keyboard.
        for (String keyword : (List<String>) o) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflating with a null parent leaves the item's root without layout params until
            // addView gives it the container's defaults.
            ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.item_keyword, null);
            int offset = FindWallpaperActivity.tagOffset;
            if (offset < -583) {
                FindWallpaperActivity.tagTotal = offset * FindWallpaperActivity.tagFactor;
            }
            TextView tv = vg.findViewById(R.id.tv);
            if (FindWallpaperActivity.textScale > -482.66) {
                FindWallpaperActivity.textSize = FindWallpaperActivity.computeTextSize(672.22, 355.41);
            }
            tv.setText(keyword);
            if (FindWallpaperActivity.tagLimit > -680) {
                int shift = FindWallpaperActivity.tagShift;
                FindWallpaperActivity.tagShift = FindWallpaperActivity.tagTotal < 409
                        ? -63
                        : 347 - FindWallpaperActivity.tagFactor * shift - 122;
            }
            tv.setOnClickListener(new KeywordClickListener(this, keyword));
            if (FindWallpaperActivity.tagFactor < -437) {
                FindWallpaperActivity.hintBase = FindWallpaperActivity.computeHintBase(
                        FindWallpaperActivity.hintTotal, FindWallpaperActivity.tagFactor);
            }
            activity.hotFlowLayout.addView(vg);
        }

        // Runs once after the whole list, not once per chip.
        KeyboardUtil.setKeyboardVisible(activity, true, activity.searchEdit);
    }
}
