/*
 * Lets the user rename one audio file within its own directory. onCreate builds a full-width
 * bottom sheet and fills the name field with the current file name, extension included. A click on
 * Save runs renameFile, and every click then dismisses the dialog. A successful rename is reported
 * to the listener with the old absolute path and the new path.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaDialogAudioRenameBinding;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.utils.ToastUtil;

import java.io.File;

public class AudioRenameDialog extends Dialog {
    private final Context context;
    private String path;
    private int duration;
    private VbaDialogAudioRenameBinding binding;
    private AudioMoreDialog.AudioActionListener listener;

    public AudioRenameDialog(@NonNull Context context, String path,
                             AudioMoreDialog.AudioActionListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.path = path;
        this.listener = listener;
        duration = VTBStringUtils.getLocalVideoDuration(path);
    }

    private void renameFile() {
        // The typed text is the whole new file name, so the user has to keep the extension. For
        // /music/song.mp3 the field starts as song.mp3, and typing tune.mp3 gives /music/tune.mp3.
        String newFileName = binding.etName.getText().toString();
        if (TextUtils.isEmpty(newFileName)) {
            ToastUtil.show(context.getString(R.string.vba_toast_38));
            return;
        }

        File oldFile = new File(path);
        String oldPath = oldFile.getAbsolutePath();
        String newDir = oldFile.getParent();

        // An unchanged name counts as success without touching the file, and the listener is not
        // called.
        if (TextUtils.equals(oldFile.getName(), newFileName)) {
            ToastUtil.show(String.format(context.getString(R.string.vba_alert_title_success),
                    context.getString(R.string.vba_hint_38)));
            return;
        }

        // FileUtils.rename keeps the file in its parent directory, which is why the reported new
        // path is newDir plus the separator and the name.
        boolean renamed = FileUtils.rename(path, newFileName);
        ToastUtil.show(renamed
                ? String.format(context.getString(R.string.vba_alert_title_success),
                context.getString(R.string.vba_hint_38))
                : String.format(context.getString(R.string.vba_toast_warn_error_10),
                context.getString(R.string.vba_hint_38)));

        if (renamed) {
            if (listener != null) {
                listener.onRename(oldPath, newDir + File.separator + newFileName);
            }
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_save) {
            renameFile();
        }

        // The dialog closes even after the empty-name toast, so the user must reopen it to try
        // again.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置dialog位置
        window.setGravity(Gravity.BOTTOM);

        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.vba_dialog_audio_rename, null, false);
        setContentView(binding.getRoot());

        binding.setOnClickListener(this::onViewClick);

        // This runs after setContentView so that binding is set, and renameFile later reads this
        // field.
        binding.etName.setText(new File(path).getName());
    }
}
