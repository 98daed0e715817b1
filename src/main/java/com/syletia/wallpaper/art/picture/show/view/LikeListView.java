/*
 * Inflates a list layout holding a recycler view, a loading view and an empty view, and binds a
 * FavoriteListAdapter over the images list. Selecting the tab and pulling to refresh both call
 * refreshData. It replaces the list's contents with FavoritesManager's current favourites, hides
 * the loading view, shows the empty view only when there are none, and reports the refresh as
 * complete.
 */
package com.syletia.wallpaper.art.picture.show.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.favorites.FavoritesManager;
import app.favorites.RecyclerHelper;
import app.wallpaper.adapter.FavoriteListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite images, two per row.
 */
public class LikeListView extends LinearLayout implements OnLoadMoreListener, OnRefreshListener {

    public LRecyclerView recyclerView;
    public View loadingView;
    public View emptyView;
    // The adapter holds this list, so loading changes it in place.
    public final List<WallpaperImageInfo> images = new ArrayList<>();

    public LikeListView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.wallpaper_album_listview, this);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.loadingView = findViewById(R.id.loadingLayout);
        this.emptyView = findViewById(R.id.noDataLayout);
        FavoriteListAdapter adapter = new FavoriteListAdapter(getContext(), this.images);
        // This view is passed twice, as both the load-more listener and the refresh listener.
        RecyclerHelper.setUp(getContext(), recyclerView, adapter, this, this);
    }

    public void onSelected() {
        refreshData();
    }

    // Reads the favourites again; they may have changed in the viewer.
    public void refreshData() {
        // Clearing before adding keeps an image from showing twice when the same favourites are
        // read again.
        images.clear();
        images.addAll(FavoritesManager.getInstance(getContext()).getFavorites());
        loadingView.setVisibility(GONE);
        emptyView.setVisibility(images.isEmpty() ? VISIBLE : GONE);
        // The item count is passed along; with three favourites it is 3, and with none it is 0
        // while the empty view shows.
        recyclerView.refreshComplete(images.size());
        // Needed because the list was changed in place; without it the adapter would keep drawing
        // the old rows.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // All favourites are loaded at once, so there is never a next page.
        recyclerView.setNoMore(true);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }
}
