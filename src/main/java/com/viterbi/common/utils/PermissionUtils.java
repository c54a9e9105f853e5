package com.viterbi.common.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The same runtime-permission requests as PermissionUtil, under the names some screens call.
 */
public class PermissionUtils {

    public interface PermissionCallback extends PermissionUtil.PermissionCallback {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionUtil.hasPermission(context, permission);
    }

    public static void requestPermissions(FragmentActivity activity, boolean showDialog, boolean cancelable,
                                          String title, String msg, boolean showPrompt, String prompt,
                                          PermissionCallback callback, String... permissions) {
        PermissionUtil.requestPermissions(activity, showDialog, cancelable, title, msg, showPrompt, prompt,
                callback, permissions);
    }

    public static void requestPermissions(Fragment fragment, boolean showDialog, boolean cancelable,
                                          String title, String msg, boolean showPrompt, String prompt,
                                          PermissionCallback callback, String... permissions) {
        PermissionUtil.requestPermissions(fragment, showDialog, cancelable, title, msg, showPrompt, prompt,
                callback, permissions);
    }

    public static void request(FragmentActivity activity, boolean showDialog, boolean cancelable,
                               String title, String msg, boolean showPrompt, String prompt,
                               PermissionCallback callback, String... permissions) {
        PermissionUtil.requestPermissions(activity, showDialog, cancelable, title, msg, showPrompt, prompt,
                callback, permissions);
    }
}
