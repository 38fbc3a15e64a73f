/*
 * Feeds an ExpandableListView of feedback entries: each group row shows a feedback item's relative
 * day, title and result, and each child row under it shows one message. The adapter keeps two
 * parallel lists from the caller, groups indexed by group position and children indexed by group
 * then child position, so both must line up entry for entry. Group and child rows are recycled
 * through view holders stored in each row view's tag. A holder is created on first inflation and
 * reused when the list hands back an existing view.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.entity.beauty.FeedbackGroupBeauty;
import com.example.administrator.teagarden.entity.beauty.FeedbackItemBeauty;

import java.util.List;

public class FeedbackExpandableAdapter2 extends BaseExpandableListAdapter {
    private Context context=null;
    private List<FeedbackGroupBeauty> groups=null;
    /**
     * Outer index is the group position and inner index is the child position within that group;
     * getChildrenCount, getChildItem and getChildView all read it this way.
     */
    private List<List<FeedbackItemBeauty>> children=null;


    public Object getChild(int i, int i1) {
        return getChildItem(i, i1);
    }

    public Object getGroup(int i) {
        return getGroupItem(i);
    }


    /**
     * Cached by getChildView in the row's tag so a recycled child row skips the view lookup.
     */
    class ChildViewHolder{
        public TextView messageView;


    }


    public FeedbackExpandableAdapter2(Context c, List<FeedbackGroupBeauty> groups,
                              List<List<FeedbackItemBeauty>> children){
        this.context=c;
        this.groups=groups;
        this.children=children;
    }



    @Override
    public int getGroupCount() {
        // The group count comes from the children list, while group rows read from groups, so
        // groups needs at least this many entries for getGroupView to find one at each position.
        return children.size();
    }



    public FeedbackGroupBeauty getGroupItem(int i) {
        return groups.get(i);
    }

    @Override
    public int getChildrenCount(int i) {
        return children.get(i).size();
    }

    public FeedbackItemBeauty getChildItem(int i, int i1) {
        return children.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids repeat across groups, since the first child of every group is 0; the base
        // class combines this with the group id to form the id the list uses.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder holder = null;
        // A null view means no recycled row is available, so the group layout is inflated and its
        // views are looked up once and cached in a holder on the tag.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.notice_expendlist_group, null);
            holder = new GroupViewHolder();

            //得到父项的布局
            holder.timeView = (TextView) view.findViewById(R.id.notice_time);
            holder.titleView = (TextView) view.findViewById(R.id.notice_group_title);
            holder.nameView = (TextView) view.findViewById(R.id.notice_group_name);
            holder.arrowImage = (ImageView) view.findViewById(R.id.notice_group_img);

            view.setTag(holder);
        }else{
            holder = (GroupViewHolder) view.getTag();
        }

        //设置父项的数据
        holder.timeView.setText(DateUtils.relativeDayName(groups.get(i).getTime()));
        holder.titleView.setText(groups.get(i).getTitle());
        holder.nameView.setText(groups.get(i).getResult());

        // b is the expanded flag: an expanded group shows the feedback_off arrow and a collapsed
        // one shows feedback_on.
        if(b == true){
            holder.arrowImage.setImageResource(R.mipmap.feedback_off);
        }else{
            holder.arrowImage.setImageResource(R.mipmap.feedback_on);
        }

        return view;
    }


    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder holder = null;
        // Same recycle pattern as the group row, with a holder that caches only the message view.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.notice_expendlist_item, null);
            holder = new ChildViewHolder();

            holder.messageView = (TextView) view.findViewById(R.id.notice_expendlist_message);
            //把布局中的组件给绑定到相应的holder中。
            view.setTag(holder);
        }else{
            holder = (ChildViewHolder) view.getTag();
        }
        holder.messageView.setText(children.get(i).get(i1).getMessage());
        return view;
    }




    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true lets child rows receive click events from the list.
        return true;
    }

    //父项的组建复用Holder
    class GroupViewHolder{

        public TextView timeView;
        public TextView titleView;
        public TextView nameView;
        public ImageView arrowImage;

    }
}
