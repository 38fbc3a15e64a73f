// Stand-in for Android-PickerView's options picker view (not served here): written from this app's
// calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/** One wheel, or two linked ones where the second lists the choices under the first's. */
public class OptionsPickerView<T> extends PickerBase {

    private final OptionsPickerBuilder.OnOptionsSelectListener listener;
    private final Wheel first;
    private final Wheel second;
    private List<List<T>> secondItems;

    public OptionsPickerView(Activity activity, Style style, OptionsPickerBuilder.OnOptionsSelectListener listener) {
        super(activity, style);
        this.listener = listener;
        first = addWheel("");
        second = addWheel("");
        first.onChange = index -> second.setItems(under(index), 0);
    }

    private List<T> under(int index) {
        return secondItems == null || index >= secondItems.size() ? null : secondItems.get(index);
    }

    /** One wheel. */
    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    /** Two linked wheels: options2.get(i) is the second wheel under options1.get(i). */
    public void setPicker(List<T> options1, List<List<T>> options2) {
        secondItems = options2;
        first.setItems(options1, 0);
        second.setItems(under(0), 0);
        second.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
    }

    @Override
    void onConfirm() {
        listener.onOptionsSelect(first.selected(), secondItems == null ? 0 : second.selected(), 0, root);
    }
}
