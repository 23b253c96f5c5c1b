/*
 * Shows a modal dialog with the picture_alert_dialog layout, using the alert dialog theme and its
 * own window animation.
 */
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.luck.picture.lib.R;

/**
 * Alert-style dialog: the back button cancels it, but a touch outside does not.
 */
public class PictureLoadingDialog extends Dialog {
    public PictureLoadingDialog(Context context) {
        super(context, R.style.Picture_Theme_AlertDialog);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        // Window animations are set in the constructor, so they already apply the first time the
        // dialog is shown.
        this.getWindow().setWindowAnimations(R.style.PictureThemeDialogWindowStyle);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.picture_alert_dialog);
    }
}
