package com.syletia.wallpaper.art.picture.show;

import android.content.Intent;
import android.os.Looper;

import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.activity.SuggestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    @Test
    public void feedbackRowOpensSuggestAndRateRowOpensTheStorePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mineTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.feedbackLayout).performClick();
        assertEquals(SuggestActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.rateAppLayout).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.syletia.wallpaper.art.picture.show", rate.getDataString());
    }
}
