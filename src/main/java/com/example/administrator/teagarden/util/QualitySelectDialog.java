/*
 * Shows a bottom-sheet list of qualities backed by QualityAdapter. Tapping a row restores the
 * previously highlighted row, highlights the tapped one and passes its trimmed name to the
 * listener. The dialog then closes 100 ms later from a Timer thread. The anonymous click listener
 * keeps the last highlighted row's views, and that is the state shared between clicks.
 */
package com.example.administrator.teagarden.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.view.adapter.QualityAdapter;
import com.brinotia.wheelviewdemo.BottomDialog;

import java.util.Timer;
import java.util.TimerTask;

public class QualitySelectDialog {
    private Dialog dialog;
    private Context context;
    private OnQualitySelectedListener listener;
    private QualityAdapter adapter;

    public QualityAdapter getAdapter() {
        return adapter;
    }

    private QualitySelectDialog(Context context, OnQualitySelectedListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    public static QualitySelectDialog create(Context context, OnQualitySelectedListener listener) {
        return new QualitySelectDialog(context, listener);
    }

    private void initView() {
        if (dialog == null) {
            dialog = new BottomDialog(context, R.style.ActionSheetDialogStyle);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_select_quality, null);
            ListView listView = view.findViewById(R.id.quality_list);
            adapter = new QualityAdapter();
            adapter.setOnQualityClickListener(new QualityAdapter.OnQualityClickListener() {
                // The name and icon views of the highlighted row; both are null until the first
                // click and are always set together.
                private TextView selectedName;
                private View selectedIcon;

                @Override
                public void onQualityClick(QualityAdapter.QualityViewHolder holder, int position) {
                    // Reset runs before mark, so at most one row shows green text and the visible
                    // icon.
                    resetSelected();
                    markSelected(holder);
                    // The Timer runs dismiss on its own thread after 100 ms and then cancels
                    // itself, so that thread ends after one run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            timer.cancel();
                        }
                    }, 100);
                    // Runs straight away, before the delayed dismiss, and reads the name from the
                    // view that markSelected has just stored.
                    listener.onSelected(ValidationUtils.getTrimmedText(selectedName));
                }

                void markSelected(QualityAdapter.QualityViewHolder holder) {
                    selectedName = holder.nameView;
                    selectedIcon = holder.selectIcon;
                    selectedName.setTextColor(context.getResources().getColor(R.color.green_f));
                    selectedIcon.setVisibility(View.VISIBLE);
                }

                void resetSelected() {
                    // Checking selectedName alone is enough because markSelected sets both fields
                    // together.
                    if (selectedName != null) {
                        selectedName.setTextColor(context.getResources().getColor(R.color.color_font));
                        selectedIcon.setVisibility(View.GONE);
                    }
                }
            });
            listView.setAdapter(adapter);
            dialog.setContentView(view);
        }
    }

    public void show() {
        // Calling show while the dialog is already visible does nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Receives the trimmed text of the tapped row.
     */
    public interface OnQualitySelectedListener {
        void onSelected(String quality);
    }
}
