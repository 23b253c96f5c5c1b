/*
 * Hides or shows the soft keyboard for an EditText, toggling its focusability with it.
 */
package com.valtalia.seizetreasure.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtils {
    public static void losePoint(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Turning focusability off also drops the focus; searchPoint has to turn both focusable
        // flags back on before the field can take focus again.
        editText.setFocusable(false);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void searchPoint(Context context, EditText editText){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }
}
