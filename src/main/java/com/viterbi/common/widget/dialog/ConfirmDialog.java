/*
 * Builds a two-button confirmation dialog from the base_dialog_confirm layout in its constructor
 * and routes each button to one method of the listener it was given. OnConfirmListener and
 * ConfirmListener add nothing to OnDialogClickListener, so a listener of any of those three types
 * can be passed. Callback does not extend them and cannot be passed to the constructor.
 */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.viterbi.common.R;

/**
 * A message with cancel and confirm. Either button dismisses the dialog, then calls the listener.
 * An empty title hides the title line.
 */
public class ConfirmDialog extends Dialog {

    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }

    public interface OnConfirmListener extends OnDialogClickListener {
    }

    public interface ConfirmListener extends OnDialogClickListener {
    }

    public interface Callback {
        void onConfirm();

        void cancel();
    }

    public ConfirmDialog(@NonNull Context context, String title, String message,
            @NonNull OnDialogClickListener listener) {
        super(context, R.style.BaseDialogStyle);
        setContentView(R.layout.base_dialog_confirm);
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        // TextUtils.isEmpty is true for null as well as for the empty string, so a null title also
        // hides the title line.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        ((TextView) findViewById(R.id.tv_dialog_message)).setText(message);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            dismiss();
            listener.confirm();
        });
    }
}
