package com.garriro.iceriver.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when a list scrolls down to its last row.
 * It waits for the item count to grow before it asks for another page, and starts over when the
 * list gets a new adapter.
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;
    private int previousTotal;
    private boolean loading = true;
    private int currentPage = 1;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (recyclerView.getAdapter() != adapter) {
            // a refresh set a new adapter: paging starts over
            adapter = recyclerView.getAdapter();
            previousTotal = 0;
            loading = true;
            currentPage = 1;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && lastVisible >= totalItemCount - 1) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
