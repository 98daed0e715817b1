/*
 * Logs the tapped position and opens the set detail screen for the album, passing the holder's
 * context, this position, the source tag "1" and the url list given at construction. All four
 * values are fixed when the listener is built, so each list row needs its own instance.
 */
package app.wallpaper.adapter;

import android.util.Log;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.SetDetailActivity;
import com.syletia.wallpaper.art.picture.show.adapter.SetItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import java.util.ArrayList;

import app.util.ArithmeticHelper;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final SetItemHolder holder;
    public final int position;
    public final WallpaperAlbum album;
    public final ArrayList urlList;

    public AlbumItemClickListener(SetItemHolder holder, int position, WallpaperAlbum album, ArrayList urlList) {
        this.holder = holder;
        this.position = position;
        this.album = album;
        this.urlList = urlList;
    }

    @Override
    public final void onClick(View v) {
        Log.e("Test_WallpaperAlbum", "1 position:" + position);
        int bound = holder.bound;
        // Tally is rewritten from bound only when bound is below -911; the launch below runs in
        // every case and reads neither field.
        if (-911 > bound) {
            holder.tally = ArithmeticHelper.mixInts(holder.tally, -98, 343, bound);
        }
        SetDetailActivity.launch(holder.context, album, position, "1", urlList);
    }
}
