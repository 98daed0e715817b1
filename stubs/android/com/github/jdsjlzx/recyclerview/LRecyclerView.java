// Stand-in for com.github.jdsjlzx LRecyclerView (the library is not served): a RecyclerView that asks for
// more when scrolled to the end, refreshes on a pull down at the top, and shows a one-line footer
// (through LRecyclerViewAdapter) with the loading or no-more hint.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private boolean loading;
    private boolean noMore;
    private String loadingHint = "";
    private String noMoreHint = "";
    private int hintColor = Color.DKGRAY;
    private int backgroundColor = Color.TRANSPARENT;

    // Pull-to-refresh: the y where the gesture began, and whether it already refreshed
    private float downY;
    private boolean pulled;

    public LRecyclerView(Context context) {
        super(context);
        init();
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a real scroll down asks for more, not the (0, 0) call after a layout
                if (dy > 0) {
                    loadMoreAtEnd();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A drag that ends at the bottom asks again, e.g. after a failed page
                if (newState == SCROLL_STATE_IDLE) {
                    loadMoreAtEnd();
                }
            }
        });
    }

    private void loadMoreAtEnd() {
        if (!canScrollVertically(1) && !loading && !noMore && loadMoreListener != null) {
            loading = true;
            updateFooter();
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Watched here rather than in onTouchEvent, so a pull over a clickable row counts too
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float threshold = 64 * getResources().getDisplayMetrics().density;
                if (!pulled && !canScrollVertically(-1) && event.getY() - downY > threshold && refreshListener != null) {
                    pulled = true;
                    // A refresh starts the list over, so an earlier "no more" no longer holds
                    noMore = false;
                    updateFooter();
                    refreshListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    // Colours are resource ids; the footer is only text, so the indicator colour has nothing to paint
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        this.hintColor = ContextCompat.getColor(getContext(), hintColor);
        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        updateFooter();
    }

    // No caller reports a network error, so that hint is never shown
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        this.loadingHint = loading;
        this.noMoreHint = noMore;
        updateFooter();
    }

    // A page arrived (or failed): the footer stops showing "loading" and more may be asked for
    public void refreshComplete(int pageSize) {
        loading = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        updateFooter();
    }

    public boolean isNoMore() {
        return noMore;
    }

    // Shows the current state in a footer row (called by LRecyclerViewAdapter when it binds one)
    void bindFooter(TextView footer) {
        footer.setText(noMore ? noMoreHint : loading ? loadingHint : "");
        footer.setTextColor(hintColor);
        footer.setBackgroundColor(backgroundColor);
    }

    private void updateFooter() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildViewHolder(child).getItemViewType() == LRecyclerViewAdapter.TYPE_FOOTER) {
                bindFooter((TextView) child);
            }
        }
    }
}
