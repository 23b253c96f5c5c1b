package com.chad.library.a.a.i;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 加载更多的状态
 */
public abstract class a_2 {

    /**
     * Starts in STATUS_DEFAULT, so nothing is shown until a mode is set.
     */
    private int a = STATUS_DEFAULT;
    /**
     * Defaults to false, so the end view shows when an end id exists.
     */
    private boolean b = false;

    public static final int STATUS_DEFAULT = 1;//默认状态，就是条目是普通的那种，没有加载更多
    public static final int STATUS_LOADING = 2;//加载中
    public static final int STATUS_FAIL = 3;//加载失败
    public static final int STATUS_END = 4;//加载完成，没有更多数据

    public a_2() {
    }

    /**
     * 返回页面显示的加载更多的布局
     */
    @LayoutRes
    public abstract int a();

    /**
     * 加载中的View 所在子布局的Id
     */
    @IdRes
    protected abstract int e();

    /**
     * 加载失败的View 所在子布局的Id
     */
    @IdRes
    protected abstract int c();

    /**
     * 加载完成的View 所在子布局的Id
     */
    @IdRes
    protected abstract int b();

    /**
     * 改变这个加载更多布局的状态
     */
    public void a(int mode) {
        this.a = mode;
    }

    public int d() {
        return this.a;
    }


    /**
     * 加载完成的View是否隐藏，没有该View时总是隐藏
     */
    public final boolean f() {
        // An id of 0 means there is no end view, so it always counts as hidden.
        if (b() == 0) return true;
        return b;
    }


    /**
     * 进行更新刷新
     *
     * @param holder BaseViewHolder holder
     */
    public void a(BaseViewHolder holder) {
        // Every case sets all three views. A recycled holder never keeps a view from its last
        // state, and at most one is visible.
        switch (a) {
            case STATUS_DEFAULT://普通状态，没有数据
                b(holder, false);
                c(holder, false);
                a(holder, false);
                break;
            case STATUS_LOADING://加载中
                c(holder, true);
                b(holder, false);
                a(holder, false);
                break;
            case STATUS_FAIL://加载失败
                b(holder, true);
                c(holder, false);
                a(holder, false);
                break;
            case STATUS_END://加载全部完成
                a(holder, true);
                b(holder, false);
                c(holder, false);
                break;
        }
    }

    private void a(BaseViewHolder holder, boolean visible) {
        // Only the end view may be absent (id 0), so only it is guarded. c() and e() must return
        // real ids.
        int id = b();
        if (id != 0) holder.setGone(id, visible);
    }

    /**
     * 加载失败
     *
     * @param holder BaseViewHolder holder
     */
    private void b(BaseViewHolder holder, boolean visible) {
        holder.setGone(c(), visible);
    }

    private void c(BaseViewHolder holder, boolean visible) {
        holder.setGone(e(), visible);
    }

    /**
     * 设置加载完成的View是否隐藏
     *
     * @param enabled Boolean
     */
    public final void a(boolean enabled) {
        b = enabled;
    }
}
