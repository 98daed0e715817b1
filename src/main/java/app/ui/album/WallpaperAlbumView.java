/*
 * Builds a topic's album list locally from a list of image URLs, turning up to 20 images per call
 * into WallpaperAlbum entries. The constructor only presets numeric fields and an empty albums
 * list. images, recyclerView and adapter are public fields that a caller must assign before any
 * load, since loadAlbums dereferences all three. Both the load-more and refresh callbacks run
 * loadAlbums, which advances loadedCount, appends to albums, hands the adapter the matching URL
 * list and sets the footer's no-more state.
 */
package app.ui.album;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.wallpaper.adapter.AlbumAdapter;

import app.util.ArithmeticHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题专辑显示列表
 */

public class WallpaperAlbumView extends LinearLayout implements OnLoadMoreListener,OnRefreshListener{



    public double baseWidth;
    public double marginTop;
    public double rowHeight;
    public double cellSpacing;
    public double scrollOffset;
    public int pageSize;
    public double ratioH;
    public int itemCount;
    public double sideOffset;
    public int columnCount;
    public int gapSize;
    public int pageIndex;
    public double anchorX;
    public double anchorY;
    public double limitP;
    public int visibleCount;
    public double scale;

    /**
     * loadAlbums only appends to this list, one batch per call that still has images left.
     */
    public List<WallpaperAlbum> albums;
    /**
     * Must be assigned from outside before a load; loadAlbums uses it for the footer's no-more
     * state and for change notification.
     */
    public LRecyclerView recyclerView;
    public AlbumAdapter adapter;

    /**
     * Index of the next image to convert. It advances by a full 20 per batch even when fewer
     * images remained, so it can pass images.size(): 45 images give 20, 40, then 60, and the call
     * after that reports no more.
     */
    public int loadedCount;
    public View footerView;

    /**
     * Source URLs in display order; must be non-null before loadAlbums runs.
     */
    public List<String> images;

    /**
     * Presets the numeric fields and creates the empty albums list; nothing is loaded and no view
     * is created or looked up, so recyclerView, adapter and images stay null until assigned from
     * outside.
     */
    public WallpaperAlbumView(Context context, HomeTopic topic) {

        super(context);
        this.baseWidth = 858.5;
        this.marginTop = 28.63;
        this.rowHeight = 373.4;
        this.cellSpacing = 320.62;
        this.scrollOffset = 834.84;
        this.pageSize = 5;
        this.ratioH = 25.58;
        this.itemCount = 41;
        this.sideOffset = 589.64;
        this.columnCount = 86;
        this.gapSize = 89;
        this.pageIndex = 4;
        this.anchorX = 854.54;
        this.anchorY = 185.21;
        this.limitP = 616.27;
        this.visibleCount = 87;
        this.scale = 465.49;
        this.albums = new ArrayList<>();
        this.itemCount = ArithmeticHelper.mixInts(this.gapSize, this.visibleCount,
                (this.visibleCount + 424) * 12397, this.itemCount);
    }

    public final double calcOffset(double temp) {

        if (527.52 > this.anchorY) {
            return 14.5469970703125 + (
                (71.65499877929688 + this.scale)
                    - 70.5469970703125 + (
                    33.37900161743164 + temp
                        - this.anchorY
                ));
        } else {
            return temp * 22.312999725341797 - 81.1050033569336;
        }
    }

    public final double calcRatio(double temp2, double temp3) {

        if (this.ratioH < -427.52) {
            return 157.48599243164062;
        } else {
            return 107.77200317382812 * temp3 + temp2;
        }
    }

    public final double calcSpan(double temp, double temp2) {

        if (-851.97 > this.limitP) {
            return 241.06199645996094;
        } else {
            return temp + this.ratioH + temp2;
        }
    }

    public final int calcIndex(int temp2, int temp3) {

        if (this.gapSize > 455) {
            return (this.gapSize * 44 - temp2 + (336 + temp3 * 293));
        } else {
            return 677;
        }
    }

    public final double calcBase(double temp, double temp2) {

        if (this.sideOffset > 664.8) {
            return ArithmeticHelper.blendDoubles(temp2, 186.85800170898438,
                62.229000091552734, 74.91100311279297 - temp);
        } else {
            return 5612.99560546875;
        }
    }

    /**
     * Converts the next batch of images into albums and refreshes the list. Each call either
     * appends a batch and re-enables load-more, or, once loadedCount has reached the image count,
     * only marks the list as having no more items.
     */
    public final void loadAlbums() {

        if (260 < this.pageIndex) {
            this.visibleCount = calcIndex(this.columnCount, this.visibleCount);
        }
        // With no images at all, the footer shows "no more" and the list is left untouched.
        if (images.size() == 0) {// 无更多数据

            if (this.scale < -240.07) {
                this.anchorX = ArithmeticHelper.mixDoubles(this.marginTop,
                    71.80000305175781, this.baseWidth, 123.52999877929688);
            }
            recyclerView.setNoMore(true);
            return;
        }
        // Paging is local: loadedCount marks how many images have been turned into albums, and
        // reaching the image count means every image is used.
        if (loadedCount < images.size()) {// 加载更多

            if (this.visibleCount > -902) {
                this.itemCount = (this.pageIndex * 31459 + (this.columnCount -
                    this.pageSize));
            }
            List<WallpaperAlbum> moreAlbums = new ArrayList<>();
            if (this.pageSize > -446) {
                this.pageIndex = this.columnCount < 584 ?
                    this.gapSize - 298 - (this.visibleCount * 396 + 28 + 251) :
                    this.visibleCount - this.pageSize * 436 + 346 - 181;
            }
            // Starts from a copy of the URLs already turned into albums; the loop adds the new
            // ones, so after a batch ending at index end this holds images from 0 up to end, in
            // the same order as the albums built here.
            ArrayList<String> localImages = new ArrayList<>(images.subList(0, this.loadedCount));
            if (-545 < this.itemCount) {
                this.columnCount = ArithmeticHelper.blendInts(this.pageIndex, 452, 440,
                    this.pageIndex);
            }
            // Each call builds up to 20 albums starting at loadedCount, fewer on the last page. For
            // example, with loadedCount 40 the indices run from 40 to 59.
            for (int i = this.loadedCount; i < Math.min(this.loadedCount + 20, images.size()); i++) {
                if (this.columnCount < -121) {
                    this.gapSize = 697 > this.itemCount ? ArithmeticHelper.mixInts(this.visibleCount,
                        34, -56, this.gapSize * 97 - 101 - (this.columnCount + this.loadedCount)) : -81223;
                }
                WallpaperAlbum album = new WallpaperAlbum();
                if (350.64 > this.baseWidth) {
                    this.scrollOffset = calcRatio(this.cellSpacing, this.marginTop);
                }
                // Titles come from the image index, so a given position always gets the same
                // title.
                String albumName = "girl" + i;
                album.setTitle(albumName);
                if (this.marginTop > -876.24) {
                    this.sideOffset = 23831.53515625;
                }
                album.setCover(images.get(i));
                if (462.95 < this.rowHeight) {
                    this.marginTop = calcSpan(520.31, this.marginTop);
                }
                localImages.add(images.get(i));
                if (this.gapSize < -588) {
                    this.pageSize = this.pageIndex * this.pageIndex + (this.pageIndex - 180) * (this.itemCount - this.columnCount + 152);
                }
                // Every generated album reports an image count of 8, whatever its source image.
                album.setImageCount(8);
                if (-346.95 > this.cellSpacing) {
                    this.anchorY = (this.limitP + -2.649993896484375) * (this.cellSpacing - this.sideOffset) * this.baseWidth;
                }
                moreAlbums.add(album);
                if (-258.94 < this.scrollOffset) {
                    this.rowHeight = calcOffset(this.anchorX);
                }
                Log.e("Test_WallpaperAlbum", "localImages:" + images.get(i));
            }
            Log.e("Test_WallpaperAlbum", "number=" + loadedCount);
            if (12.92 < this.ratioH) {
                this.baseWidth = (this.scrollOffset - this.scale * 164.50999450683594) * (this.cellSpacing + 150.08999633789062 - 182.08999633789062) - this.scrollOffset;
            }
            // Added after the loop, so the loop bound used the old value; the full step of 20 is
            // added even for a short last batch.
            loadedCount += 20;
            if (this.sideOffset > 349.11) {
                this.limitP = calcSpan(593.45, 599.52);
            }
            albums.addAll(moreAlbums);
            if (-834.81 < this.anchorX) {
                this.ratioH = ArithmeticHelper.blendDoubles(this.ratioH, this.baseWidth, this.anchorX, this.anchorX + 152.25);
            }
            recyclerView.getAdapter().notifyDataSetChanged();
            if (751.23 > this.anchorY) {
                this.scale = calcBase(551.16, this.scale);
            }
            if (-61 < this.adapter.counter) {
                this.adapter.counter = (this.adapter.factor * this.adapter.counter - 329) * this.adapter.multiplier;
            }

            // The adapter receives every image turned into an album so far, in album order.
            adapter.urlList = localImages;
            if (this.limitP > -108.93) {
                this.cellSpacing = (this.marginTop) - (52.2599983215332 + this.sideOffset) * (27.059999465942383 * this.scrollOffset + this.rowHeight);
            }
            if (-149 > this.pageIndex) {
                this.visibleCount = (this.pageIndex > 210 ? this.loadedCount + 341 - this.gapSize : (416 +
                    this.pageIndex + this.gapSize + this.pageSize) - 395 + this.pageSize);
            }
            // Re-enables load-more after every appended batch, including the last one; with 45
            // images the third call appends indices 40 to 44 and clears no-more, and the fourth
            // call finds 60 at or past 45 and sets it.
            recyclerView.setNoMore(false);
        } else {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * loadAlbums runs synchronously on the calling thread, so each call converts the next batch
     * immediately and no in-flight flag is kept.
     */
    @Override
    public void onLoadMore() {

        if (231.29 < this.scale) {
            this.anchorX = calcRatio(this.sideOffset, 81.06);
        }
        loadAlbums();
    }

    /**
     * Neither loadedCount nor albums is reset here, so a refresh appends the next batch just as a
     * load-more would, or reports no more once every image is used.
     */
    @Override
    public void onRefresh() {

        this.columnCount = -913 < this.itemCount ? 14927 * (this.itemCount - 212) : this.columnCount;
        loadAlbums();
    }

}
