package com.syletia.wallpaper.art.picture.show;

import android.os.Looper;

import com.syletia.wallpaper.art.picture.show.api.ApiManager;

import app.favorites.FavoritesManager;
import app.favorites.ImageDisplayHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import wallpaper.api.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Points the app at the API stand-in and its image host on 127.0.0.1 and gives each test the app's singletons anew, as
 * a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Started once per sandbox and kept for every test in it. Counts and feedbacks on it carry
     * over between tests.
     */
    protected static ApiServer server;

    @Before
    public void startApi() throws Exception {
        if (server == null) {
            server = new ApiServer();
            server.start();
        }
        // Each Robolectric sandbox has its own server, and the property is one for the whole JVM.
        System.setProperty("wallpaper.api", server.baseUrl());
        System.setProperty("wallpaper.images", server.imagesUrl());
        // Cleared so the next getInstance builds the singleton with this test's properties and
        // application.
        reset(ApiManager.class, "instance");
        reset(FavoritesManager.class, "instance");
        ImageDisplayHelper.instance = null;
        // ButterKnife turns clicks off until the looper runs; a test may end before that.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Sets a static field to null, private ones included. A wrong name throws
     * NoSuchFieldException.
     */
    private static void reset(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    // Runs the main looper until the condition holds: answers come from the network threads.
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of 10 ms, about 4 s. It then returns without failing and leaves the
        // verdict to the caller's assertions.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Runs whatever was posted in the round where the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
