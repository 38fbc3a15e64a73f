/*
 * Holds the load-more footer's current status and, in convert, turns it into show/hide flags for
 * the footer's loading, failure and end views, with at most one flagged visible. Subclasses supply
 * the layout and the three view ids. An end-view id of 0 means the footer has no end view: convert
 * skips it and isLoadEndMoreGone reports it as hidden. Callers set the status before the holder is
 * bound, since convert reads only the stored field.
 */
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    //默认状态，全部隐藏
    public static final int STATUS_DEFAULT = 1;
    //加载中
    public static final int STATUS_LOADING = 2;
    //加载异常
    public static final int STATUS_FAIL = 3;
    //加载结束
    public static final int STATUS_END = 4;

    /**
     * Starts in STATUS_DEFAULT, so a new footer flags all three views hidden until a status is
     * set.
     */
    private int status = STATUS_DEFAULT;

    /**
     * 加载结束时是否隐藏
     */
    private boolean loadMoreEndGone = false;

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 返回加载中的view id
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * 返回加载失败的view id
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * 返回加载结束的view id，返回0表示没有
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * Stores any int unchecked; a value outside the four constants matches no case in convert and
     * leaves the views as they were.
     */
    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public void convert(BaseViewHolder holder) {
        switch (status) {
            case STATUS_DEFAULT:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_LOADING:
                setLoadingVisible(holder, true);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_FAIL:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, true);
                setLoadEndVisible(holder, false);
                break;
            case STATUS_END:
                setLoadingVisible(holder, false);
                setLoadFailVisible(holder, false);
                setLoadEndVisible(holder, true);
                break;
        }
    }

    private void setLoadingVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadingViewId(), visible);
    }

    private void setLoadFailVisible(BaseViewHolder holder, boolean visible) {
        holder.setGone(getLoadFailViewId(), visible);
    }

    private void setLoadEndVisible(BaseViewHolder holder, boolean visible) {
        int id = getLoadEndViewId();
        // An id of 0 means there is no end view, so the holder call is skipped rather than passed
        // an id with no view behind it.
        if (id != 0) {
            holder.setGone(id, visible);
        }
    }

    /**
     * 设置加载结束时是否隐藏
     */
    public final void setLoadMoreEndGone(boolean gone) {
        loadMoreEndGone = gone;
    }

    public final boolean isLoadEndMoreGone() {
        // With no end view there is nothing to show, so this reports gone whatever was passed to
        // setLoadMoreEndGone.
        if (getLoadEndViewId() == 0) {
            return true;
        }
        return loadMoreEndGone;
    }

    /**
     * @deprecated 不想显示加载结束时，可以让{@link #getLoadEndViewId()} 返回{@code 0}
     */
    @Deprecated
    public boolean isLoadEndGone() {
        // Returns the raw flag without the zero-id check that isLoadEndMoreGone applies.
        return loadMoreEndGone;
    }
}
