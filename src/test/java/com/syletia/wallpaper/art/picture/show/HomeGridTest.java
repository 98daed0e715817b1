/*
 * Checks the first album grid in the home screen's main pager. Albums load twenty per page and
 * show two per row in SetItemHolder rows, and the adapter adds one footer item. row scrolls to a
 * position and runs the looper for 100 ms so that the holder is laid out. The trimmed-list test
 * shows that the albums are built from grid.images, and onLoadMore is called directly to page
 * through it.
 */
package com.syletia.wallpaper.art.picture.show;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.syletia.wallpaper.art.picture.show.activity.HomeActivity;
import com.syletia.wallpaper.art.picture.show.adapter.SetItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.ui.album.WallpaperAlbumView;
import app.wallpaper.adapter.AlbumAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeGridTest extends AppTestBase {

    static WallpaperAlbumView openGrid(HomeActivity home) {
        return home.mainFragment.pagerAdapter.pageViews.get(0);
    }

    static RecyclerView.ViewHolder row(LRecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position);
    }

    private static void assertRows(LRecyclerView list, int from, int to) {
        for (int r = from; r < to; r++) {
            SetItemHolder holder = (SetItemHolder) row(list, r);
            // Row r shows albums 2r and 2r+1. For example, row 3 shows girl6 and girl7, each with
            // the count "8P".
            assertEquals("girl" + 2 * r, holder.titleTv1.getText().toString());
            assertEquals("8P", holder.countTv1.getText().toString());
            assertEquals("girl" + (2 * r + 1), holder.titleTv2.getText().toString());
            assertEquals("8P", holder.countTv2.getText().toString());
        }
    }

    @Test
    public void homeShowsTwentyAlbumsPerPageTwoPerRowUntilNoMoreAfterTwoHundred() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WallpaperAlbumView grid = openGrid(home);
        LRecyclerView list = grid.recyclerView;
        // The first page of 20 albums gives 10 rows, plus the footer item.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertRows(list, 0, 10);

        // Scrolling far past the end triggers a load, which brings the total to 40 albums: 20 rows
        // plus the footer.
        list.scrollBy(0, 1000000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20 + 1, list.getAdapter().getItemCount());
        assertRows(list, 10, 20);

        // Loading continues until 200 albums are held. The next call finds nothing more and sets
        // the no-more state, and the footer after the 100 rows then reads "no more~".
        while (grid.albums.size() < 200) {
            grid.onLoadMore();
        }
        assertEquals("girl199", grid.albums.get(199).getTitle());
        assertFalse(list.isNoMore());
        grid.onLoadMore();
        assertTrue(list.isNoMore());
        assertEquals(200, grid.albums.size());
        assertEquals("no more~", ((TextView) row(list, 100).itemView).getText().toString());
    }

    @Test
    public void anImageListThatIsNotAMultipleOfTwentyEndsWithAShortPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WallpaperAlbumView grid = openGrid(home);
        // With 25 images, the first load after the initial 20 adds only 5 and does not yet mark
        // the end. The following call adds nothing and sets the no-more state.
        grid.images = new ArrayList<>(grid.images.subList(0, 25));
        grid.onLoadMore();
        assertEquals(25, grid.albums.size());
        assertEquals("girl24", grid.albums.get(24).getTitle());
        assertFalse(grid.recyclerView.isNoMore());
        grid.onLoadMore();
        assertTrue(grid.recyclerView.isNoMore());
        assertEquals(25, grid.albums.size());
    }

    @Test
    public void oddAlbumCountEndsWithAHalfRowWhoseSecondCellIsInvisibleAndIgnoresTaps() {
        Context context = RuntimeEnvironment.getApplication();
        List<WallpaperAlbum> albums = new ArrayList<>();
        for (String title : new String[]{"a", "b", "c"}) {
            WallpaperAlbum album = new WallpaperAlbum();
            album.setTitle(title);
            album.setCover("https://images.example/" + title + ".jpg");
            album.setImageCount(3);
            albums.add(album);
        }
        // Three albums at two per row need two rows, because the count is rounded up.
        AlbumAdapter adapter = new AlbumAdapter(context, albums, false);
        assertEquals(2, adapter.getItemCount());

        // The same holder is bound to row 0, then row 1, then row 0 again. This shows that
        // rebinding restores the second cell's visibility and click listener, which matters
        // because RecyclerView reuses holders.
        SetItemHolder holder = (SetItemHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("b", holder.titleTv2.getText().toString());
        adapter.onBindViewHolder(holder, 1);
        assertEquals("c", holder.titleTv1.getText().toString());
        assertEquals(View.INVISIBLE, holder.layout2.getVisibility());
        assertFalse(holder.layout2.hasOnClickListeners());
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.layout2.getVisibility());
        assertTrue(holder.layout2.hasOnClickListeners());
    }
}
