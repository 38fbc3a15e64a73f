package com.example.administrator.teagarden;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import phone.Phone;

/** Steps the user takes on the app's forms and lists, shared by the jobs' tests. */
public final class FormSteps {

    private FormSteps() {
    }

    /** Opens a picker row, picks the Nth item of its last wheel and confirms. */
    public static void choose(Phone phone, String row, int n) {
        phone.tap(row);
        phone.pick(n);
        phone.tap("确定");
    }

    /** A tap on the button is refused with this toast. */
    public static void refused(Phone phone, String button, String toast) {
        phone.tap(button);
        assertEquals(toast, phone.toast());
    }

    /** The rows of the list with this id, less its footer. */
    public static int rows(Phone phone, String list) {
        return ((RecyclerView) phone.view(list)).getAdapter().getItemCount() - 1;
    }
}
