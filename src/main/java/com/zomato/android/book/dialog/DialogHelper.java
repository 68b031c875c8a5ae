/*
 * Shows a one-button message dialog that can be left only through its positive button, which
 * reports back through an optional listener and then closes the dialog.
 */
package com.zomato.android.book.dialog;

import android.content.Context;
import android.support.annotation.Nullable;

import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.zdatakit.interfaces.ObjectResultListener;

public class DialogHelper {

    public static void showDialog(Context context, String msg,  String positiveButtonText, @Nullable final ObjectResultListener listener) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                        .setMessage(msg)
                        .setPositiveButtonText(positiveButtonText)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                // The listener is optional; when present it is told of the tap
                                // before the dialog is dismissed, and it always receives null as
                                // its result.
                                if (listener != null) {
                                    listener.onResult(null);
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                            }
                        }).show();
        // This runs after show(), so the dialog is already on screen when it is made
        // non-cancelable; the positive button then becomes the way to close it.
        dialog.setCancelable(false);
    }
}
