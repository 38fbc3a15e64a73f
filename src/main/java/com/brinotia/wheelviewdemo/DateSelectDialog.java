/*
 * Builds a two-list bottom dialog whose month list and the months field stay parallel, so position
 * i of the month list is the Calendar at months.get(i), set to the first day at midnight. The
 * constructor fills both lists, wires the listeners, checks the last month and then calls
 * fillDays. Every fillDays call reads the checked month, so a month must be checked before it
 * runs. A month click refills the day list and keeps the day's position where the month has room
 * for it. OK clones the checked month and sets the checked day on the copy.
 */
package com.brinotia.wheelviewdemo;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date picker at the bottom of the screen. Wheel wv1 lists the months of the last thirty years up
 * to this one, wheel wv2 the days of the chosen month; tv_ok hands the chosen day to the listener
 * and tv_cancel only closes. It opens on today.
 */
public class DateSelectDialog {
    /**
     * Count of calendar years, the current one included: in year Y the first entry is January of
     * Y-29.
     */
    private static final int YEARS = 30;

    private final Activity activity;
    private final OnDateSelectedListener listener;
    private final BottomDialog dialog;
    private final ListView monthWheel;
    private final ListView dayWheel;
    /**
     * Never changed after the constructor; the OK handler clones an entry instead of setting its
     * day.
     */
    private final List<Calendar> months = new ArrayList<>();
    private final ArrayAdapter<String> dayAdapter;

    /**
     * Told of the chosen day (at midnight) when the user confirms.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar);
    }

    private DateSelectDialog(Activity activity, OnDateSelectedListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new BottomDialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(R.layout.dialog_select_date_time);
        monthWheel = (ListView) dialog.findViewById(R.id.wv1);
        dayWheel = (ListView) dialog.findViewById(R.id.wv2);

        Calendar today = Calendar.getInstance();
        List<String> monthNames = new ArrayList<>();
        for (int year = today.get(Calendar.YEAR) - YEARS + 1; year <= today.get(Calendar.YEAR); year++) {
            for (int month = 0; month < 12; month++) {
                // Stops the current year after its current month: if today is in March, the list
                // ends with 29 * 12 + 3 = 351 entries.
                if (year == today.get(Calendar.YEAR) && month > today.get(Calendar.MONTH)) {
                    break;
                }
                Calendar first = Calendar.getInstance();
                // clear() drops the time of day that getInstance gave, so each entry is midnight
                // of day 1.
                first.clear();
                first.set(year, month, 1);
                months.add(first);
                // The month is zero-padded, so index 2 shows as "03".
                monthNames.add(String.format(Locale.CHINA, "%d%s%02d%s",
                        year, activity.getString(R.string.year), month + 1, activity.getString(R.string.month)));
            }
        }
        monthWheel.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, monthNames));
        dayAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        dayWheel.setAdapter(dayAdapter);

        monthWheel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In single choice mode, ListView updates its checked position before calling
                // this, so fillDays reads the new month. The old day index is clamped to the new
                // month: index 30 (day 31) becomes 29 in a 30-day month. With no day checked, -1
                // becomes day 1 in fillDays.
                fillDays(Math.min(dayWheel.getCheckedItemPosition(),
                        months.get(position).getActualMaximum(Calendar.DAY_OF_MONTH) - 1));
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cloned so that the shared month entry stays on day 1.
                Calendar chosen = (Calendar) months.get(monthWheel.getCheckedItemPosition()).clone();
                // Day positions are zero-based, so position 4 is day 5.
                chosen.set(Calendar.DAY_OF_MONTH, dayWheel.getCheckedItemPosition() + 1);
                dialog.dismiss();
                // Runs after dismiss, so the dialog is already closed when the listener is told.
                DateSelectDialog.this.listener.onDateSelected(chosen);
            }
        });

        // The last entry is the current month; setSelection scrolls it into view.
        monthWheel.setItemChecked(months.size() - 1, true);
        monthWheel.setSelection(months.size() - 1);
        // Must follow the line above, because fillDays reads the checked month.
        fillDays(today.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public static DateSelectDialog create(Activity activity, OnDateSelectedListener listener) {
        return new DateSelectDialog(activity, listener);
    }

    /**
     * Shows the picker.
     */
    public void show() {
        // Repeated calls leave an open dialog as it is.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Lists the days of the checked month and checks the given one.
     */
    private void fillDays(int checkedDay) {
        Calendar month = months.get(monthWheel.getCheckedItemPosition());
        dayAdapter.clear();
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            dayAdapter.add(day + activity.getString(R.string.day));
        }
        // Only negatives are clamped here; callers keep the index below the month's length.
        dayWheel.setItemChecked(Math.max(checkedDay, 0), true);
        dayWheel.setSelection(Math.max(checkedDay, 0));
    }
}
