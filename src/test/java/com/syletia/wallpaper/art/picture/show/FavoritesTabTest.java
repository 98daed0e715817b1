/*
 * Drives HomeActivity's favourites tab using images put into FavoritesManager directly. image
 * builds a WallpaperImageInfo whose URL points at the local server's images path. openLikeTab taps
 * the tab and runs the looper for 100 ms so the fragment's list exists. row lets layout settle
 * before fetching a holder. openedImage taps a cell and reads back the imageInfo extra from the
 * ViewPagerActivity intent it started.
 */
package com.syletia.wallpaper.art.picture.show;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.adapter.LikeItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;
import com.syletia.wallpaper.art.picture.show.view.LikeListView;

import app.favorites.FavoritesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTabTest extends AppTestBase {

    private static WallpaperImageInfo image(long id, String name) {
        WallpaperImageInfo info = new WallpaperImageInfo();
        info.setId(id);
        // The "$" anchor replaces only the trailing "api/" segment, so ".../api/" becomes
        // ".../images/red.jpg".
        info.setImageUrl(server.baseUrl().replaceFirst("api/$", "images/" + name + ".jpg"));
        return info;
    }

    private static LikeListView openLikeTab(HomeActivity home) {
        home.likeTab.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home.likeFragment.listView;
    }

    private static LikeItemHolder row(LikeListView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (LikeItemHolder) list.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static String openedImage(HomeActivity home, View image) {
        image.performClick();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each tap's intent
        // is read exactly once.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        return ((WallpaperImageInfo) intent.getSerializableExtra("imageInfo")).getImageUrl();
    }

    @Test
    public void favouritesShowTwoPerRowAndATapOpensTheViewerWithThatImage() throws Exception {
        WallpaperImageInfo red = image(1047, "red");
        WallpaperImageInfo blue = image(1002, "blue");
        WallpaperImageInfo green = image(1001, "green");
        FavoritesManager favorites = FavoritesManager.getInstance(RuntimeEnvironment.getApplication());
        // The three images are favourited in the order red, blue, green, and the list keeps that
        // order. Row 0 therefore holds red and blue, row 1 holds green with its second cell
        // INVISIBLE, and there is no third row.
        favorites.toggleFavorite(red);
        favorites.toggleFavorite(blue);
        favorites.toggleFavorite(green);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LikeListView list = openLikeTab(home);

        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(View.VISIBLE, row(list, 0).imageView2.getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).imageView2.getVisibility());
        assertFalse(list.recyclerView.findViewHolderForAdapterPosition(2) instanceof LikeItemHolder);
        assertEquals(red.getImageUrl(), openedImage(home, row(list, 0).imageView1));
        assertEquals(blue.getImageUrl(), openedImage(home, row(list, 0).imageView2));
        assertEquals(green.getImageUrl(), openedImage(home, row(list, 1).imageView1));
    }

    @Test
    public void aFavouriteAddedWhileAnotherScreenWasInFrontShowsWhenHomeResumes() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        LikeListView list = openLikeTab(home);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());

        // The favourite is added while the home screen is paused. The assertions after resume show
        // that the list refreshes on resume: the empty view is gone and the new image fills row 0.
        controller.pause();
        WallpaperImageInfo blue = image(1002, "blue");
        FavoritesManager.getInstance(RuntimeEnvironment.getApplication()).toggleFavorite(blue);
        controller.resume();

        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).imageView2.getVisibility());
        assertEquals(blue.getImageUrl(), openedImage(home, row(list, 0).imageView1));
    }
}
