package com.syletia.wallpaper.art.picture.show;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.syletia.wallpaper.art.picture.show.activity.FindWallpaperActivity;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.ui.album.SearchAlbumView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    private static FindWallpaperActivity open() throws InterruptedException {
        FindWallpaperActivity activity = Robolectric.buildActivity(FindWallpaperActivity.class).setup().get();
        idleUntil(() -> activity.hotFlowLayout.getChildCount() > 0 && !activity.mSearchView.loading);
        return activity;
    }

    private static void search(FindWallpaperActivity activity, String keyword) throws InterruptedException {
        activity.searchEdit.setText(keyword);
        activity.searchBtn.performClick();
        idleUntil(() -> !activity.mSearchView.loading);
    }

    private static void tap(ViewGroup flow, int index, FindWallpaperActivity activity) throws InterruptedException {
        flow.getChildAt(index).findViewById(R.id.tv).performClick();
        assertEquals(View.GONE, activity.keywordLayout.getVisibility());
        idleUntil(() -> !activity.mSearchView.loading);
    }

    private static List<String> tags(ViewGroup flow) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            texts.add(((TextView) flow.getChildAt(i).findViewById(R.id.tv)).getText().toString());
        }
        return texts;
    }

    private static List<String> titles(SearchAlbumView view) {
        List<String> titles = new ArrayList<>();
        for (WallpaperAlbum album : view.albumList) {
            titles.add(album.getTitle());
        }
        return titles;
    }

    private static String recent(FindWallpaperActivity activity) {
        return activity.getSharedPreferences("search_keyword", 0).getString("keywords", null);
    }

    @Test
    public void hotKeywordTagListsTheMatchingAlbumsInPlaceOfTheKeywordPanel() throws Exception {
        FindWallpaperActivity activity = open();
        assertEquals(Arrays.asList("sea", "forest", "sunset", "city", "blue", "night"), tags(activity.hotFlowLayout));
        assertEquals(View.VISIBLE, activity.keywordLayout.getVisibility());

        tap(activity.hotFlowLayout, 1, activity);
        assertEquals("forest", activity.searchEdit.getText().toString());
        assertEquals(Arrays.asList("Green forest 1", "Green forest 2", "Green forest 3", "Green forest 4",
                "Green forest 5", "Green forest 6", "Green forest 7"), titles(activity.mSearchView));
        assertEquals(View.GONE, activity.mSearchView.emptyView.getVisibility());
    }

    @Test
    public void keywordWithoutMatchEmptiesTheListAndShowsTheEmptyView() throws Exception {
        FindWallpaperActivity activity = open();
        assertEquals(20, activity.mSearchView.albumList.size());
        activity.searchEdit.setText("volcano");
        activity.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleUntil(() -> !activity.mSearchView.loading);
        assertEquals(View.GONE, activity.keywordLayout.getVisibility());
        assertTrue(activity.mSearchView.albumList.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLayout).getVisibility());
    }

    @Test
    public void emptyInputShowsAToastAndNeitherSearchesNorStores() throws Exception {
        FindWallpaperActivity activity = open();
        activity.searchBtn.performClick();
        assertEquals("Please enter keywords", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mSearchView.loading);
        assertEquals(View.VISIBLE, activity.keywordLayout.getVisibility());
        assertNull(recent(activity));
    }

    @Test
    public void recentKeywordsKeepFiveNewestFirstWithoutRepeatsUntilCleared() throws Exception {
        FindWallpaperActivity activity = open();
        for (String keyword : new String[] {"sea", "forest", "sunset", "city", "blue", "night"}) {
            search(activity, keyword);
        }
        assertEquals("night_@_blue_@_city_@_sunset_@_forest", recent(activity));
        search(activity, "city");
        assertEquals("night_@_blue_@_city_@_sunset_@_forest", recent(activity));
        assertEquals(5, activity.mSearchView.albumList.size());

        FindWallpaperActivity again = open();
        assertEquals(Arrays.asList("night", "blue", "city", "sunset", "forest"), tags(again.recentFlowLayout));
        tap(again.recentFlowLayout, 3, again);
        assertEquals(Arrays.asList("Red sunset 1", "Red sunset 2", "Red sunset 3", "Red sunset 4", "Red sunset 5"),
                titles(again.mSearchView));

        again.clearTv.performClick();
        assertEquals("", recent(again));
        assertEquals(0, again.recentFlowLayout.getChildCount());
    }

    @Test
    public void resultsPageByTwentyLoadMoreAppendsUntilTheLastPageAndRefreshStartsOver() throws Exception {
        FindWallpaperActivity activity = open();
        SearchAlbumView view = activity.mSearchView;
        // "t" is in the title or tags of all 25 albums: two pages
        search(activity, "t");
        assertEquals(0, view.currentPage.getNumber());
        assertEquals(20, view.currentPage.getSize());
        assertEquals(20, view.albumList.size());

        view.onLoadMore();
        idleUntil(() -> !view.loading);
        assertEquals(1, view.currentPage.getNumber());
        assertEquals(25, view.albumList.size());
        assertEquals("Blue sea 1", view.albumList.get(0).getTitle());
        assertEquals("City night 5", view.albumList.get(24).getTitle());
        assertFalse(view.recyclerView.isNoMore());

        view.onLoadMore();
        assertFalse(view.loading);
        assertTrue(view.recyclerView.isNoMore());

        view.onRefresh();
        idleUntil(() -> !view.loading);
        assertEquals(0, view.currentPage.getNumber());
        assertEquals(20, view.albumList.size());
        assertEquals("Blue sea 1", view.albumList.get(0).getTitle());
    }
}
