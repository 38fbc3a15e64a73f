// Stand-in for the photo picker library's picking screen (not served here): written from this
// app's calls, not the library's code. It lists the pictures in the phone's Pictures and DCIM
// folders and returns the ticked files' paths as the String ArrayList extra "returnPath".
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    /** How many pictures may be ticked. */
    public static final String EXTRA_MAX = "max";

    private final List<File> pictures = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        pictures.addAll(phonePictures());

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> finish());
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        layout.addView(bar);

        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText("没有找到图片");
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(pad, pad * 4, pad, pad);
        layout.addView(empty);
        list.setEmptyView(empty);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public Object getItem(int position) {
                return pictures.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return row(position, convertView);
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> toggle(position));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        showCount();
    }

    /** The phone's pictures: under its Pictures and DCIM folders, newest first. */
    public static List<File> phonePictures() {
        List<File> pictures = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 0, pictures);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 0, pictures);
        Collections.sort(pictures, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return pictures;
    }

    /** The picture files under a folder, three folders deep at most, hidden ones left out. */
    private static void collect(File dir, int depth, List<File> pictures) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || depth > 3) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, depth + 1, pictures);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp")) {
                pictures.add(file);
            }
        }
    }

    private View row(int position, View convertView) {
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            CheckBox check = new CheckBox(this);
            check.setClickable(false);
            check.setFocusable(false);
            row.addView(check);
        }
        File file = pictures.get(position);
        Glide.with(this).load(file).into((ImageView) row.getChildAt(0));
        CheckBox check = (CheckBox) row.getChildAt(1);
        check.setText(file.getName());
        check.setChecked(chosen.contains(file.getAbsolutePath()));
        return row;
    }

    private void toggle(int position) {
        String path = pictures.get(position).getAbsolutePath();
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (chosen.size() < max) {
            chosen.add(path);
        } else {
            Toast.makeText(this, "最多选择 " + max + " 张", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        title.setText(max == Integer.MAX_VALUE ? "选择图片 " + chosen.size() : "选择图片 " + chosen.size() + "/" + max);
    }

    /** Returns the ticked paths; with none ticked it is the same as cancel. */
    private void confirm() {
        if (!chosen.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("returnPath", chosen));
        }
        finish();
    }
}
