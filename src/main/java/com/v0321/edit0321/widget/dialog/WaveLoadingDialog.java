package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.v0321.edit0321.databinding.VbaDialogWaveLoadingBinding;

/**
 * Progress of a long job: a tip, a 0..100 bar, then the result. setResult(1) is success and offers
 * a button that hands which = 1 to the listener; setResult(2) is failure and the button closes.
 */
public class WaveLoadingDialog extends Dialog {
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private final DialogInterface.OnClickListener listener;
    private VbaDialogWaveLoadingBinding binding;
    private int progress;
    private String tips;
    private int result;

    public WaveLoadingDialog(@NonNull Context context) {
        this(context, null);
    }

    public WaveLoadingDialog(@NonNull Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.anim_dialog);
        this.listener = listener;
        setCancelable(false);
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

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.vba_dialog_wave_loading, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onViewClick);
        showState();
    }

    @Override
    public void show() {
        // a dialog shown again starts a new job
        progress = 0;
        result = 0;
        super.show();
        showState();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_result) {
            dismiss();
            if (result == RESULT_SUCCESS && listener != null) {
                listener.onClick(this, RESULT_SUCCESS);
            }
        }
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        showState();
    }

    public void setTips(String tips) {
        this.tips = tips;
        showState();
    }

    public void setResult(int result) {
        this.result = result;
        showState();
    }

    private void showState() {
        if (binding == null) return;
        binding.progressBar.setProgress(progress);
        binding.tvProgress.setText(progress + "%");
        if (result == RESULT_SUCCESS) {
            binding.tvTips.setText(R.string.vba_views_loading_done);
            binding.tvResult.setText(R.string.vba_views_loading_open);
        } else if (result == RESULT_FAILED) {
            binding.tvTips.setText(R.string.vba_views_loading_failed);
            binding.tvResult.setText(R.string.vba_views_loading_close);
        } else if (tips != null) {
            binding.tvTips.setText(tips);
        } else {
            binding.tvTips.setText(R.string.vba_views_loading_tips);
        }
        binding.tvResult.setVisibility(result == 0 ? View.GONE : View.VISIBLE);
        setCancelable(result != 0);
    }
}
