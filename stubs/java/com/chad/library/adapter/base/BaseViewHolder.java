// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (the library is not served here):
// written from this app's calls, not the library's code. The app also calls it by its obfuscated
// names: com.chad.library.a.a.BaseViewHolder and f_2 extend this class, and the one-letter
// members below are the ones those callers use.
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

    /** The view with this id in the row (getView). */
    @SuppressWarnings("unchecked")
    public <V extends View> V b(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView view = b(viewId);
        view.setText(text);
        return this;
    }

    public BaseViewHolder a(int viewId, CharSequence text) {
        return setText(viewId, text);
    }

    /** Image bitmap; null clears the image. */
    public BaseViewHolder a(int viewId, Bitmap bitmap) {
        ImageView view = b(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** Image resource. */
    public BaseViewHolder d(int viewId, int imageResId) {
        ImageView view = b(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** Colour of the view (TwocodeAdapter colours its print button container with it). */
    public BaseViewHolder c(int viewId, int color) {
        b(viewId).setBackgroundColor(color);
        return this;
    }

    /** Checked state of a checkable view. */
    public BaseViewHolder c(int viewId, boolean checked) {
        ((Checkable) b(viewId)).setChecked(checked);
        return this;
    }

    /** Shown, or hidden keeping its room. */
    public BaseViewHolder b(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shown, or gone (LoadMoreView passes whether the view is to be seen). */
    public BaseViewHolder setGone(int viewId, boolean visible) {
        b(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** Clicks on this child go to the adapter's OnItemChildClickListener with the row's position. */
    @SuppressWarnings("unchecked")
    public BaseViewHolder addOnClickListener(int viewId) {
        b(viewId).setOnClickListener(v -> {
            int position = getLayoutPosition();
            if (adapter != null && adapter.onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
            }
        });
        return this;
    }

    public BaseViewHolder a(int viewId) {
        return addOnClickListener(viewId);
    }
}
