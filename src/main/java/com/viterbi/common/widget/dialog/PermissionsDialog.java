/*
 * Builds the first-launch consent dialog from its layout, puts the app's label into the content
 * text, and wires four text views to the OnPermissionsListener callbacks. The dialog keeps no
 * state of its own; every choice is reported through the listener.
 */
package com.viterbi.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.viterbi.common.R;

/**
 * The privacy consent shown at first launch. It cannot be cancelled: the user agrees or disagrees, and
 * either choice dismisses it before the listener runs. The agreement and privacy links open their pages
 * through the listener while the dialog stays.
 */
public class PermissionsDialog extends Dialog {

    public interface OnPermissionsListener {
        void onDisagree();

        void onPrivacyClick();

        void onAgreementClick();

        void onAgree();
    }

    public PermissionsDialog(@NonNull Activity activity, @NonNull OnPermissionsListener listener) {
        super(activity, R.style.BaseDialogStyle);
        setContentView(R.layout.base_dialog_permissions);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The label is read from the application info when the dialog is built and goes in as the
        // content string's format argument.
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        ((TextView) findViewById(R.id.tv_permissions_content))
                .setText(activity.getString(R.string.base_privacy_dialog_content, appName));
        // The link taps don't dismiss, so after the agreement or privacy page the user still has
        // to agree or disagree.
        findViewById(R.id.tv_permissions_agreement).setOnClickListener(v -> listener.onAgreementClick());
        findViewById(R.id.tv_permissions_privacy).setOnClickListener(v -> listener.onPrivacyClick());
        findViewById(R.id.tv_permissions_disagree).setOnClickListener(v -> {
            // Dismissing before the callback means the listener runs with the dialog already
            // closed, so it may finish the activity or open another screen without the dialog
            // still showing.
            dismiss();
            listener.onDisagree();
        });
        findViewById(R.id.tv_permissions_agree).setOnClickListener(v -> {
            dismiss();
            listener.onAgree();
        });
    }
}
