/*
 * Bottom sheet that offers four audio tools for one file and starts the chosen one as an activity.
 * The constructor reads the file's duration once through VTBStringUtils and keeps it in a field.
 * Each start method checks that cached value against a floor of 1000; below it, the method shows a
 * warning toast and stops, otherwise it puts the path and a formatted duration into the intent
 * extras. onCreate sizes the window to the full screen and binds every clickable item to
 * onItemClick, which closes the sheet first and then dispatches by view id.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.v0321.edit0321.databinding.VbaDialogAudioEditBinding;
import com.v0321.edit0321.ui.mime.banzou.TransformationActivity;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.utils.TimeUtil;
import com.viterbi.common.utils.ToastUtil;

public class AudioEditDialog extends Dialog {

    private VbaDialogAudioEditBinding binding;
    private final Context context;
    private String filePath;
    /**
     * Value returned by VTBStringUtils for filePath; every start method compares it with 1000
     * before launching a tool.
     */
    private int duration;

    public AudioEditDialog(@NonNull Context context, String filePath) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.filePath = filePath;
        // Read once here, so the guards in the start methods judge the file by this value even if
        // the file changes later.
        duration = VTBStringUtils.getLocalVideoDuration(filePath);
    }

    private void startTransformation() {
        // A cached duration under 1000 shows a warning toast and starts nothing; for example 800
        // returns here, while 1000 passes.
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }
        Intent intent = new Intent(context, TransformationActivity.class);
        Bundle bundle = new Bundle();
        // The keys "path" and "duration" are the same in all four start methods.
        bundle.putString("path", filePath);
        // Every tool receives the duration formatted by TimeUtil, as the more-actions sheet sends it.
        bundle.putString("duration", TimeUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(filePath)));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void startBlend() {
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }
        Intent intent = new Intent(context, BlendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("duration", TimeUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(filePath)));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void startCropping() {
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }
        Intent intent = new Intent(context, CroppingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("duration", TimeUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(filePath)));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void startSplicing() {
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }
        Intent intent = new Intent(context, SplicingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("duration", TimeUtil.formatDuration(VTBStringUtils.getLocalVideoDuration(filePath)));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * The sheet is dismissed before dispatch. ll_1 starts splicing, ll_2 blend, ll_3 cropping and
     * ll_4 transformation; any other id only closes the sheet.
     */
    public void onItemClick(View view) {
        dismiss();
        if (view.getId() == R.id.ll_1) {
            startSplicing();
        } else if (view.getId() == R.id.ll_2) {
            startBlend();
        } else if (view.getId() == R.id.ll_3) {
            startCropping();
        } else if (view.getId() == R.id.ll_4) {
            startTransformation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Window setup comes before setContentView, because requestFeature(FEATURE_NO_TITLE)
        // throws once content has been added.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width and height come from ScreenUtils, so the transparent window spans the whole
        // screen, with the content anchored at the bottom by the gravity above.
        attributes.width = ScreenUtils.getScreenWidth();
        attributes.height = ScreenUtils.getScreenHeight();
        window.setAttributes(attributes);

        // Inflated through data binding with no parent view; the layout's click variable is set to
        // onItemClick, so each item reports its view here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_audio_edit, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onItemClick);
    }
}
