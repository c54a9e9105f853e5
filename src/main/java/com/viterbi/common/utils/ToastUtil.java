package com.viterbi.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;
import com.viterbi.common.base.VTBApplication;

/**
 * Short toasts from any thread, shown on the main thread with the application context.
 */
public class ToastUtil {
    public static void show(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showShortToast(String msg) {
        show(msg);
    }

    public static void showRes(@StringRes int resId) {
        show(app().getString(resId));
    }

    private static Context app() {
        return VTBApplication.getInstance() != null ? VTBApplication.getInstance() : Utils.getApp();
    }
}
