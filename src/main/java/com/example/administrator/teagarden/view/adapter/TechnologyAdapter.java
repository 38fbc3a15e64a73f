/*
 * Shows each TechnologyEntity as a row of seven process-step circles with an image preview.
 * getView copies the row's list of maps into imageUrls, colours each step button by whether its
 * "bitmap" value is empty, sets the row's overall upload status and wires each circle to select
 * its step. selectItem then shows the pointer triangle under that step, and showImage loads the
 * step's image into the preview. imageUrls and currentImage are single fields shared by all rows,
 * so each getView and each circle click refills imageUrls from its own row before use.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.TechnologyEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 工艺管理界面
 */
public class TechnologyAdapter extends BaseAdapter {
    Context context;
    /**
     * Read directly by getCount and getItem; the adapter keeps this reference rather than copying
     * the list.
     */
    ArrayList<TechnologyEntity> technologies;
    LayoutInflater inflater;
    /**
     * The three id arrays are parallel: index i is the same step among the circles, triangles and
     * buttons.
     */
    private int[] circleIds = {
            R.id.technology_item_circle1,
            R.id.technology_item_circle2,
            R.id.technology_item_circle3,
            R.id.technology_item_circle4,
            R.id.technology_item_circle5,
            R.id.technology_item_circle6,
            R.id.technology_item_circle7
    };
    private int[] triangleIds = {
            R.id.technology_item_triangle1,
            R.id.technology_item_triangle2,
            R.id.technology_item_triangle3,
            R.id.technology_item_triangle4,
            R.id.technology_item_triangle5,
            R.id.technology_item_triangle6,
            R.id.technology_item_triangle7
    };
    private int[] circleButtonIds = {
            R.id.technology_circle1_bt1,
            R.id.technology_circle1_bt2,
            R.id.technology_circle1_bt3,
            R.id.technology_circle1_bt4,
            R.id.technology_circle1_bt5,
            R.id.technology_circle1_bt6,
            R.id.technology_circle1_bt7
    };
    /**
     * Has one slot per step, so a row's list may hold at most seven maps.
     */
    private String[] imageUrls = new String[7];

    public TechnologyAdapter(Context mContext, ArrayList<TechnologyEntity> technologies) {
        this.context = mContext;
        this.technologies = technologies;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return technologies.size();
    }

    @Override
    public Object getItem(int position) {
        return technologies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        TechnologyViewHolder viewHolder = null;
        // Declared final so the circle click listeners can refill imageUrls from this row's list.
        final List list = technologies.get(position).getList();

        if (convertView == null) {
            viewHolder = new TechnologyViewHolder();

            convertView = inflater.inflate(R.layout.technology_item_layout, null);

            viewHolder.pictureImage = (ImageView) convertView.findViewById(R.id.technology_item_pictureIv);
            viewHolder.pictureText = (TextView) convertView.findViewById(R.id.technology_item_pictureTv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TechnologyViewHolder) convertView.getTag();
        }

        for (int i = 0; i < list.size(); i++) {
            // Concatenating with "" turns every value into a string. A missing key or null value
            // becomes "null", which is not empty, so only an empty string counts as no photo.
            imageUrls[i] = ((Map) list.get(i)).get("bitmap") + "";
        }

        // One empty step among the seven is enough to give the not-all-uploaded status.
        boolean isHaveNoPhoto = false;
        for (int i = 0; i < circleIds.length; i++) {
            Button circleButton = (Button) convertView.findViewById(circleButtonIds[i]);
            if (!imageUrls[i].equals("")) {
                circleButton.setBackgroundResource(R.mipmap.garden);
            } else {
                circleButton.setBackgroundResource(R.mipmap.garden2);
                isHaveNoPhoto = true;
            }
        }
        if (isHaveNoPhoto) {
            viewHolder.pictureImage.setBackgroundResource(R.mipmap.teamaking_no);
            viewHolder.pictureText.setText("有未上传的图片,请提交！");
        } else {
            viewHolder.pictureImage.setBackgroundResource(R.mipmap.teamaking_ok);
            viewHolder.pictureText.setText("所有图片已提交!");
        }

        // Listeners are set on every bind, because a recycled view must point at the current row's
        // list.
        for (int i = 0; i < circleIds.length; i++) {
            final View circleView = convertView.findViewById(circleIds[i]);
            final View rootView = convertView;
            circleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < list.size(); j++) {
                        // imageUrls may hold another row's values by the time of the click, so it
                        // is refilled before selecting.
                        imageUrls[j] = ((Map) list.get(j)).get("bitmap") + "";
                    }
                    // The circle's tag must parse as an integer from 0 to 6. selectItem calls
                    // Integer.parseInt on it and uses the result as an array index.
                    selectItem(rootView, circleView.getTag().toString());
                }
            });
        }

        // Each bind resets the row to step 0.
        selectItem(convertView, "0");

        return convertView;
    }

    /**
     * 选择组为索引的工艺明细列表
     */
    private void selectItem(View rootView, String index) {
        // Shows the triangle only under the chosen step. An empty URL picks the triangle2
        // drawable; otherwise the triangle drawable is used.
        for (int i = 0; i < triangleIds.length; i++) {
            if (i == Integer.parseInt(index)) {
                View temp = rootView.findViewById(triangleIds[i]);
                temp.setVisibility(View.VISIBLE);

                if (imageUrls[Integer.parseInt(index)].equals("")) {
                    temp.setBackgroundResource(R.drawable.triangle2);
                } else {
                    temp.setBackgroundResource(R.drawable.triangle);
                }
            } else {
                View temp = rootView.findViewById(triangleIds[i]);
                temp.setVisibility(View.GONE);
            }
        }

        showImage(Integer.parseInt(index), rootView);
    }

    private void showImage(final int position, final View rootView) {
        // A click reports the image view that was clicked.
        currentImage = (RoundedImageView) rootView.findViewById(R.id.technology_item_roundIV);
        // The click listener is attached only if a listener is set at this moment. Setting one
        // later has no effect on the preview until the next selection.
        if (listener != null) {
            currentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCircleClick(v, position);
                }
            });
        }
        // An empty URL shows the teamaking_null image with a black border. Otherwise Glide loads
        // the URL with placeholder and error images, and the border turns green.
        if (imageUrls[position].equals("")) {
            currentImage.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.teamaking_null, null));
            currentImage.setBorderColor(context.getResources().getColor(R.color.black_h));
        } else {
            Log.i("setBackground", "" + imageUrls[position]);
            com.bumptech.glide.Glide.with(context).load(imageUrls[position])
                    .apply(new com.bumptech.glide.request.RequestOptions().optionalFitCenter().placeholder(R.mipmap.bitmap).error(R.mipmap.bitmap_error)).into(currentImage);
            currentImage.setBorderColor(context.getResources().getColor(R.color.green_e));
        }
    }

    /**
     * Replaced on every showImage call, so it refers to the preview of the last row bound or
     * clicked.
     */
    RoundedImageView currentImage;

    class TechnologyViewHolder {
        ImageView pictureImage;
        TextView pictureText;
    }

    public OnCircleClickListener listener;

    public void setListener(OnCircleClickListener listener) {
        this.listener = listener;
    }

    public interface OnCircleClickListener {
        void onCircleClick(View v, int position);
    }
}
