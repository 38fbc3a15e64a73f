/*
 * Shows one column of address names as a RecyclerView list, where each Item's isChoose flag
 * decides whether its row shows the check mark and the highlight color. A click is accepted only
 * while the static AddressPagerAdapter.clickEnabled gate is open. The click closes the gate, moves
 * the choice to the clicked item, redraws the list and passes the name and position to the
 * listener. The gate stays closed until the pager adapter reopens it.
 */
package com.gartania.addresschoose.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartania.addresschoose.R;
import com.gartania.addresschoose.bean.Item;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {
    private Context context;
    /**
     * The list is held by reference, so isChoose changes made on click are visible to its owner,
     * such as the pager's column lists.
     */
    private ArrayList<Item> items;
    private OnItemChosenListener listener;

    AddressListAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Runs on every bind and registers a new click listener that captures this bind's position, so
     * the handler acts on the row currently shown.
     */
    public void bindItem(@NonNull final AddressViewHolder holder, final int position) {
        holder.nameView.setText(items.get(position).itemName);
        if (items.get(position).isChoose) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.green_f));
        } else {
            holder.checkView.setVisibility(View.GONE);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.color_font));
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks while an earlier choice is still in progress; the flag is static,
                // so it blocks rows on every page.
                if (!AddressPagerAdapter.clickEnabled) {
                    return;
                }

                AddressPagerAdapter.clickEnabled = false;
                holder.checkView.setVisibility(View.VISIBLE);
                items.get(position).isChoose = true;


                // Clears the previous choice. At most one other item is expected to be chosen, so
                // the loop stops at the first chosen item whose name differs.
                for (Item item: items) {
                    if (!item.itemName.equals(items.get(position).itemName)) {
                        if (item.isChoose) {
                            item.isChoose = false;
                            break;
                        }
                    }
                }

                // A full refresh redraws both the old row and the new row with their new check
                // mark and color.
                notifyDataSetChanged();

                if (null != listener) {
                    listener.onItemChosen(items.get(position).itemName, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

    public interface OnItemChosenListener {
        void onItemChosen(String name, int clickedPosition);
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ImageView checkView;

        public AddressViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_address);
            checkView = (ImageView) itemView.findViewById(R.id.iv_choose);
        }

        View getItemView() {
            return itemView;
        }
    }
}
