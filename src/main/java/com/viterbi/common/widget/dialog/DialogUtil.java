package com.viterbi.common.widget.dialog;

import android.content.Context;

/** Shows the library's confirm dialog for each listener form the callers use. */
public class DialogUtil {

    private DialogUtil() {
    }

    public static void showConfirm(Context context, String title, String message, ConfirmDialog.Callback callback) {
        showConfirmDialog(context, title, message, new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                callback.onConfirm();
            }

            @Override
            public void cancel() {
                callback.cancel();
            }
        });
    }

    public static void showConfirm(Context context, String title, String message,
            ConfirmDialog.OnConfirmListener listener) {
        showConfirmDialog(context, title, message, (ConfirmDialog.OnDialogClickListener) listener);
    }

    public static void showConfirmDialog(Context context, String title, String message,
            ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog(context, title, message, listener).show();
    }
}
