/*
 * Submits text through SuggestActivity. submit starts the activity, fills editText and taps the
 * submit button. The tests then check the loading overlay, the latest toast, whether the screen
 * finishes, and the feedback list the local server recorded. Because the server keeps feedback
 * across tests, each test counts the entries first and compares against that count.
 */
package com.syletia.wallpaper.art.picture.show;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.syletia.wallpaper.art.picture.show.activity.SuggestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTestBase {

    private static SuggestActivity submit(String text) {
        SuggestActivity suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
        suggest.editText.setText(text);
        suggest.findViewById(R.id.submitBtn).performClick();
        return suggest;
    }

    @Test
    public void textIsPostedWithAppAndVersionAndTheScreenClosesWithThanks() throws Exception {
        int before = server.feedbacks().size();
        SuggestActivity suggest = submit("More blue seas");
        assertEquals(View.VISIBLE, suggest.loadingLayout.getVisibility());
        idleUntil(suggest::isFinishing);

        List<JsonObject> sent = server.feedbacks();
        assertEquals(before + 1, sent.size());
        JsonObject feedback = sent.get(before);
        assertEquals("More blue seas", feedback.get("content").getAsString());
        assertEquals("com.syletia.wallpaper.art.picture.show", feedback.get("app").getAsString());
        // The app id and the version "1" are added by the app, not taken from the typed text.
        assertEquals("1", feedback.get("appVersion").getAsString());
        assertEquals("Thank you for your proposal", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, suggest.loadingLayout.getVisibility());
    }

    @Test
    public void emptyTextAsksForAProposalAndPostsNothing() throws Exception {
        int before = server.feedbacks().size();
        SuggestActivity suggest = submit("");
        assertEquals("Please write your proposal", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, suggest.loadingLayout.getVisibility());
        // Sleeping and then idling gives any stray network answer time to arrive before the test
        // asserts that nothing was posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.feedbacks().size());
        assertFalse(suggest.isFinishing());
    }

    @Test
    public void aRejectedPostShowsTheServersMessageAndKeepsTheTextForAnotherTry() throws Exception {
        String api = System.getProperty("wallpaper.api");
        // Appending "missing/" to the base sends the post to a path the server rejects with a
        // message starting "No such path". The finally block restores the property because it is
        // shared by the whole JVM.
        System.setProperty("wallpaper.api", api + "missing/");
        try {
            SuggestActivity suggest = submit("More blue seas");
            idleUntil(() -> suggest.loadingLayout.getVisibility() == View.GONE);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No such path"));
            assertFalse(suggest.isFinishing());
            assertEquals("More blue seas", suggest.editText.getText().toString());
        } finally {
            System.setProperty("wallpaper.api", api);
        }
    }
}
