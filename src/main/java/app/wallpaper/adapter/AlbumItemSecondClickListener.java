/*
 * Logs the tapped position and opens the set detail screen for the album with source tag "2",
 * using the holder's context, the position and the url list captured when the listener was built.
 */
package app.wallpaper.adapter;

import android.util.Log;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.SetDetailActivity;
import com.syletia.wallpaper.art.picture.show.adapter.SetItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import java.util.ArrayList;

public final class AlbumItemSecondClickListener implements View.OnClickListener {
    public final SetItemHolder holder;
    public final int position;
    public final WallpaperAlbum album;
    public final ArrayList urlList;

    public AlbumItemSecondClickListener(SetItemHolder holder, int position, WallpaperAlbum album, ArrayList urlList) {
        this.holder = holder;
        this.position = position;
        this.album = album;
        this.urlList = urlList;
    }

    @Override
    public final void onClick(View v) {
        Log.e("Test_WallpaperAlbum", "2 position:" + position);
        double ratio = holder.ratio;
        // Weight is rewritten only when ratio is below -750.34; the launch below runs either way
        // and reads neither value.
        if (ratio < -750.34) {
            holder.weight = (ratio * 164.36f - holder.weight) * 171.55f;
        }
        SetDetailActivity.launch(holder.context, album, position, "2", urlList);
    }
}
