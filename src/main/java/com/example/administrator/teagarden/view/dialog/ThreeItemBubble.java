/*
 * A bubble popup positioned below its anchor, with three tappable text items from
 * bubbledialog_layout. No BubbleLayout is set here, so the bubble library's default look is used.
 * Each tap passes the tapped TextView to a single listener.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.xujiaji.happybubble.BubbleDialog;

public class ThreeItemBubble extends BubbleDialog implements View.OnClickListener
{
    private OnItemClickListener itemClickListener;
    private ItemViews itemViews;
    public ThreeItemBubble(Context context)
    {
        super(context);

        setCanceledOnTouchOutside(true);
        //设置气泡将显示在消息性的位置的向下
        setPosition(Position.BOTTOM);
        setTransParentBackground();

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
        // A missing listener makes taps no-ops; the cast is valid because only the three TextView
        // items are registered.
        if (itemClickListener != null)
        {
            itemClickListener.onItemClick((TextView) v);
        }
    }

    private static class ItemViews
    {
        TextView item1, item2, item3;
        /**
         * All three ids must exist in bubbledialog_layout, or the listener registration in the
         * constructor throws.
         */
        public ItemViews(View view)
        {
            item1 = (TextView) view.findViewById(R.id.bubble_item);
            item2 = (TextView) view.findViewById(R.id.bubble_item2);
            item3 = (TextView) view.findViewById(R.id.bubble_item3);
        }
    }
    public void setItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener
    {
        void onItemClick(TextView item);
    }
}
