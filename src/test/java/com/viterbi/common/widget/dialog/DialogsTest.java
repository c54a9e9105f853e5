/*
 * Covers the two dialog kinds in widget.dialog: the consent dialog with its four actions, and the
 * confirm dialogs opened through DialogUtil. Each listener appends a fixed word to calls, and
 * every click idles the main looper. The last assertion of each test therefore reads the exact
 * order in which callbacks ran, and proves that the ones which must not run did not.
 */
package com.viterbi.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private AppCompatActivity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Idling after the click lets any work the dialog posts, such as dismissal, finish before the
     * test checks isShowing.
     */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a new consent dialog on each call because agreeing dismisses the first one; the
     * listener only records which action arrived.
     */
    private Dialog showConsent() {
        Dialog dialog = new PermissionsDialog(activity, new PermissionsDialog.OnPermissionsListener() {
            @Override
            public void onDisagree() {
                calls.add("disagree");
            }

            @Override
            public void onPrivacyClick() {
                calls.add("privacy");
            }

            @Override
            public void onAgreementClick() {
                calls.add("agreement");
            }

            @Override
            public void onAgree() {
                calls.add("agree");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void consentLinksKeepTheDialogAndAgreeOrDisagreeCloseIt() {
        Dialog dialog = showConsent();
        click(dialog, R.id.tv_permissions_agreement);
        click(dialog, R.id.tv_permissions_privacy);
        // The agreement and privacy links report their clicks but leave the dialog open, so the
        // user can still answer.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_permissions_agree);
        assertFalse(dialog.isShowing());

        Dialog second = showConsent();
        click(second, R.id.tv_permissions_disagree);
        assertFalse(second.isShowing());
        assertEquals(List.of("agreement", "privacy", "agree", "disagree"), calls);
    }

    @Test
    public void confirmDialogRunsTheActionOnConfirmAndNothingElseOnCancel() {
        // showConfirmDialog takes a ConfirmListener with confirm and cancel; confirming records
        // only confirm and closes the dialog.
        DialogUtil.showConfirmDialog(activity, "", "删除？", new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                calls.add("confirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_dialog_confirm);
        assertFalse(dialog.isShowing());

        // showConfirm takes the other listener type, Callback; cancelling records only cancel,
        // never onConfirm, and closes the dialog.
        DialogUtil.showConfirm(activity, "清理缓存", "是否清除缓存", new ConfirmDialog.Callback() {
            @Override
            public void onConfirm() {
                calls.add("onConfirm");
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        });
        Dialog second = ShadowDialog.getLatestDialog();
        click(second, R.id.tv_dialog_cancel);
        assertFalse(second.isShowing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
