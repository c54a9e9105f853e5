package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaDialogDeleteConfirmBinding;

/**
 * Centred question before a delete. The listener runs only when the user confirms; either button
 * closes the dialog.
 */
public class ConfirmDeleteDialog extends Dialog {
    private final Context context;
    private final OnConfirmListener listener;

    public ConfirmDeleteDialog(@NonNull Context context, OnConfirmListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.listener = listener;
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_confirm && listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth() * 4 / 5;
        window.setAttributes(lp);

        VbaDialogDeleteConfirmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.vba_dialog_delete_confirm, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onViewClick);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
