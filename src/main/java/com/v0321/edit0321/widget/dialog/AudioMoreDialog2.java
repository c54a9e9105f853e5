/*
 * Bottom sheet of actions for one audio file: rename, delete after confirmation, open in another
 * app, share, set as a system sound, show the path, or pass the file to one of three editing tools
 * through the listener. onViewClick dispatches by view id and then dismisses the sheet in every
 * case; the follow-up dialogs are built with the same context. The file's duration is read once at
 * construction and gates the system-sound action. On API 23 and up, that action first checks
 * permission to write system settings. It then lets the user pick a type from a popup whose helper
 * is created in onCreate, and stores the file through MediaStore and RingtoneManager.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaDialogAudioMoreBinding;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.viterbi.common.utils.ShareUtil;
import com.viterbi.common.utils.TimeUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.BasePopup;

import java.io.File;

public class AudioMoreDialog2 extends Dialog {

    private VbaDialogAudioMoreBinding binding;
    private final Context context;
    private String filePath;
    private AudioMoreDialog.AudioActionListener listener;
    private int duration;

    /**
     * Created in onCreate from the context cast to Activity, so the dialog must be built with an
     * Activity context and created before setAsRingtone runs.
     */
    private ActivityHelper helper;

    public AudioMoreDialog2(@NonNull Context context, String filePath, AudioMoreDialog.AudioActionListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.filePath = filePath;
        this.listener = listener;
        this.duration = VTBStringUtils.getLocalVideoDuration(filePath);
    }


    /**
     * If FileUtils.delete returns false, a failure toast shows and the listener is skipped; on
     * success a toast shows and onDelete receives the removed path.
     */
    private void deleteFile() {
        if (!FileUtils.delete(filePath)) {
            ToastUtil.show(String.format(context.getString(R.string.vba_toast_warn_error_04), context.getString(R.string.vba_hint_23)));
            return;
        }
        ToastUtil.show(String.format(context.getString(R.string.vba_alert_title_success), context.getString(R.string.vba_hint_23)));
        if (listener != null) listener.onDelete(filePath);
    }

    private void confirmDelete() {
        // The file is deleted only from the ConfirmDeleteDialog callback, after the user confirms.
        new ConfirmDeleteDialog(context, () -> {
            deleteFile();
        }).show();
    }

    private void setAsRingtone(View view) {
        // A cached duration under 1000 shows a warning toast and stops, as in the edit sheet.
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }
        // Below API 23 none of the branches run. On newer versions without write-settings
        // permission, the user is sent to the system screen for this package and has to tap the
        // action again after granting it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean settingCanWrite = Settings.System.canWrite(context);
            if (!settingCanWrite) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // The popup returns a chosen object whose string form selects the sound type in
                // saveAsRingtone.
                helper.showPop(view, new BasePopup.OnSelectListener() {
                    @Override
                    public void onSelect(Object obj) {
                        String type = obj.toString();
                        saveAsRingtone(type, new File(filePath));
                    }
                });
            }
        }
    }

    private void showRenameDialog() {
        new AudioRenameDialog(context, filePath, listener).show();
    }

    /**
     * From API 24 the file is exposed through the app's FileProvider authority (package name plus
     * ".fileProvider"), since file URIs cannot be handed to other apps there; older versions use a
     * plain file URI. The read grant lets the chosen app open it.
     */
    private void openWithOtherApp() {
        File file = new File(filePath);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                    context,
                    context.getApplicationContext().getPackageName() + ".fileProvider",
                    file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        openIntent.setDataAndType(uri, "audio/*");
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(openIntent, context.getString(R.string.vba_hint_36)));
    }

    private void showPathDialog() {
        new AudioPathDialog(context, filePath).show();
    }


    public void onViewClick(View view) {

        Bundle bundle = new Bundle();
        bundle.putString("path", filePath);
        bundle.putString("duration", TimeUtil.formatDuration(duration));

        int id = view.getId();
        // Dispatch by id, after which every branch falls through to dismiss(). Items 8 to 10 pass
        // a type string and the path to the listener's onVideoClick.
        if (id == R.id.tv_item_1) {
            showRenameDialog();
        } else if (id == R.id.tv_item_2) {
            confirmDelete();
        } else if (id == R.id.tv_item_3) {
            openWithOtherApp();
        } else if (id == R.id.tv_item_4) {
            // Sharing uses the same FileProvider authority as openWithOtherApp.
            ShareUtil.shareFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", filePath);
        } else if (id == R.id.tv_item_5) {
            setAsRingtone(view);
        } else if (id == R.id.tv_item_6) {
            showPathDialog();
        } else if (id == R.id.tv_item_7) {
            // no action for this item
        } else if (id == R.id.tv_item_8) {
            listener.onVideoClick(view, "type_cropping", filePath);
        } else if (id == R.id.tv_item_9) {
            listener.onVideoClick(view, "type_splicing", filePath);
        } else if (id == R.id.tv_item_10) {
            listener.onVideoClick(view, "type_blend", filePath);
        }
        dismiss();
    }

    /**
     * Inserts the audio file into the media store and sets it as ringtone ("1"),
     * notification sound ("2") or alarm sound ("3").
     * @param type
     * @param audioPath
     */
    public void saveAsRingtone(String type, File audioPath) {

        // A row is inserted with the file's absolute path in DATA, a title built from the app name
        // and a string resource, and the flags below; the returned content URI is then registered
        // for the chosen type. A type other than "1", "2" or "3" inserts the row but sets no
        // sound. Any exception is only printed as a stack trace.
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, audioPath.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, VTBStringUtils.getAppName(getContext()) + context.getString(R.string.vba_title_09));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            //Insert it into the database
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioPath.getAbsolutePath());
            // getContentUriForPath picks the audio table URI, internal or external, that matches
            // where the path lives.
            Uri newUri = context.getContentResolver().insert(uri, values);

            if ("1".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_RINGTONE, newUri);
            } else if ("2".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_NOTIFICATION, newUri);
            } else if ("3".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_ALARM, newUri);
            }

        } catch (Exception e) {
            e.printStackTrace();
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
        window.setAttributes(attributes);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.vba_dialog_audio_more, null, false);
        setContentView(binding.getRoot());
        // Items 5 and 11 start hidden.
        binding.tvItem5.setVisibility(View.GONE);
        binding.tvItem11.setVisibility(View.GONE);
        binding.setOnClickListener(this::onViewClick);

        // The popup helper needs the hosting Activity; a context that is not an Activity throws
        // ClassCastException here.
        helper = new ActivityHelper((Activity) context);
    }
}
