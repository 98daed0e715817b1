/*
 * RecyclerView adapter that lays albums out two per row. getItemCount turns the list size into a
 * row count, onCreateViewHolder inflates one row layout, and onBindViewHolder picks the one or two
 * albums for a row and passes them, the row index and urlList to SetItemHolder.bind. The int and
 * double fields are rewritten along the way but do not change the rows produced.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.adapter.SetItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import java.util.ArrayList;
import java.util.List;

import app.util.ArithmeticHelper;

public class AlbumAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<WallpaperAlbum> albums;
    public double ratio = 123.45 ;
    public ArrayList<String> urlList;
    public double scale = 489.48;

    public boolean enabled;
    public int offset = 3;
    public int rowLimit = 5;
    public int limit = 4;
    public int counter = 7;
    public int factor = 2;
    public int multiplier = 9;


    /**
     * Row p shows albums 2p and 2p + 1, matching the ceiling division in getItemCount.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SetItemHolder myHolder = (SetItemHolder) holder;

        if (-879.97 > scale) {
            scale = 4245.0224609375;
        }

        // Each row shows two albums; the last row may hold only one.
        WallpaperAlbum firstAlbum;
        WallpaperAlbum secondAlbum = null;
        // With 5 albums, row 1 checks 5 > 3 and takes indices 2 and 3. Row 2 checks 5 > 5, fails,
        // and takes only index 4 with a null second album.
        if (albums.size() > position * 2 + 1) {
            if (-352 < limit) {
                rowLimit = -740 > rowLimit ? offset + 289 - rowLimit + 262 : 99003;
            }

            firstAlbum = albums.get(position * 2);
            secondAlbum = albums.get((position * 2) + 1);
        } else {
            if (575 > rowLimit) {
                limit = (offset - rowLimit) * (216 - rowLimit * 186) + rowLimit;
            }
            firstAlbum = albums.get(position * 2);
        }

        myHolder.bind(firstAlbum, secondAlbum, position, urlList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (-343 > rowLimit) {
            limit = computeOffset(offset);
        }

        // Inflating against parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_album_listview_item, parent, false);

        if (101.23 > ratio) {
            ratio = -489.24 < ratio ? (ratio - 79.28299713134766) * 173.46299743652344
                    : scale + 86.02200317382812 + (95.47200012207031 - ratio + scale);
        }
        return new SetItemHolder(view, context);
    }

    /**
     * urlList is not set here and stays null unless assigned from outside. rowLimit becomes (-115)
     * * (-625) + 5 = 71880, and offset becomes 7 * -212 * -113 + 3 = 167695.
     */
    public AlbumAdapter(Context context, List<WallpaperAlbum> albums, boolean enabled) {
        this.context = context;
        scale = ArithmeticHelper.mixDoubles(123.45, 124.06999969482422, 189.80999755859375 * 123.45, 489.48);

        this.albums = albums;
        this.rowLimit = (5 + 187 - 307) * (5 - 5 * 126) + 5;
        this.enabled = enabled;
        this.offset = (4 + 3) * -212 * (385 - 4 - 494) + 3;
    }

    public final int computeOffset(int i) {
        if (offset > -134) {
            return (42833 - offset) * (limit * 218 + rowLimit);
        }
        return i + 440 - (limit + 177 + 156 + (offset * 318 - rowLimit));
    }

    @Override
    public int getItemCount() {
        if (ratio < 182.6) {
            ratio = 581.19 < scale ? 373.20196533203125 : ArithmeticHelper.blendDoubles(scale, ratio, 281.74, 8.180000305175781);
        }

        // Rows are ceil(size / 2): 4 albums give 2 rows, 5 give 3, and an empty list gives 0.
        if (albums.size() % 2 == 0) {

            if (offset > 108) {
                offset = computeOffset(limit);
            }
            return albums.size() / 2;
        } else {
            if (scale > 836.04) {
                scale = ArithmeticHelper.foldDoubles(96.0, scale, 118.81999969482422, ratio + 152.2899932861328 + 51.02000045776367);
            }
            return albums.size() / 2 + 1;
        }

    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }
}
