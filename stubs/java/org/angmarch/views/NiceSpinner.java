// Stand-in for NiceSpinner (not served here): written from this app's calls, not the library's
// code.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A text showing the chosen entry; a tap drops down the list, and a tap on an entry chooses it
 * and tells the listener. The list is read when it drops down, so entries added after
 * attachDataSource show too. The listener's AdapterView carries this spinner's id.
 */
public class NiceSpinner extends android.support.v7.widget.AppCompatTextView {

    private List<?> items = Collections.emptyList();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener listener;
    private PopupWindow popup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        int arrow = (int) (8 * getResources().getDisplayMetrics().density);
        Path path = new Path();
        path.lineTo(2, 0);
        path.lineTo(1, 1);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 2, 1));
        drawable.getPaint().setColor(Color.GRAY);
        drawable.setIntrinsicWidth(arrow * 2);
        drawable.setIntrinsicHeight(arrow);
        // The arrow stays as drawn, whereas the library's arrow turns over as the list drops down
        // and again as it closes.
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        setCompoundDrawablePadding(arrow);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items = list == null ? Collections.emptyList() : list;
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        ListView list = new ListView(getContext());
        list.setId(getId());
        list.setBackgroundColor(Color.WHITE);
        // Every entry is listed and the chosen one is only shaded, whereas the library's dropdown
        // leaves the chosen entry out of the list.
        list.setAdapter(new BaseAdapter() {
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
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                text.setPadding(padding, padding, padding, padding);
                text.setTextColor(getCurrentTextColor());
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());
                text.setBackgroundColor(position == selectedIndex ? 0xFFEEEEEE : Color.WHITE);
                text.setText(String.valueOf(items.get(position)));
                return text;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            setText(String.valueOf(items.get(position)));
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(parent, view, position, id);
            }
        });
        popup = new PopupWindow(list, getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(this);
    }
}
