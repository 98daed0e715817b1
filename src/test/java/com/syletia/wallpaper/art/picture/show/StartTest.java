package com.syletia.wallpaper.art.picture.show;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.LaunchActivity;

import app.crypto.request.TextDecoder;
import app.crypto.store.PreferenceStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashLeadsToHomeWhoseCoverHidesHalfASecondAfterATap() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        home.pageLayout.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, home.pageLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, home.pageLayout.getVisibility());
    }

    @Test
    public void tapOnSplashOpensHomeOnce() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        launch.findViewById(R.id.launchLayout).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void applicationAttachesStoreXomAndWritesTheFlagFalse() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceStore store = PreferenceStore.getInstance();
        assertEquals(context.getPackageName(), store.lastKey);
        assertSame(context.getSharedPreferences("xom", Context.MODE_PRIVATE), store.store.preferences);
        assertTrue(store.store.preferences.contains(TextDecoder.textThree()));
        assertFalse(store.store.preferences.getBoolean(TextDecoder.textThree(), true));
        assertFalse(store.checkReady());
        assertTrue(store.pageController != null);
    }
}
