/*
 * A bubble popup positioned below its anchor, with four tappable text items drawn on a custom
 * BubbleLayout. Every item forwards its tap to one listener, which receives the TextView itself so
 * it can branch on the item's id or text. The constructor does all the setup, so a listener may be
 * attached at any time before the user taps.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

public class FourItemBubble extends BubbleDialog implements View.OnClickListener
{
    private OnItemClickListener itemClickListener;
    private ItemViews itemViews;
    public FourItemBubble(Context context)
    {
        super(context);

        setCanceledOnTouchOutside(true);
        //设置气泡将显示在消息性的位置的向下
        setPosition(Position.BOTTOM);
        setTransParentBackground();

        //创建BubbleLayout
        BubbleLayout layout = new BubbleLayout(context);
        // The bubble fill and shadow colours come from the app's colour resources.
        layout.setBubbleColor(context.getResources().getColor(R.color.black_i));
        layout.setShadowColor(context.getResources().getColor(R.color.transparent_background));
        setBubbleLayout(layout);

                View view = LayoutInflater.from(context).inflate(R.layout.bubbledialog_layout2, null);
        itemViews = new ItemViews(view);
           setBubbleContentView(view);
        // All four items share this class as their click handler, which is why onClick can cast
        // the clicked view to TextView.
        itemViews.item1.setOnClickListener(this);
        itemViews.item2.setOnClickListener(this);
        itemViews.item3.setOnClickListener(this);
        itemViews.item4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // With no listener set, taps are ignored, and nothing here closes the bubble.
        if (itemClickListener != null)
        {
            itemClickListener.onClick((TextView) v);
        }
    }

    /**
     * Holds the four item views found in the inflated layout; each id must exist in
     * bubbledialog_layout2, or the setOnClickListener calls in the constructor throw.
     */
    private static class ItemViews
    {
        TextView item1, item2, item3,item4;

        public ItemViews(View view)
        {
            item1 = (TextView) view.findViewById(R.id.bubble_item);
            item2 = (TextView) view.findViewById(R.id.bubble_item2);
            item3 = (TextView) view.findViewById(R.id.bubble_item3);
            item4 = (TextView) view.findViewById(R.id.bubble_item4);
        }
    }
    public void setItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener
    {
        void onClick(TextView item);
    }
}
