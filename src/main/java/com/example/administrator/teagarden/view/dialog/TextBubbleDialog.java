/*
 * A bubble popup positioned below its anchor, on a custom BubbleLayout, with two tappable text
 * items from bubbledialog_layout3. Each item passes its TextView to a single listener.
 */
package com.example.administrator.teagarden.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.BubbleDialog;

public class TextBubbleDialog extends BubbleDialog implements View.OnClickListener
{
    private OnItemClickListener itemClickListener;
    private ItemViews itemViews;

    public TextBubbleDialog(Context context)
    {
        super(context);
        // Tapping outside closes the bubble; it opens below its anchor with a transparent window
        // background.
        setCanceledOnTouchOutside(true);
        setPosition(Position.BOTTOM);
        setTransParentBackground();
        BubbleLayout layout = new BubbleLayout(context);
        layout.setBubbleColor(context.getResources().getColor(R.color.black_i));
        layout.setShadowColor(context.getResources().getColor(R.color.transparent_background));
        setBubbleLayout(layout);

        // Both item ids must exist in bubbledialog_layout3, otherwise registering the click
        // handlers below throws.
        View view = LayoutInflater.from(context).inflate(R.layout.bubbledialog_layout3, null);
        itemViews = new ItemViews(view);
        setBubbleContentView(view);
        itemViews.item1.setOnClickListener(this);
        itemViews.item2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Without a listener a tap does nothing; the cast holds because only the two TextView
        // items are registered.
        if (itemClickListener != null)
        {
            itemClickListener.onItemClick((TextView) v);
        }
    }

    private static class ItemViews
    {
        TextView item3,  item1, item2;

        public ItemViews(View view)
        {
            item1 = (TextView) view.findViewById(R.id.bubble_item);
            item2 = (TextView) view.findViewById(R.id.bubble_item2);
        }
    }

    public interface OnItemClickListener
    {
        void onItemClick(TextView item);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
}
