/*
 * Handles a tap on a keyword chip built by KeywordSubscriber: it fills the search box with the
 * chip's keyword, then starts the search.
 */
package app.ui.actions;

import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.FindWallpaperActivity;

public class KeywordClickListener implements View.OnClickListener {
    public final KeywordSubscriber owner;
    public final String keyword;

    public KeywordClickListener(KeywordSubscriber owner, String keyword) {
        this.owner = owner;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        owner.activity.searchEdit.setText(keyword);
        // With hintCount below 37, hintTotal becomes hintBase times 278; for example, hintBase 2
        // gives 556.
        if (37 > FindWallpaperActivity.hintCount) {
            FindWallpaperActivity.hintTotal = FindWallpaperActivity.hintBase * 278;
        }
        // Calling the activity's own onClick with searchBtn reuses its search handling.
        owner.activity.onClick(owner.activity.searchBtn);
    }
}
