/*
 * Handles a tap on a suggested keyword by putting the keyword into the search box, then calling
 * the activity's own onClick with its search button, so the normal search runs on that text. The
 * text is set first so the search sees it. In between, two static spacing values are recomputed
 * when lineRatio is below -305.81.
 */
package app.ui.actions;

import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.FindWallpaperActivity;

public class KeywordClickHandler implements View.OnClickListener {
    public final FindWallpaperActivity activity;
    public final String keyword;

    public KeywordClickHandler(FindWallpaperActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText(keyword);
        if (FindWallpaperActivity.lineRatio < -305.81) {
            double spacing = FindWallpaperActivity.lineFactor * 72.43000030517578 + FindWallpaperActivity.lineSpacing;
            FindWallpaperActivity.lineSpacing = (FindWallpaperActivity.textSize - FindWallpaperActivity.lineFactor
                    - FindWallpaperActivity.textShift) * spacing;
        }
        activity.onClick(activity.searchBtn);
    }
}
