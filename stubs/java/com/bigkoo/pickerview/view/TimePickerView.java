// Stand-in for Android-PickerView's time picker view (not served here): written from this app's
// calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.view;

import android.app.Activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Wheels for year, month, day, hour, minute and second (those the builder asked for). */
public class TimePickerView extends PickerBase {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar chosen;
    private final Wheel[] columns = new Wheel[6];
    private final int[] firsts = new int[6];

    public TimePickerView(Activity activity, Style style, TimePickerBuilder.OnTimeSelectListener listener, boolean[] type,
               Calendar selected, Calendar start, Calendar end, String[] labels) {
        super(activity, style);
        this.listener = listener;
        this.start = start;
        this.end = end;
        chosen = (Calendar) selected.clone();
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                final int field = i;
                columns[i] = addWheel(labels == null ? "" : labels[i]);
                columns[i].onChange = index -> {
                    read(field);
                    if (field < 2) {
                        fill(2);
                    }
                };
                fill(i);
            }
        }
    }

    /** Lists the values of one field (days by the chosen month) and selects the chosen one. */
    private void fill(int i) {
        if (columns[i] == null) {
            return;
        }
        int first;
        int last;
        if (i == 0) {
            // With no range set, this stub offers only ten years either side of the chosen one,
            // while the library's default year range is much wider.
            first = start != null ? start.get(Calendar.YEAR) : chosen.get(Calendar.YEAR) - 10;
            last = end != null ? end.get(Calendar.YEAR) : chosen.get(Calendar.YEAR) + 10;
        } else {
            first = i == 2 ? 1 : 0;
            last = i == 1 ? 11 : i == 2 ? chosen.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 23 : 59;
        }
        List<String> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(String.valueOf(i == 1 ? v + 1 : v));
        }
        firsts[i] = first;
        chosen.set(FIELDS[i], Math.max(first, Math.min(last, chosen.get(FIELDS[i]))));
        columns[i].setItems(values, chosen.get(FIELDS[i]) - first);
    }

    private void read(int i) {
        int value = firsts[i] + columns[i].selected();
        if (i < 2) {
            // A year or month change keeps the day within the new month (31 Jan -> 28 Feb).
            int day = chosen.get(Calendar.DAY_OF_MONTH);
            chosen.set(Calendar.DAY_OF_MONTH, 1);
            chosen.set(FIELDS[i], value);
            chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            chosen.set(FIELDS[i], value);
        }
    }

    @Override
    void onConfirm() {
        // The month, day and time wheels here ignore the range, so a time outside it is clamped on
        // confirm, while the library keeps such values off its wheels.
        Calendar date = (Calendar) chosen.clone();
        if (start != null && date.before(start)) {
            date = (Calendar) start.clone();
        }
        if (end != null && date.after(end)) {
            date = (Calendar) end.clone();
        }
        listener.onTimeSelect(date.getTime(), root);
    }
}
