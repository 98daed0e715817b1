/*
 * Checks ApiManager's calls against the local ApiServer that AppTestBase starts on 127.0.0.1. Each
 * call gets a Result subscriber that records the last value and any error, and sets done when the
 * call completes or fails. await runs the main looper through idleUntil until done is set, fails
 * the test if an error arrived, and returns the value. This lets a test fire several requests
 * first and then collect the answers in turn. The tests cover lists, album paging and search,
 * lookups by id, the counting log calls, feedback, error toasts and a refused connection.
 */
package com.syletia.wallpaper.art.picture.show;

import android.content.Context;

import com.google.gson.JsonObject;
import com.syletia.wallpaper.art.picture.show.api.ApiHandleUtil;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;
import com.syletia.wallpaper.art.picture.show.api.Page;
import com.syletia.wallpaper.art.picture.show.entity.Feedback;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperCategory;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ApiManagerTest extends AppTestBase {

    /**
     * Keeps only the latest onNext value. Because both onError and onCompleted set done, waiting
     * stops on either outcome, and error stays null after a success.
     */
    private static class Result<T> extends Subscriber<T> {
        T value;
        Throwable error;
        boolean done;

        @Override
        public void onNext(T value) {
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            // Without setting done here as well, a failed call would make idleUntil spin to its
            // full limit before the test could inspect error.
            done = true;
        }

        @Override
        public void onCompleted() {
            done = true;
        }
    }

    /**
     * AppTestBase clears ApiManager's instance field before each test, so the first call here in a
     * test builds a new ApiManager after that test's system properties are set.
     */
    private static ApiManager api() {
        return ApiManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * If no answer arrives within idleUntil's bound of 400 rounds of 10 ms, done stays false and
     * error null. The method then returns a null value, so the caller's assertion fails instead of
     * the test hanging.
     */
    private static <T> T await(Result<T> result) throws InterruptedException {
        idleUntil(() -> result.done);
        assertNull(result.error);
        return result.value;
    }

    private static List<String> titles(Page<WallpaperAlbum> page) {
        List<String> titles = new ArrayList<>();
        for (WallpaperAlbum album : page.getContent()) {
            titles.add(album.getTitle());
        }
        return titles;
    }

    @Test
    public void topicsCategoriesAndHotKeywordsComeFromTheApi() throws Exception {
        Result<List<HomeTopic>> topics = new Result<>();
        Result<List<WallpaperCategory>> categories = new Result<>();
        Result<List<String>> keywords = new Result<>();
        // All three requests are sent before any await, so they are in flight together. The
        // assertions index the server's fixed data: the second topic is "Colour" with type 2, and
        // the third category has id 3.
        api().getHomeTopics(topics);
        api().getCategories(categories);
        api().getHotKeywords(0, keywords);

        assertEquals(2, await(topics).size());
        assertEquals("Colour", topics.value.get(1).getTitle());
        assertEquals(2, topics.value.get(1).getType());
        assertEquals(4, await(categories).size());
        assertEquals(3L, (long) categories.value.get(2).getId());
        assertEquals("Sunset", categories.value.get(2).getTitle());
        assertEquals(Arrays.asList("sea", "forest", "sunset", "city", "blue", "night"), await(keywords));
    }

    @Test
    public void albumsPageByNumberSizeAndTypeAndSearchMatchesTheKeyword() throws Exception {
        Result<Page<WallpaperAlbum>> first = new Result<>();
        Result<Page<WallpaperAlbum>> last = new Result<>();
        Result<Page<WallpaperAlbum>> typed = new Result<>();
        Result<Page<WallpaperAlbum>> found = new Result<>();
        // Pages are zero-based. With 25 albums and a size of 20, page 0 holds 20 albums and is not
        // the last page, while page 1 holds the remaining 5 and is the last.
        api().getAlbums(0, 20, null, first);
        api().getAlbums(1, 20, null, last);
        // Page 1 with a size of 3 covers the fourth to sixth albums of type 2. Four total pages
        // means 10 to 12 albums match that type.
        api().getAlbums(1, 3, 2, typed);
        api().searchAlbums(0, 20, "night", found);

        assertEquals(25, await(first).getTotalElements());
        assertEquals(20, first.value.getContent().size());
        assertFalse(first.value.isLastPage());
        assertEquals(Arrays.asList("City night 1", "City night 2", "City night 3", "City night 4", "City night 5"),
                titles(await(last)));
        assertTrue(last.value.isLastPage());
        assertEquals(Arrays.asList("Red sunset 4", "Red sunset 5", "City night 1"), titles(await(typed)));
        assertEquals(4, typed.value.getTotalPages());
        // The search for "night" returns exactly the five City night albums that also fill the
        // last unfiltered page.
        assertEquals(titles(last.value), titles(await(found)));
    }

    @Test
    public void albumAndItsImagesAreFoundById() throws Exception {
        Result<WallpaperAlbum> album = new Result<>();
        Result<List<WallpaperImageInfo>> images = new Result<>();
        api().getAlbumById(2L, album);
        api().getImagesByAlbumId(2L, images);

        assertEquals("Blue sea 2", await(album).getTitle());
        // The server builds cover URLs under its images path, so the "api/" ending of the base URL
        // becomes "images/blue.jpg".
        assertEquals(server.baseUrl().replace("api/", "images/blue.jpg"), album.value.getCover());
        List<Long> ids = new ArrayList<>();
        for (WallpaperImageInfo image : await(images)) {
            assertEquals(2L, (long) image.getAlbumId());
            ids.add(image.getId());
        }
        // Album 2 owns images 1004 to 1007, and each of them carries albumId 2.
        assertEquals(Arrays.asList(1004L, 1005L, 1006L, 1007L), ids);
    }

    @Test
    public void logsCountOnTheServerAndFeedbackIsPosted() throws Exception {
        // The server is static and shared across tests, so image 1003 may already carry counts
        // from earlier tests. The counts are therefore read first, and each one is expected to
        // grow by exactly one.
        int views = server.viewCount(1003);
        int likes = server.likeCount(1003);
        int downloads = server.downloadCount(1003);
        int papers = server.setPaperCount(1003);
        List<Result<String>> answers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            answers.add(new Result<>());
        }
        api().logView(1003, answers.get(0));
        api().logLike(1003, answers.get(1));
        api().logDownload(1003, answers.get(2));
        api().logSetpaper(1003, answers.get(3));
        Feedback feedback = new Feedback();
        feedback.setContent("More sunsets please");
        feedback.setApp("wallpaper");
        api().feedback(feedback, answers.get(4));

        for (Result<String> answer : answers) {
            // Each of the four log calls and the feedback call answers with the plain string "ok".
            assertEquals("ok", await(answer));
        }
        assertEquals(views + 1, server.viewCount(1003));
        assertEquals(likes + 1, server.likeCount(1003));
        assertEquals(downloads + 1, server.downloadCount(1003));
        assertEquals(papers + 1, server.setPaperCount(1003));
        List<JsonObject> posted = server.feedbacks();
        // The newest feedback is the last entry, because the server keeps every post from earlier
        // tests.
        assertEquals("More sunsets please", posted.get(posted.size() - 1).get("content").getAsString());
        assertEquals("wallpaper", posted.get(posted.size() - 1).get("app").getAsString());
    }

    @Test
    public void onlyAnHttpErrorWithAJsonBodyIsToastedWithItsMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Result<WallpaperAlbum> missing = new Result<>();
        api().getAlbumById(999L, missing);
        // Album 999 does not exist, so the call fails with an HttpException whose JSON body
        // carries the message "Album not found", which is then toasted.
        idleUntil(() -> missing.done);
        assertTrue(missing.error instanceof HttpException);
        ApiHandleUtil.httpException(missing.error, context, true);
        assertEquals("Album not found", ShadowToast.getTextOfLatestToast());

        // Neither a 404 with an HTML body nor a plain IOException produces a toast, so the toast
        // count stays at the single one from the JSON error.
        ApiHandleUtil.httpException(new HttpException(Response.error(404,
                ResponseBody.create(MediaType.parse("text/html"), "<h1>Not found</h1>"))), context, true);
        ApiHandleUtil.httpException(new IOException("offline"), context, true);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aFailedConnectionReachesTheSubscriberAsItsIOException() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket at once leaves nothing
        // listening there, so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The property is set before this test's first api() call, which creates the ApiManager.
        // AppTestBase sets the property back before the next test.
        System.setProperty("wallpaper.api", "http://127.0.0.1:" + port + "/api/");
        Result<List<String>> keywords = new Result<>();
        api().getHotKeywords(0, keywords);
        idleUntil(() -> keywords.done);
        // The error's text is passed as the assertion message, so a failure shows what actually
        // arrived.
        assertTrue(String.valueOf(keywords.error), keywords.error instanceof IOException);
    }
}
