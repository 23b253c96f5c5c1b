/*
 * Tracks the state of a load-more footer row and maps it onto child views of its layout.
 * Subclasses supply the layout id and the ids of the loading, failed and end views. Callers set a
 * status with setLoadMoreStatus, and convert then applies it to a holder: it turns on one child
 * view (none for the default status) and turns the others off. A subclass may leave out the end
 * view by returning id 0, and isLoadEndMoreGone then reports true whatever setLoadMoreEndGone
 * stored.
 */
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 加载更多的状态
 */
public abstract class LoadMoreView {

    /**
     * Starts at STATUS_DEFAULT. Only the four STATUS_ constants have a branch in convert, so any
     * other value leaves the holder's child views as they were.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public static final int STATUS_DEFAULT = 1;//默认状态，就是条目是普通的那种，没有加载更多
    public static final int STATUS_LOADING = 2;//加载中
    public static final int STATUS_FAIL = 3;//加载失败
    public static final int STATUS_END = 4;//加载完成，没有更多数据

    public LoadMoreView() {
    }

    /**
     * 返回页面显示的加载更多的布局
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 加载中的View 所在子布局的Id
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * 加载失败的View 所在子布局的Id
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * 加载完成的View 所在子布局的Id
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * 改变这个加载更多布局的状态
     */
    public void setLoadMoreStatus(int mode) {
        this.mLoadMoreStatus = mode;
    }

    public int getLoadMoreStatus() {
        return this.mLoadMoreStatus;
    }


    /**
     * 加载完成的View是否隐藏，没有该View时总是隐藏
     */
    public final boolean isLoadEndMoreGone() {
        // An id of 0 means the subclass has no end view, so the stored flag is ignored. For
        // example, getLoadEndViewId() returning 0 after setLoadMoreEndGone(false) still gives
        // true.
        if (getLoadEndViewId() == 0) return true;
        return mLoadMoreEndGone;
    }


    /**
     * 进行更新刷新
     *
     * @param holder BaseViewHolder holder
     */
    public void convert(BaseViewHolder holder) {
        // Each branch sets all three child views, so the result does not depend on what a recycled
        // holder showed before. The order of calls within a branch does not change the outcome.
        switch (mLoadMoreStatus) {
            case STATUS_DEFAULT://普通状态，没有数据
                visibleLoadFail(holder, false);
                visibleLoading(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_LOADING://加载中
                visibleLoading(holder, true);
                visibleLoadFail(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_FAIL://加载失败
                visibleLoadFail(holder, true);
                visibleLoading(holder, false);
                visibleLoadEnd(holder, false);
                break;
            case STATUS_END://加载全部完成
                visibleLoadEnd(holder, true);
                visibleLoadFail(holder, false);
                visibleLoading(holder, false);
                break;
        }
    }

    private void visibleLoadEnd(BaseViewHolder holder, boolean visible) {
        // Only the end view may be absent (id 0), so only it is guarded. getLoadFailViewId() and
        // getLoadingViewId() must return real ids.
        int id = getLoadEndViewId();
        if (id != 0) holder.setGone(id, visible);
    }

    /**
     * 加载失败
     *
     * @param holder BaseViewHolder holder
     */
    private void visibleLoadFail(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void visibleLoading(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    /**
     * 设置加载完成的View是否隐藏
     *
     * @param enabled Boolean
     */
    public final void setLoadMoreEndGone(boolean enabled) {
        mLoadMoreEndGone = enabled;
    }
}
