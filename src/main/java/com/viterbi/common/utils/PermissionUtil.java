package com.viterbi.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions. When some of the permissions are missing, the message (if any) is shown first
 * with a confirm button that asks the system; the callback then gets whether all were granted, and on a
 * refusal the prompt (how to grant them in the settings) is toasted. When all are held, the callback
 * gets true at once.
 */
public class PermissionUtil {

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    public interface OnPermissionListener extends PermissionCallback {
    }

    public interface OnPermissionResultListener extends PermissionCallback {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @param showDialog   whether the message is shown before the system asks (with a non-empty message)
     * @param cancelable   whether that message can be dismissed without an answer
     * @param showPrompt   whether a refusal toasts the prompt
     */
    public static void requestPermissions(FragmentActivity activity, boolean showDialog, boolean cancelable,
                                          String title, String msg, boolean showPrompt, String prompt,
                                          PermissionCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(true);
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        String refusal = showPrompt ? prompt : null;
        if (showDialog && !TextUtils.isEmpty(msg)) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(cancelable)
                    .setPositiveButton("确定", (d, w) -> ask(activity, asked, refusal, callback))
                    .setNegativeButton("取消", (d, w) -> callback.onResult(false))
                    .setOnCancelListener(d -> callback.onResult(false))
                    .show();
        } else {
            ask(activity, asked, refusal, callback);
        }
    }

    public static void requestPermissions(Fragment fragment, boolean showDialog, boolean cancelable,
                                          String title, String msg, boolean showPrompt, String prompt,
                                          PermissionCallback callback, String... permissions) {
        requestPermissions(fragment.requireActivity(), showDialog, cancelable, title, msg, showPrompt, prompt,
                callback, permissions);
    }

    private static void ask(FragmentActivity activity, String[] permissions, String refusal,
                            PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.refusal = refusal;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks the system and hands the answer to the callback, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        static final String TAG = "vtb_permission_request";
        String[] permissions;
        String refusal;
        PermissionCallback callback;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated after the process died: the caller is gone
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onAnswer(Map<String, Boolean> result) {
            boolean allGranted = true;
            for (String permission : permissions) {
                allGranted &= Boolean.TRUE.equals(result.get(permission));
            }
            if (!allGranted && !TextUtils.isEmpty(refusal)) {
                ToastUtil.show(refusal);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onResult(allGranted);
        }
    }
}
