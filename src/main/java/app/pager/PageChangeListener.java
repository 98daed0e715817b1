/*
 * Forwards page selection in the home ViewPager to the fragment's pager adapter, so that a topic
 * page is prepared when it becomes selected.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import com.syletia.wallpaper.art.picture.show.fragment.MainFragment;

/**
 * Prepares the topic page that the home pager shows.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainFragment fragment;

    public PageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scroll progress is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Called when a new page becomes selected; position is that page's zero-based index.
        fragment.pagerAdapter.initPage(position);
    }

    /**
     * Scroll-state changes are not used.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
