/*
 * Builds a bottom-sheet picker in which a ViewPager, fed by KindPagerAdapter, sits under two
 * header labels: p_name stands for page 0 and name for the later pages. create runs initView once,
 * which wires three things: header clicks switch pages, page changes restyle the headers, and
 * adapter picks update the header text. A pick on page 0 only relabels the headers, while a pick
 * on any other page also closes the dialog 100 ms later. Every pick is then forwarded to the
 * listener given to create, so callers handle both cases in one place.
 */
package com.example.administrator.teagarden.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.adapter.KindPagerAdapter;
import com.brinotia.wheelviewdemo.BottomDialog;

public class KindSelectDialog implements View.OnClickListener{
    private Dialog dialog;
    private Context context;
    private ViewPager viewPager;
    /**
     * Set in initView, which the constructor always runs, so getPagerAdapter never returns null on
     * a built instance.
     */
    private KindPagerAdapter pagerAdapter;
    /**
     * Must be non-null: every pick calls it without a check.
     */
    private KindPagerAdapter.OnKindPickListener listener;

    public KindPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    /**
     * Private so that create is the only way to build an instance.
     */
    private KindSelectDialog(Context context,KindPagerAdapter.OnKindPickListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }


    public static KindSelectDialog create(Context context,KindPagerAdapter.OnKindPickListener listener) {
        return new KindSelectDialog(context,listener);
    }

    @Override
    public void onClick(View v) {
        // The name header jumps to the last page (count - 1) and the p_name header jumps to page
        // 0, both with a smooth scroll.
        switch (v.getId()) {
            case R.id.name:
                viewPager.setCurrentItem(pagerAdapter.getCount() - 1, true);
                break;
            case R.id.p_name:
                viewPager.setCurrentItem(0, true);
                break;
        }
    }

    private void initView() {
        // The dialog is null only on the first run, so the views and listeners are built exactly
        // once.
        if (dialog == null) {
            dialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
            // Inflated without a parent, because the view is attached to the dialog later through
            // setContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_kind_select, null);
            viewPager = view.findViewById(R.id.pager);
            final TextView pNameView = view.findViewById(R.id.p_name);
            final TextView nameView = view.findViewById(R.id.name);

            pNameView.setOnClickListener(this);
            nameView.setOnClickListener(this);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Resources resources = context.getResources();
                    if (position == 0) {
                        pNameView.setTextColor(resources.getColor(R.color.green_f));
                        pNameView.setBackground(resources.getDrawable(R.drawable.kind_bg));
                        nameView.setTextColor(resources.getColor(R.color.color_font_et));
                        nameView.setBackground(resources.getDrawable(R.drawable.kind_not_checked_bg));
                    } else {
                        nameView.setTextColor(resources.getColor(R.color.green_f));
                        nameView.setBackground(resources.getDrawable(R.drawable.kind_bg));
                        pNameView.setTextColor(resources.getColor(R.color.color_font_et));
                        pNameView.setBackground(resources.getDrawable(R.drawable.kind_not_checked_bg));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            pagerAdapter = new KindPagerAdapter(context, viewPager);
            pagerAdapter.setListener(new KindPagerAdapter.OnKindPickListener() {
                @Override
                public void onKindPick(String kindName, int index) {
                    // An index-0 pick writes the chosen text into p_name and puts the placeholder
                    // text back into name, so a later-page choice made earlier is shown as
                    // cleared.
                    if (index == 0) {
                        pNameView.setText(kindName);
                        nameView.setText("未选择");
                    } else {
                        nameView.setText(kindName);
                        // The dismiss is posted to the pager's handler with a 100 ms delay, so it
                        // runs on the UI thread after the header text has been set.
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 100);
                    }
                    // Runs for both branches after the headers are updated, so the caller sees
                    // each pick, including page-0 picks that keep the dialog open.
                    listener.onKindPick(kindName,index);
                }
            });
            // The adapter is attached only after its pick listener is set, so any pick goes
            // through the handler above.
            viewPager.setAdapter(pagerAdapter);
            dialog.setContentView(view);
        }
    }

    public void show() {
        // Calling show while the dialog is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
