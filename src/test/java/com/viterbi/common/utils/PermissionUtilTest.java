/*
 * Walks PermissionUtil's request flow for the record-audio permission against Robolectric's
 * shadows. askAndAnswer plays both the user and the system. It confirms the explanation dialog,
 * reads the request the activity sent, optionally grants the permission, and feeds the answer back
 * through onRequestPermissionsResult. Every callback result lands in the shared results list, so
 * the test reads the outcomes in order: a refusal, a grant, and then a request for a permission
 * already held.
 */
package com.viterbi.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    private static final String MSG = "当前功能需要使用录音权限,点击确定获取";
    private static final String PROMPT = "请到设置中开启权限";

    /**
     * Collects each onResult value in call order; JUnit makes a new test instance for every test,
     * so the list always starts empty.
     */
    private final List<Boolean> results = new ArrayList<>();

    private void askAndAnswer(AppCompatActivity activity, int grant) {
        PermissionUtil.requestPermissions(activity, true, true, "", MSG, true, PROMPT,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        results.add(allGranted);
                    }
                }, Manifest.permission.RECORD_AUDIO);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        if (grant == PackageManager.PERMISSION_GRANTED) {
            // Granting on the application as well as answering matters because the later request
            // checks whether the permission is actually held, which the result array alone does
            // not change.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusalReportsFalseWithThePromptThenGrantReportsTrue() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        askAndAnswer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(List.of(false), results);
        // A refusal also shows the prompt text passed in as the seventh argument.
        assertEquals(PROMPT, ShadowToast.getTextOfLatestToast());

        // the system takes one request at a time per screen: the next one comes from a new screen
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        askAndAnswer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(List.of(false, true), results);

        // held now: answered at once, without asking again
        ShadowDialog.reset();
        PermissionUtils.requestPermissions(activity, true, true, "", MSG, true, PROMPT,
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        results.add(allGranted);
                    }
                }, Manifest.permission.RECORD_AUDIO);
        assertEquals(List.of(false, true, true), results);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
