// Stand-in for Android-PickerView (not served here): one column of a picker, written from this
// app's calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/** A scrolling column of choices; a tap selects one, shown in the selected colour. */
class Wheel extends ListView {

    interface OnChange {
        void changed(int index);
    }

    private final PickerBase.Style style;
    private final String label;
    private List<?> items = Collections.emptyList();
    private int selected;
    OnChange onChange;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            text.setPadding(0, padding, 0, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.contentSize);
            text.setTextColor(position == selected ? style.selectedColor : style.textColor);
            text.setText(items.get(position) + label);
            return text;
        }
    };

    Wheel(Context context, PickerBase.Style style, String label) {
        super(context);
        this.style = style;
        this.label = label == null ? "" : label;
        setAdapter(adapter);
        // A tap selects a choice here, unlike the library's wheels, which select whatever item
        // scrolling leaves in the centre.
        setOnItemClickListener((parent, view, position, id) -> select(position, true));
    }

    void setItems(List<?> items, int index) {
        this.items = items == null ? Collections.emptyList() : items;
        select(Math.max(0, Math.min(index, this.items.size() - 1)), false);
    }

    int selected() {
        return selected;
    }

    void select(int index, boolean notify) {
        selected = index;
        adapter.notifyDataSetChanged();
        setSelection(Math.max(0, index - 2));
        if (notify && onChange != null) {
            onChange.changed(index);
        }
    }
}
