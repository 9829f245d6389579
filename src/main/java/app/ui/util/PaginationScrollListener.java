/*
 * Asks for the next page when a RecyclerView that is scrolling downward reaches its end. Paging
 * state is left to subclasses through isLastPage, isLoading and loadMoreItems.
 */
package app.ui.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        String str = "onScrolled() called with: recyclerView = " + recyclerView + ", dx = " + dx + ", dy = " + dy;

        // Upward scrolls and zero-delta callbacks never trigger a load.
        if (dy <= 0) return;

        if (isLastPage()) {
            return;
        }

        // Subclasses need to set their loading flag within loadMoreItems; otherwise later scroll
        // events can request the same page again.
        if (isLoading()) {
            return;
        }

        // If Horizontal View better to check canScrollHorizontally()
        if (!recyclerView.canScrollVertically(130)) {
            // Loads only when the list cannot scroll any further downward, that is, when its end
            // has been reached.
            loadMoreItems();
        }
    }

    public abstract void loadMoreItems();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();

}
