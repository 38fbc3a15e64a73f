/*
 * Shows feedback entries as an expandable list: each group row holds a title and a status, and its
 * child rows hold two message lines. groups and children are parallel lists in which
 * children.get(i) holds the rows of group i, so children needs an entry for every group. A group
 * row shows its time when expanded and a coloured status word when collapsed. Both row kinds reuse
 * views through holders kept in each row's tag.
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
import com.example.administrator.teagarden.entity.beauty.FeedbackGroupBeauty;
import com.example.administrator.teagarden.entity.beauty.FeedbackItemBeauty;

import java.util.List;

public class FeedbackExpandableAdapter extends BaseExpandableListAdapter {
    private Context context=null;
    private List<FeedbackGroupBeauty> groups=null;
    private List<List<FeedbackItemBeauty>> children=null;

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition,childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public FeedbackExpandableAdapter(Context context,List<FeedbackGroupBeauty> groups,List<List<FeedbackItemBeauty>> children){
        this.context=context;
        this.groups=groups;
        this.children=children;
    }


    @Override
    public int getGroupCount() {
        // Throws if the constructor was given a null groups list, since nothing replaces it.
        return groups.size();
    }

    public FeedbackGroupBeauty getGroupItem(int groupPosition){
        FeedbackGroupBeauty feedbackGroupBeauty=groups.get(groupPosition);
        return feedbackGroupBeauty;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads children at the same index as the group, so a group with no matching entry throws
        // IndexOutOfBoundsException.
        return children.get(groupPosition).size();
    }

    public FeedbackItemBeauty getChildItem(int groupPosition, int childPosition){
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just the child's index, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //设置组视图
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout_ attributes on the row's root element are
            // not applied.
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.feedback_expendlist_group,null);
            groupHolder = new GroupViewHolder();
            groupHolder.titleText= convertView.findViewById(R.id.feedback_group_tv);
            groupHolder.timeText= convertView.findViewById(R.id.feedback_group_time);
            groupHolder.imageView= convertView.findViewById(R.id.feedback_group_img);
            convertView.setTag(groupHolder);
        }else{
            groupHolder = (GroupViewHolder) convertView.getTag();
        }

        FeedbackGroupBeauty feedbackGroupBeauty=groups.get(groupPosition);
        groupHolder.titleText.setText(feedbackGroupBeauty.getTitle());
        // Expanded: the open icon shows and the status line holds the group's time.
        if(isExpanded){
            groupHolder.imageView.setImageResource(R.mipmap.feedback_on);
            groupHolder.timeText.setText(groups.get(groupPosition).getTime());
        }else{
            // getResult must not be null. "0" shows 已完成 in green and "1" shows 处理中 in orange;
            // other values set no text here.
            if(groups.get(groupPosition).getResult().equals("0")){
                groupHolder.timeText.setText("已完成");
                groupHolder.timeText.setTextColor(context.getResources().getColor(R.color.green_e));
            }else if(groups.get(groupPosition).getResult().equals("1")){
                groupHolder.timeText.setText("处理中");
                groupHolder.timeText.setTextColor(context.getResources().getColor(R.color.orange_e));
            }
            groupHolder.imageView.setImageResource(R.mipmap.feedback_off);
        }

        return convertView;
    }

    class GroupViewHolder{
        public TextView titleText;
        public TextView timeText;
        public ImageView imageView;
    }

    class ChildViewHolder{
        public TextView messageText;
        public TextView message2Text;
    }

    //设置二级列表子项视图
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.feedback_expendlist_item, null);
            childHolder = new ChildViewHolder();
            childHolder.messageText= convertView.findViewById(R.id.feedback_expendlist_message);
            childHolder.message2Text=convertView.findViewById(R.id.feedback_expendlist_message2);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        // Same parallel-list lookup as getChildItem.
        FeedbackItemBeauty feedbackItemBeauty = children.get(groupPosition).get(childPosition);


        childHolder.messageText.setText(feedbackItemBeauty.getMessage());
        childHolder.message2Text.setText(feedbackItemBeauty.getMessage2());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes child rows selectable, so child click listeners on the list receive
        // clicks.
        return true;
    }

}
