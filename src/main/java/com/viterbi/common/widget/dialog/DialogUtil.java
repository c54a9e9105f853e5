/*
 * Static helpers that build and show a ConfirmDialog for each callback form callers pass,
 * converting Callback and OnConfirmListener into the OnDialogClickListener the dialog takes. They
 * also pass permission requests to PermissionUtil.requestPermissions and route the result to an
 * OnPermissionListener.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.viterbi.common.utils.PermissionUtil;

/**
 * Shows the library's confirm dialog for each listener form the callers use, and the permission prompt
 * (PermissionUtil's request under the name some screens call).
 */
public class DialogUtil {

    public interface OnPermissionListener {
        void onResult(boolean allGranted);
    }

    /**
     * Private, so the class is used only through its static methods.
     */
    private DialogUtil() {
    }

    public static void showConfirm(Context context, String title, String message, ConfirmDialog.Callback callback) {
        // Adapts Callback to the dialog's listener: confirm goes to onConfirm and cancel goes to
        // cancel. A null callback fails only when a button is pressed, since it is read at click
        // time.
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
        // The cast needs the listener to implement OnDialogClickListener as well; one that does
        // not fails here with a ClassCastException before any dialog is built.
        showConfirmDialog(context, title, message, (ConfirmDialog.OnDialogClickListener) listener);
    }

    public static void showConfirmDialog(Context context, String title, String message,
            ConfirmDialog.OnDialogClickListener listener) {
        // A new dialog is built and shown on every call and no reference is kept, so nothing here
        // can dismiss it later.
        new ConfirmDialog(context, title, message, listener).show();
    }

    public static void showPermissionDialog(FragmentActivity activity, boolean showDialog, boolean cancelable,
            String title, String message, boolean showPrompt, String prompt, OnPermissionListener listener,
            String... permissions) {
        // listener::onResult becomes PermissionUtil's callback, so the all-granted flag comes
        // straight from PermissionUtil; every other argument passes through unchanged.
        PermissionUtil.requestPermissions(activity, showDialog, cancelable, title, message, showPrompt, prompt,
                listener::onResult, permissions);
    }
}
