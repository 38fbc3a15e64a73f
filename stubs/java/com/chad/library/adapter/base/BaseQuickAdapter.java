// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is not served here):
// written from this app's calls, not the library's code.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list: one row per item, inflated from a layout and filled by
 * convert; the footer views follow the rows, and the empty view stands alone while the list is
 * empty.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int FOOTER_VIEW = 0x00000333;
    private static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** Row type of a data position: one type here, the item's own in the multi-item adapter. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of a row type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    private boolean showsEmptyView() {
        return emptyLayout != null && mData.isEmpty();
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return position < mData.size() ? getDefItemViewType(position) : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY_VIEW) {
            view = detached(emptyLayout);
        } else if (viewType == FOOTER_VIEW) {
            view = detached(footerLayout);
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType != EMPTY_VIEW && viewType != FOOTER_VIEW) {
            view.setOnClickListener(v -> {
                int position = holder.getLayoutPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    /** The footer and empty containers are made once; a new holder takes them from the old one. */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type != EMPTY_VIEW && type != FOOTER_VIEW) {
            convert(holder, mData.get(position));
        }
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    /** The layout shown in place of the rows while the list is empty. */
    public void setEmptyView(int layoutResId, RecyclerView recyclerView) {
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(layoutResId, recyclerView, false);
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(recyclerView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    /** The item at a data position, or null outside the list. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
