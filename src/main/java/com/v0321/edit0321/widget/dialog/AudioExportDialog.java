/*
 * Bottom sheet that asks for an output name and one of five audio formats, then hands both to an
 * ExportListener. The format field and the selected state of the five format views are kept in
 * step by onItemClick and selectFormat, starting from wav in initViews. Confirm trims the typed
 * name and rejects an empty one with a toast. Otherwise it calls the listener once and dismisses;
 * the dialog itself writes no file.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaLayoutAudioExportBinding;
import com.viterbi.common.utils.ToastUtil;

public class AudioExportDialog extends Dialog implements DialogInterface.OnDismissListener {

    private VbaLayoutAudioExportBinding binding;
    private final Context context;
    /**
     * Format string without a dot, one of wav, mp3, aac, flac or m4a, passed unchanged to
     * onExport.
     */
    private String format = "wav";
    private String defaultName;
    private ExportListener listener;

    public AudioExportDialog(@NonNull Context context, String defaultName, ExportListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.defaultName = defaultName;
        this.listener = listener;
    }

    /**
     * Runs after the binding is inflated in onCreate, so each time the dialog is created the
     * selection resets to wav and the name field is refilled with defaultName.
     */
    private void initViews() {
        binding.tvWav.setSelected(true);
        format = "wav";
        //初始化文件名
        binding.etContent.setText(defaultName);
    }

    /**
     * Clears all five format views, then selects only the clicked one, so a single format shows as
     * selected.
     */
    private void selectFormat(View view) {
        binding.tvWav.setSelected(false);
        binding.tvMp3.setSelected(false);
        binding.tvAac.setSelected(false);
        binding.tvFlac.setSelected(false);
        binding.tvM4a.setSelected(false);
        view.setSelected(true);
    }


    public void onItemClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_wav) {
            format = "wav";
            selectFormat(view);
        } else if (id == R.id.tv_mp3) {
            format = "mp3";
            selectFormat(view);
        } else if (id == R.id.tv_aac) {
            format = "aac";
            selectFormat(view);
        } else if (id == R.id.tv_flac) {
            format = "flac";
            selectFormat(view);
        } else if (id == R.id.tv_m4a) {
            format = "m4a";
            selectFormat(view);
        } else if (id == R.id.btn_confirm) {
            // The name is trimmed, so "  song " is exported as "song" and input made only of
            // spaces counts as empty.
            String content = binding.etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(context.getString(R.string.vba_toast_08));
                return;
            }
            // With a null listener the dialog still closes and the chosen name and format go
            // nowhere.
            if (listener != null) listener.onExport(content, format);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth();
        // Only the width is forced to the screen width; the height stays as the theme and layout
        // give it.
        window.setAttributes(attributes);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_layout_audio_export, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onItemClick);
        this.setOnDismissListener(this);

        //init views
        initViews();

    }


    /**
     * Receives the trimmed name and the format without a leading dot, for example ("song", "mp3").
     */
    public interface ExportListener {
        void onExport(String name, String format);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
