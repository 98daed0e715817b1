package com.syletia.wallpaper.art.picture.show;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.favorites.FavoritesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewerTest extends AppTestBase {

    private final Context context = RuntimeEnvironment.getApplication();

    // Image 1047 of data.json: a red 64x96 JPEG.
    private static WallpaperImageInfo redImage() {
        WallpaperImageInfo info = new WallpaperImageInfo();
        info.setId(1047L);
        info.setAlbumId(16L);
        info.setImageUrl(server.baseUrl().replaceFirst("api/$", "images/red.jpg"));
        return info;
    }

    private static ViewPagerActivity open(WallpaperImageInfo info) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerActivity.launch(from, info, true);
        return Robolectric.buildActivity(ViewPagerActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static int icon(ViewPagerActivity viewer) {
        return shadowOf(viewer.favoriteButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launchLogsTheViewAndTheViewerShowsTheImageFromTheApi() throws Exception {
        int views = server.viewCount(1047);
        ViewPagerActivity viewer = open(redImage());
        assertEquals(View.GONE, viewer.albumButton.getVisibility());
        idleUntil(() -> viewer.currentBitmap != null && server.viewCount(1047) > views);
        assertEquals(views + 1, server.viewCount(1047));
        assertEquals(View.GONE, viewer.loadingView.getVisibility());
        assertEquals(View.VISIBLE, viewer.wallpaperButton.getVisibility());
        assertEquals(View.GONE, viewer.pageLabel.getVisibility());
        assertEquals(64, viewer.currentBitmap.getWidth());
        assertEquals(96, viewer.currentBitmap.getHeight());
        int pixel = viewer.currentBitmap.getPixel(32, 48);
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60);
        assertSame(viewer.currentBitmap, ((BitmapDrawable) viewer.pageViews.get(0).getDrawable()).getBitmap());
    }

    // Taps Save and checks that the toast comes and one JPEG of that size is in DCIM.
    private static void assertSaves(ViewPagerActivity viewer, int width, int height) throws Exception {
        viewer.downButton.performClick();
        idleUntil(() -> "saved to phone".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("saved to phone", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertEquals(width, bounds.outWidth);
        assertEquals(height, bounds.outHeight);
    }

    @Test
    public void saveWritesTheLoadedImageAsJpegIntoDcim() throws Exception {
        ViewPagerActivity viewer = open(redImage());
        idleUntil(() -> viewer.currentBitmap != null);
        assertSaves(viewer, 64, 96);
    }

    @Test
    public void saveAfterRotateWritesTheRotatedImage() throws Exception {
        ViewPagerActivity viewer = open(redImage());
        idleUntil(() -> viewer.currentBitmap != null);
        viewer.rotateButton.performClick();
        assertSaves(viewer, 96, 64);
    }

    @Test
    public void aLocalCopyOpensFromDiskAndIsReadyForRotateAndWallpaper() throws Exception {
        File copy = new File(context.getFilesDir(), "red.jpg");
        Files.copy(Paths.get("stubs/api-server/wallpaper/api/images/red.jpg"), copy.toPath());
        WallpaperImageInfo info = redImage();
        info.setLocalUri(copy.getAbsolutePath());
        ViewPagerActivity viewer = open(info);
        idleUntil(() -> viewer.currentBitmap != null);
        assertEquals(64, viewer.currentBitmap.getWidth());
        assertEquals(View.GONE, viewer.loadingView.getVisibility());
        assertEquals(View.VISIBLE, viewer.wallpaperButton.getVisibility());
    }

    @Test
    public void saveOfALocalCopyThatCannotBeReadSaysItFailed() throws Exception {
        WallpaperImageInfo info = redImage();
        info.setLocalUri(new File(context.getFilesDir(), "gone.jpg").getAbsolutePath());
        ViewPagerActivity viewer = open(info);
        idleUntil(() -> "load fail！".equals(viewer.loadingText.getText().toString()));
        viewer.downButton.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("save fail！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .listFiles((dir, name) -> name.endsWith(".jpg")).length);
    }

    @Test
    public void rotateTurnsTheLoadedImageAndSetWallpaperPutsItOnTheHomeScreenAndCloses() throws Exception {
        ViewPagerActivity viewer = open(redImage());
        idleUntil(() -> viewer.currentBitmap != null);
        viewer.rotateButton.performClick();
        Bitmap rotated = viewer.currentBitmap;
        assertEquals(96, rotated.getWidth());
        assertEquals(64, rotated.getHeight());
        assertSame(rotated, ((BitmapDrawable) viewer.pageViews.get(0).getDrawable()).getBitmap());

        viewer.wallpaperButton.performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertTrue(rotated.sameAs(wallpaper));
        assertTrue(viewer.isFinishing());
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouriteButtonTogglesTheStoredStateAndIconWhichTheNextViewerStartsWith() {
        WallpaperImageInfo info = redImage();
        ViewPagerActivity viewer = open(info);
        assertEquals(R.drawable.like, icon(viewer));
        viewer.favoriteButton.performClick();
        assertTrue(FavoritesManager.getInstance(context).isFavorite(info));
        assertEquals(R.drawable.favorited, icon(viewer));

        ViewPagerActivity again = open(info);
        assertEquals(R.drawable.favorited, icon(again));
        again.favoriteButton.performClick();
        assertFalse(FavoritesManager.getInstance(context).isFavorite(info));
        assertEquals(R.drawable.like, icon(again));
    }
}
