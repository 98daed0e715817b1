/*
 * Robolectric tests of the album detail screen. The start helper builds SetDetailActivity from an
 * intent in touch mode and drains the main looper so that work posted during setup has run. urls
 * collects the loaded image URLs and checks that their count matches the list view's, and
 * shownFirst reads the URL at the first visible position. The tests cover opening from a home grid
 * cell, opening after a second grid page has loaded, loading an album by id, a local asset album,
 * and an unknown id that surfaces an error toast.
 */
package com.syletia.wallpaper.art.picture.show;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.SetDetailActivity;
import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.adapter.SetItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.ui.album.WallpaperAlbumView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AlbumDetailTest extends AppTestBase {

    /**
     * Touch mode is set before the activity is built so its views start in touch mode; idling the
     * looper afterwards lets handler posts from onCreate finish before any assertion.
     */
    static SetDetailActivity start(Intent intent) {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        SetDetailActivity detail = Robolectric.buildActivity(SetDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    static SetDetailActivity openLocalAlbum() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WallpaperAlbum album = new WallpaperAlbum();
        album.setCover("file:///android_asset/image/local1.png");
        // launch is given the string "2", and the assertion below shows that it reaches the intent
        // as the int extra net with value 2.
        SetDetailActivity.launch(host, album, 0, "2", null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("net", 0));
        return start(intent);
    }

    private static List<String> urls(SetDetailActivity detail) {
        List<String> urls = new ArrayList<>();
        for (WallpaperImageInfo info : detail.imageInfos) {
            urls.add(info.getImageUrl());
        }
        // Checks that the list view has exactly as many rows as imageInfos, so the order checks on
        // URLs match what is displayed.
        assertEquals(urls.size(), detail.listView.getCount());
        return urls;
    }

    private static String shownFirst(SetDetailActivity detail) {
        return detail.imageInfos.get(detail.listView.getFirstVisiblePosition()).getImageUrl();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumCellTapOpensTheBatchUrlsPositionedAtThatCellWhoseImageTheViewerLoads() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WallpaperAlbumView grid = HomeGridTest.openGrid(home);
        SetItemHolder row = (SetItemHolder) HomeGridTest.row(grid.recyclerView, 3);
        row.layout1.performClick();
        Intent left = shadowOf(home).getNextStartedActivity();
        row.layout2.performClick();
        Intent right = shadowOf(home).getNextStartedActivity();

        // The right cell's intent carries the first 20 grid images and index 3; the opened list
        // starts at 10008.jpg, while the left cell of the same row starts one earlier, at
        // 10007.jpg.
        assertEquals(SetDetailActivity.class.getName(), right.getComponent().getClassName());
        assertEquals(grid.images.subList(0, 20), right.getStringArrayListExtra("array"));
        assertEquals(3, right.getIntExtra("index", -1));
        SetDetailActivity detail = start(right);
        assertEquals(grid.images.subList(0, 20), urls(detail));
        assertEquals(server.imagesUrl() + "10008.jpg", shownFirst(detail));
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
        assertEquals(server.imagesUrl() + "10007.jpg", shownFirst(start(left)));

        // The image host stand-in answers id 10008 with red.jpg (10008 modulo its six images is 0).
        detail.listView.getChildAt(0).findViewById(R.id.imageView).performClick();
        ViewPagerActivity viewer = Robolectric.buildActivity(ViewPagerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // The viewer sets its bitmap later rather than during setup, so the test waits until
        // currentBitmap is set before sampling it.
        idleUntil(() -> viewer.currentBitmap != null);
        int pixel = viewer.currentBitmap.getPixel(0, 0);
        // The top-left pixel must be strongly red, with red above 200 and green and blue below 60,
        // which allows for the small colour shifts of JPEG decoding.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
    }

    @Test
    public void afterALoadMoreAFirstPageCellTapOpensAtThatAlbumsCover() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WallpaperAlbumView grid = HomeGridTest.openGrid(home);
        // Loading one more page before the tap makes the intent carry 40 images instead of 20, as
        // the subList(0, 40) check below requires.
        grid.onLoadMore();
        ((SetItemHolder) HomeGridTest.row(grid.recyclerView, 4)).layout2.performClick();
        SetDetailActivity detail = start(shadowOf(home).getNextStartedActivity());
        assertEquals(grid.images.subList(0, 40), urls(detail));
        // Row 4's right cell opens at 10010, two past row 3's right cell at 10008 in the first
        // test, since each row holds two cells.
        assertEquals(server.imagesUrl() + "10010.jpg", shownFirst(detail));
    }

    @Test
    public void albumIdLoadsTheAlbumAndThenItsImagesFromTheApi() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDetailActivity.class).putExtra("albumId", 2L);
        SetDetailActivity detail = start(intent);
        // The album and its images are loaded after setup, so the test waits until at least one
        // image has arrived.
        idleUntil(() -> detail.imageInfos.size() > 0);
        assertEquals("Blue sea 2", detail.album.getTitle());
        List<Long> ids = new ArrayList<>();
        for (WallpaperImageInfo info : detail.imageInfos) {
            ids.add(info.getId());
        }
        // Album 2 must yield ids 1004 to 1007 in exactly this order.
        assertEquals(Arrays.asList(1004L, 1005L, 1006L, 1007L), ids);
        assertEquals(4, urls(detail).size());
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
        assertEquals(View.GONE, detail.noDataLayout.getVisibility());
        // No toast at all means that neither load reported an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void localAlbumListsTheBundledAssetImages() {
        SetDetailActivity detail = openLocalAlbum();
        assertEquals(Arrays.asList("file:///android_asset/image/local1.png", "file:///android_asset/image/local2.png",
                "file:///android_asset/image/local3.png"), urls(detail));
        assertEquals("assets://image/local3.png", detail.imageInfos.get(2).getLocalUri());
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
    }

    @Test
    public void unknownAlbumIdShowsTheErrorBodyMessageAsAToast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetDetailActivity.class).putExtra("albumId", 999L);
        SetDetailActivity detail = start(intent);
        // The toast appears only after the load fails, so the test waits for it; the expected text
        // is the message from the error response body.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Album not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.loadingLayout.getVisibility());
        // After the error the list stays empty and the loading view is hidden rather than left
        // showing.
        assertEquals(0, detail.listView.getCount());
    }
}
