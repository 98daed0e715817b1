// Stand-in for the LRecyclerView library's pull-to-refresh callback (com.github.jdsjlzx:LRecyclerView is not served).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
