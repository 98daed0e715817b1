// Stand-in for the LRecyclerView library's load-more callback (com.github.jdsjlzx:LRecyclerView is not served).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
