/*
 * Runs under Robolectric so that real TextView and EditText objects can be built without a device.
 * Checks that ValidationUtils treats a prompt such as 请选择…, blank text, or a given default value
 * as "nothing selected", and that it trims EditText content before reading it or testing it for
 * emptiness.
 */
package com.example.administrator.teagarden.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    /**
     * Wraps a string in a TextView built on the Robolectric application context.
     */
    private TextView text(String s) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(s);
        return view;
    }

    @Test
    public void promptsAndBlankTextCountAsUnselected() {
        assertTrue(ValidationUtils.isUnselected(text("请选择地区")));
        // Spaces around the prompt are ignored before it is recognised.
        assertTrue(ValidationUtils.isUnselected(text(" 请选择种植时间 ")));
        // Text made only of spaces also counts as unselected.
        assertTrue(ValidationUtils.isUnselected(text("   ")));
        assertFalse(ValidationUtils.isUnselected(text("浙江省 杭州市")));
    }

    @Test
    public void aGivenDefaultAlsoCountsAsUnselected() {
        assertTrue(ValidationUtils.isUnselectedOrEqual(text("全部"), "全部"));
        // A prompt still counts as unselected when a different default is passed.
        assertTrue(ValidationUtils.isUnselectedOrEqual(text("请选择品种名称"), "全部"));
        assertFalse(ValidationUtils.isUnselectedOrEqual(text("龙井43"), "全部"));
    }

    @Test
    public void editTextsAreTrimmed() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("  12.5 ");
        assertEquals("12.5", ValidationUtils.getTrimmedText(edit));
        // After trimming, whitespace alone leaves nothing, so the field counts as empty.
        edit.setText("  ");
        assertTrue(ValidationUtils.isEmpty(edit));
    }
}
