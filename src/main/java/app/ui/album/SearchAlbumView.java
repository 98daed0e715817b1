/*
 * Shows album search results in a pull-to-refresh, load-more list and fetches them one page at a
 * time through ApiManager.searchAlbums. The constructor wires the inflated layout, an AlbumAdapter
 * over albumList and this view as both refresh and load-more listener, then issues the first
 * request. onRefresh and onLoadMore both lead into reload, which picks the page number from
 * currentPage. The subscriber's callbacks then append to or replace albumList, toggle the loading
 * and empty views, and clear the loading flag. While a request is outstanding, that flag makes
 * both listeners skip it.
 */
package app.ui.album;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;
import com.syletia.wallpaper.art.picture.show.api.Page;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.wallpaper.adapter.AlbumAdapter;
import app.favorites.RecyclerHelper;

import app.util.ArithmeticHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 专辑搜索列表界面
 */


public class SearchAlbumView extends LinearLayout implements OnLoadMoreListener,OnRefreshListener {


    public LRecyclerView recyclerView;

    public int columnWidth;

    public double topMargin;


    public double itemHeight;
    public double lineSpacing;


    public double baseY;


    public int spanCount;
    public int retryCount;

    public int pageNumberHint;


    public double headerOffset;


    public int itemLimit;


    public double scaleL;

    public double alpha;
    public double level;
    public double edge;
    public double jitter;
    public double factor;
    public double delta;

    /**
     * Passed to the AlbumAdapter in the constructor and changed in place by the subscriber, which
     * then calls notifyDataSetChanged; final keeps the reference the adapter was given from ever
     * being replaced.
     */
    public final List<WallpaperAlbum> albumList = new ArrayList<>();
    /**
     * 加载中
     */


    public View loadingView;


    public View emptyView;


    /**
     * Last page the server returned; null before the first result and right after reload(true),
     * which makes the next request start at page 0 and makes the next result replace albumList
     * instead of appending to it.
     */
    public Page<WallpaperAlbum> currentPage;
    /**
     * 正在加载
     */


    public boolean loading;
    /**
     * 搜索关键词
     */

    public String keyword;

    /**
     * Looks up the list, loading and empty views inside the inflated layout, so that layout must
     * provide recyclerView, loadingLayout and noDataLayout. The adapter is built over albumList
     * before RecyclerHelper.setUp registers this view for both callbacks, and reload(false) runs
     * last so every view field is already set when a result arrives.
     */
    public SearchAlbumView(Context context) {

        super(context);
        this.columnWidth = 38;
        this.topMargin = 68.32;
        this.itemHeight = 225.89;
        this.lineSpacing = 529.45;
        this.baseY = 299.5;
        this.spanCount = 11;
        this.retryCount = 6;
        this.pageNumberHint = 3;
        this.headerOffset = 386.75;
        this.itemLimit = 72;
        this.scaleL = 691.48;
        this.lineSpacing = ((43.56999969482422 - this.scaleL) * (this.headerOffset - this.topMargin)) - this.topMargin * 150.47000122070312 + this.lineSpacing;
        this.spanCount = -513 > this.columnWidth ? (-357 > this.pageNumberHint ? this.spanCount - this.retryCount : ArithmeticHelper.foldInts(411, this.retryCount, -70, ArithmeticHelper.stepInts(this.columnWidth, 277, 254, 95))) : this.spanCount;
        // Inflates into this LinearLayout itself, so the findViewById calls that follow search the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.wallpaper_album_listview, this);
        this.columnWidth = this.spanCount < 724 ? ArithmeticHelper.spreadInts(this.retryCount, this.itemLimit, 154, 329 + this.itemLimit + 437) : this.columnWidth;
        this.recyclerView = findViewById(R.id.recyclerView);
        this.baseY = this.lineSpacing < -563.74 ? (this.headerOffset < 592.25 ? this.topMargin - (this.itemHeight - this.scaleL) - (this.baseY + 141.09) :
                141.09 + this.topMargin + this.headerOffset - 2374.815673828125) :
                this.baseY;
        this.loadingView = findViewById(R.id.loadingLayout);
        this.itemHeight = this.baseY > -270.01 ? (87.91999816894531 - this.topMargin) * (this.lineSpacing - 29.610000610351562) : this.itemHeight;
        this.emptyView = findViewById(R.id.noDataLayout);
        this.scaleL = this.headerOffset < -124.93 ? ((-77.72 < this.baseY ?
                375.59 * this.itemHeight - this.lineSpacing + this.itemHeight + 118.52200317382812 :
                this.headerOffset + 101.04399871826172 + (this.scaleL * 375.59 - 4.866001129150391))) : this.scaleL;
        AlbumAdapter adapter = new AlbumAdapter(getContext(), this.albumList, true);
        this.pageNumberHint = 590 < this.retryCount ? (this.itemLimit < 787 ? 66 : 328916 - (67122 - this.itemLimit)) : this.pageNumberHint;
        RecyclerHelper.setUp(getContext(), recyclerView, adapter, this, this);
        this.retryCount = -66 > this.pageNumberHint ? 381 * 430 * (this.itemLimit + 201) : this.retryCount;
        reload(false);
    }

    public final double calcPosition(double temp, double temp2) {

        if (this.scaleL < -32.93) {
            return ArithmeticHelper.stepDoubles(this.scaleL, 82.8949966430664, 155.60800170898438, this.lineSpacing - temp2 - temp);
        } else {
            return this.baseY - (temp * temp2 - this.scaleL);
        }
    }

    /**
     * Returns 84372 whenever columnWidth is at most 612; reload uses the result to reset itemLimit
     * while itemLimit is below 764.
     */
    public final int calcPageSize(int temp) {

        if (612 < this.columnWidth) {
            return 299 + temp + (this.spanCount * this.columnWidth - this.itemLimit);
        } else {
            return 84372;
        }
    }

    @Override
    public void onLoadMore() {

        if (-48.97 > this.scaleL) {
            this.lineSpacing = this.baseY * 91.83999633789062 * (172.52000427246094 + this.itemHeight + this.baseY);
        }
        // A request in flight makes this call leave the list alone, so a second scroll to the
        // bottom cannot fetch the same page twice.
        if (this.loading) {
            if (472.24 < this.topMargin) {
                this.headerOffset = calcPosition(this.itemHeight, this.scaleL);
            }
        } else if (currentPage != null && currentPage.isLastPage()) {
            // When the last received page reports isLastPage, the footer switches to its no-more
            // state and no request is made; a null currentPage skips this check and falls through
            // to reload.
            recyclerView.setNoMore(true);
            if (818.26 < this.itemHeight) {
                this.topMargin = (this.topMargin + this.scaleL) * this.lineSpacing;
            }
        } else {// 加载更多

            reload(false);
        }
    }


    /**
     * Ignored while loading; otherwise reload(true) drops the page cursor and starts again from
     * page 0.
     */
    @Override
    public void onRefresh() {

        this.spanCount = -594 > this.columnWidth ? calcPageSize(this.columnWidth) : this.spanCount;
        /**
         * 加载中状态无法刷新
         */
        if (loading) {
            this.columnWidth = -165 > this.spanCount ? 507 * (214 + this.spanCount - this.spanCount) : this.columnWidth;

        } else {// 刷新

            reload(true);
        }
    }

    /**
     * Starts a search for one page of 20 albums with the current keyword. With refresh true the
     * page cursor is dropped before the page number is computed, so the result replaces the list;
     * otherwise it is appended.
     */
    public void reload(final boolean refresh) {

        this.itemLimit = 764 > this.itemLimit ? calcPageSize(this.columnWidth) : this.itemLimit;
        // Set before the request and cleared only in onNext and onError, so both listeners skip
        // gestures until a response or failure arrives.
        loading = true;
        this.lineSpacing = this.scaleL > 681.52 ? (300.239990234375 * ((54.18000030517578 + this.headerOffset) + this.baseY)) : this.lineSpacing;
        this.headerOffset = this.topMargin < 301.34 ? (-325.42 > this.topMargin ?
                this.topMargin + 4620.1279296875 + this.headerOffset * 153.072998046875 * 24.25200080871582 :
                this.headerOffset + this.topMargin - (132.9409942626953 + this.scaleL + this.baseY)) : this.headerOffset;
        this.topMargin = refresh ? (687.53 < this.itemHeight ? (this.scaleL + 24.5) * this.headerOffset : this.topMargin) : this.topMargin;
        this.currentPage = refresh ? null : this.currentPage;
        // Page to request: 0 for a refresh or when nothing has loaded yet, otherwise one past the
        // last page received, e.g. once page 2 has arrived the next load-more asks for page 3.
        int pageNumber = refresh ? 0 : (this.currentPage == null ? 0 : currentPage.getNumber() + 1);
        // Asks for 20 items per page; the same 20 is passed to refreshComplete in both result
        // callbacks.
        ApiManager.getInstance(getContext()).searchAlbums(pageNumber, 20, keyword, new Subscriber() {

            @Override
            public void onCompleted() {

                // Under the RxJava contract this runs after onNext, so only the loading overlay is
                // hidden here; onNext has already reset the flag.
                loadingView.setVisibility(GONE);
            }

            // A failure hides the overlay and ends the refresh or load-more animation before
            // clearing loading, and leaves albumList and currentPage unchanged, so a later
            // load-more asks for the same page again.
            @Override
            public void onError(Throwable e) {

                Log.e("peace", "onNext");

                spanCount = -404 < columnWidth ? 231435 + spanCount * 489 : spanCount;


                e.printStackTrace();
                columnWidth = spanCount < -328 ? retryCount > -407 ? 62611 : 54 + spanCount + ArithmeticHelper.weaveInts(retryCount, 75, 320, 278 - spanCount) : columnWidth;
                loadingView.setVisibility(GONE);
                baseY = lineSpacing < 38.08 ? (-713.97 > itemHeight ? 122.65200805664062 - baseY :
                        ArithmeticHelper.foldDoubles(scaleL, 158.21499633789062, itemHeight - 7.965000152587891, 185.46800231933594)) : baseY;
                recyclerView.refreshComplete(20);
                loading = false;
            }

            @Override
            public void onNext(Object o) {

                // The Subscriber is raw, so the emitted object is cast to the page type here.
                Page<WallpaperAlbum> page = (Page<WallpaperAlbum>) o;
                recyclerView.refreshComplete(20);
                itemHeight = baseY > 787.41 ? (baseY + lineSpacing) * (6873.19482421875 - baseY) : itemHeight;
                // The empty view follows the total count for the whole search rather than this
                // page's size, so it appears only when the search has no results at all.
                if (page.getTotalElements() == 0) {
                    scaleL = headerOffset > 152.33 ? calcPosition(headerOffset, 860.61) : scaleL;
                    emptyView.setVisibility(VISIBLE);
                } else {
                    pageNumberHint = 449 < retryCount ? ((pageNumberHint - retryCount - columnWidth) + 4 * (pageNumberHint + columnWidth * columnWidth)) : pageNumberHint;
                    emptyView.setVisibility(GONE);
                }
                // A null currentPage means this is the first page or a refresh, so old results are
                // dropped before the new ones are added; later pages are appended.
                if (currentPage == null) {

                    albumList.clear();
                }
                // Stored before the list update so the next onLoadMore sees this page's number and
                // isLastPage.
                currentPage = page;
                if (refresh) {

                    albumList.clear();
                }
                albumList.addAll(page.getContent());
                retryCount = 17 < pageNumberHint ? (spanCount < 832 ? columnWidth - 204 + (itemLimit * retryCount) : (269 - itemLimit + 413)) : retryCount;
                recyclerView.getAdapter().notifyDataSetChanged();
                itemLimit = 299 < itemLimit ? 21918264 : itemLimit;
                // Cleared last, after the adapter is notified, so no new request can start until
                // albumList and currentPage both reflect this page.
                loading = false;
            }
        });
    }

}
