/*
 * Sets up a bubble popup below its anchor in the constructor and registers itself as click handler
 * for three text items. Each tapped TextView goes to a listener that can be set later through
 * setItemClickListener. It differs from ThreeItemBubble in its custom bubble colours and a
 * vertical offset.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

/**
 * Bubble popup with the text items of bubbledialog_layout on its own BubbleLayout. The listener
 * receives the tapped TextView.
 */
public class TwoItemBubble extends BubbleDialog implements View.OnClickListener
{
    private OnItemClickListener itemClickListener;
    private ItemViews itemViews;

    public TwoItemBubble(Context context)
    {
        super(context);
        setCanceledOnTouchOutside(true);
        // Shifts the bubble by -15 on the Y axis relative to where Position.BOTTOM alone would
        // place it.
        setOffsetY(-15);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        BubbleLayout layout = new BubbleLayout(context);
        // The fill and shadow colours come from the app's colour resources.
        layout.setBubbleColor(context.getResources().getColor(R.color.black_i));
        layout.setShadowColor(context.getResources().getColor(R.color.transparent_background));
        setBubbleLayout(layout);

        // This uses the same layout as ThreeItemBubble.
        View view = LayoutInflater.from(context).inflate(R.layout.bubbledialog_layout, null);
        itemViews = new ItemViews(view);
        setBubbleContentView(view);
        itemViews.item1.setOnClickListener(this);
        itemViews.item2.setOnClickListener(this);
        itemViews.item3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // A null listener means taps are ignored; the cast holds because only TextView items are
        // registered.
        if (itemClickListener != null)
        {
            itemClickListener.onClick((TextView) v);
        }
    }



    /**
     * Looks up the three item views by id; all three must exist in the layout, or the constructor
     * throws.
     */
    private static class ItemViews
    {
        TextView item1, item2, item3;


        public ItemViews(View view)
        {
            item1 = (TextView) view.findViewById(R.id.bubble_item);
            item2 = (TextView) view.findViewById(R.id.bubble_item2);
            item3 = (TextView) view.findViewById(R.id.bubble_item3);
        }
    }

    public interface OnItemClickListener
    {
        void onClick(TextView item);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
}
