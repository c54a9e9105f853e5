/*
 * Small centered dialog that shows a file's full path after a localized label and closes on any
 * bound click. onCreate fixes the width, inflates the layout and writes the text once, so the path
 * shown is the one given to the constructor.
 */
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

import com.blankj.utilcode.util.SizeUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaDialogAudioPathBinding;

import java.text.MessageFormat;

public class AudioPathDialog extends Dialog {

    private final Context context;
    private String filePath;
    private VbaDialogAudioPathBinding binding;

    public AudioPathDialog(@NonNull Context context, String filePath) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.filePath = filePath;
    }


    /**
     * Every view wired through the binding just closes the dialog.
     */
    public void onViewClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // SizeUtils converts 200 dp to pixels for the device density, for example 600 px at
        // density 3.
        attributes.width = SizeUtils.dp2px(200);
        window.setAttributes(attributes);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_audio_path, null, false);
        setContentView(binding.getRoot());
        binding.setOnClickListener(this::onViewClick);

        // The label and a full-width colon are joined first, then MessageFormat fills {0} with the
        // path; because the label is part of the pattern, any apostrophe or brace in it is read as
        // pattern syntax.
        binding.tvPath.setText(MessageFormat.format(context.getString(R.string.vba_hint_39) + "：{0}", filePath));
    }

}
