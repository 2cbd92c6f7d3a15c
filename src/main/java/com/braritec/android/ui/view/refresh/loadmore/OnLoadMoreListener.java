package com.braritec.android.ui.view.refresh.loadmore;

/**
 * Called by PtrFrameLayout when its list has been scrolled to the end while load-more is enabled.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
