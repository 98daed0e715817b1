/*
 * Checks the image rows of the SetDetailActivity opened by AlbumDetailTest.openLocalAlbum. rowView
 * idles the looper and turns an adapter position into a child index by subtracting the first
 * visible position. icon reads, through Robolectric's shadow, the resource id the button's
 * drawable was created from. The tests cover the favourite button's icon and stored state, and
 * that tapping an image opens ViewPagerActivity on it.
 */
package com.syletia.wallpaper.art.picture.show;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.syletia.wallpaper.art.picture.show.activity.SetDetailActivity;
import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.favorites.FavoritesManager;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ImageListTest extends AppTestBase {

    private static ImageView rowView(SetDetailActivity detail, int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return detail.listView.getChildAt(position - detail.listView.getFirstVisiblePosition()).findViewById(id);
    }

    private static int icon(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteButtonTogglesTheStoredStateAndItsIcon() {
        SetDetailActivity detail = AlbumDetailTest.openLocalAlbum();
        WallpaperImageInfo image = detail.imageInfos.get(0);
        ImageView button = rowView(detail, 0, R.id.favoriteBtn);
        assertEquals(R.drawable.like, icon(button));

        button.performClick();
        assertTrue(FavoritesManager.getInstance(detail).isFavorite(image));
        assertEquals(R.drawable.favorited, icon(button));
        // A freshly opened detail screen also shows the first image as favorited, so the icon
        // follows FavoritesManager's stored state rather than just the view. Row 1 stays
        // unaffected.
        assertEquals(R.drawable.favorited, icon(rowView(AlbumDetailTest.openLocalAlbum(), 0, R.id.favoriteBtn)));
        assertEquals(R.drawable.like, icon(rowView(detail, 1, R.id.favoriteBtn)));

        button.performClick();
        assertFalse(FavoritesManager.getInstance(detail).isFavorite(image));
        assertEquals(R.drawable.like, icon(button));
    }

    @Test
    public void imageTapOpensTheViewerOnThatImage() {
        SetDetailActivity detail = AlbumDetailTest.openLocalAlbum();
        rowView(detail, 1, R.id.imageView).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        WallpaperImageInfo info = (WallpaperImageInfo) intent.getSerializableExtra("imageInfo");
        assertEquals("file:///android_asset/image/local2.png", info.getImageUrl());
        assertEquals(Collections.singletonList("assets://image/local2.png"), intent.getStringArrayListExtra("urls"));
    }
}
