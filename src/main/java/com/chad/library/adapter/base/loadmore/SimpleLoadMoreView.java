package com.chad.library.adapter.base.loadmore;

import com.chad.library.R;

/**
 * Default load-more layout. Its end id is nonzero, so isLoadEndMoreGone() follows the flag set through setLoadMoreEndGone(boolean).
 */
public final class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
