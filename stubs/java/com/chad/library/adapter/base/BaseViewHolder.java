// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (the library is not served here):
// written from this app's calls, not the library's code.
package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/** A row of a quick adapter: finds its views once and sets them by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /** The adapter that made this row; its child-click listener hears the registered views. */
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** The view with this id in the row. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Image bitmap; null clears the image. */
    public BaseViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** Image resource. */
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Colour of the view (TwocodeAdapter colours its print button container with it). */
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** Checked state of a checkable view. */
    public BaseViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    /** Shown, or hidden keeping its room. */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shown, or gone (LoadMoreView passes whether the view is to be seen). */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Clicks on this child go to the adapter's OnItemChildClickListener with the row's position. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            int position = getLayoutPosition();
            if (adapter != null && adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }
}
