/*
 * Shows plot pictures in a RecyclerView, optionally preceded by an upload tile. When showAddButton
 * is true, adapter position 0 is the upload tile and position p shows picture p - 1; when it is
 * false, positions map directly to pictures. addPictures and clearPictures change the list and
 * refresh the view. Image taps and delete taps are forwarded to optional listeners with a
 * position.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.json.PlotImgVo;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

    private boolean showAddButton = true;
    private List<PlotImgVo> pictures;
    private Context context;
    private OnImageClickListener itemClickListener;
    private OnDeleteClickListener deleteClickListener;

    public PictureAdapter(Context context) {
        this.context = context;
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public void setShowAddButton(boolean showAddButton) {
        // getItemCount and binding read this flag, but no refresh is triggered here, so the caller
        // must notify the adapter for the change to show.
        this.showAddButton = showAddButton;
    }

    public List<PlotImgVo> getPictures() {
        return pictures;
    }

    /**
     * The first call adopts the caller's list as the backing list, so later calls addAll into that
     * same object; after that, an empty batch causes no refresh.
     */
    public void addPictures(List<PlotImgVo> pictures) {
        boolean isChanged = false;
        if (this.pictures == null) {
            this.pictures = pictures;
            isChanged = true;
        } else {
            if (!pictures.isEmpty()) {
                this.pictures.addAll(pictures);
                isChanged = true;
            }
        }
        if (isChanged) notifyDataSetChanged();
    }

    public void clearPictures() {
        // Clears in place rather than dropping the list, so the adapter keeps the same list
        // object; the refresh runs even when there was no list.
        if (this.pictures != null) this.pictures.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_upload_picture_item, parent, false);
        return new PictureViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        if (showAddButton) {
            // With the tile shown and two pictures, position 0 loads the ic_upload resource, and
            // positions 1 and 2 load pictures 0 and 1.
            if (position == 0) {
                Glide.with(context).load(Integer.valueOf(R.mipmap.ic_upload))
                        .into(holder.imageView);
            } else
                Glide.with(context).load(pictures.get(position - 1).getPimg_url())
                        .into(holder.imageView);
        } else {
            Glide.with(context).load(pictures.get(position).getPimg_url())
                    .into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onImageClick(v, holder.getAdapterPosition());
            }
        });
        // The delete view is hidden here, and shown for picture rows while the upload tile is
        // shown.
        if (!showAddButton) holder.deleteView.setVisibility(View.GONE);
        if (showAddButton && position == 0) holder.deleteView.setVisibility(View.GONE);
        if (showAddButton && position != 0) {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, which counts the upload tile, so
                    // the first picture reports 1.
                    if (deleteClickListener != null) deleteClickListener.onDelete(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The upload tile adds one: no list with the tile gives 1, three pictures with the tile
        // give 4, and three pictures without it give 3.
        return pictures == null ?
                (showAddButton ? 1 : 0) :
                pictures.size() + (showAddButton ? 1 : 0);
    }

    public void setOnImageClickListener(OnImageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public interface OnImageClickListener {
        void onImageClick(View view, int position);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView deleteView;
        ImageView imageView;


        PictureViewHolder(View itemView) {
            super(itemView);
            deleteView = itemView.findViewById(R.id.delete);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
