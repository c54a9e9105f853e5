/*
 * Shows a full-width bottom menu of actions for one audio file and carries each one out. The
 * constructor stores the path and reads the file's duration once. onCreate inflates the layout,
 * sends clicks to onViewClick and builds the popup helper that the ringtone action needs.
 * onViewClick picks the action by view id: it opens another dialog (rename, delete confirmation,
 * info), fires a system intent (open, share, write-settings), or starts an editor activity with
 * the path and the formatted duration, and then closes the menu. Delete and rename report back
 * through AudioActionListener.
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
import com.v0321.edit0321.common.popup.ActivityHelper;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaDialogAudioMoreBinding;
import com.v0321.edit0321.ui.mime.banzou.TransformationActivity;
import com.v0321.edit0321.ui.mime.blend.BlendActivity;
import com.v0321.edit0321.ui.mime.cropping.CroppingActivity;
import com.v0321.edit0321.ui.mime.splicing.SplicingActivity;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.viterbi.common.utils.TimeUtil;
import com.viterbi.common.utils.ToastUtil;
import com.viterbi.common.widget.popup.BasePopup;

import java.io.File;

public class AudioMoreDialog extends Dialog {
    /**
     * This must be an Activity, because onCreate casts it to build the popup helper. Every intent
     * and child dialog started here uses it as its context.
     */
    private final Context context;
    private String path;
    private int duration;
    private VbaDialogAudioMoreBinding binding;
    private AudioActionListener listener;
    private ActivityHelper popupHelper;


    public AudioMoreDialog(@NonNull Context context, String path, AudioActionListener listener) {
        super(context, R.style.anim_dialog);
        this.context = context;
        this.path = path;
        this.listener = listener;
        // The duration is read once here. setAsRingtone compares it with 1000, and onViewClick
        // passes it, formatted, to the editor screens.
        duration = VTBStringUtils.getLocalVideoDuration(path);
    }

    /**
     * msg is a format string and doStr fills its placeholder. The listener may be null. When set,
     * it is told after a delete that succeeded so it can drop the entry; a failed one only toasts.
     */
    private void deleteAudio() {
        if (!FileUtils.delete(path)) {
            ToastUtil.show(String.format(context.getString(R.string.vba_toast_warn_error_04), context.getString(R.string.vba_hint_23)));
            return;
        }

        String msg = context.getString(R.string.vba_alert_title_success);
        String doStr = context.getString(R.string.vba_hint_23);
        ToastUtil.show(String.format(msg,doStr));
        if (listener != null) {
            listener.onDelete(path);
        }
    }

    private void showInfoDialog() {
        AudioPathDialog audioPathDialog = new AudioPathDialog(context, path);
        audioPathDialog.show();
    }

    private void showDeleteConfirmDialog() {
        // The menu has already been dismissed when this callback runs. That is fine, because
        // deleteAudio only reads context, path and listener.
        new ConfirmDeleteDialog(context, () -> {
            deleteAudio();
        }).show();
    }

    private void setAsRingtone(View view) {
        // A clip whose duration is below 1000 is refused before any permission or popup work.
        if (duration < 1000) {
            ToastUtil.show(context.getString(R.string.vba_toast_warn_error_07));
            return;
        }

        //判断是否开启写入系统设置权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the write-settings permission, this opens the system settings page for this
            // package and returns. Nothing resumes the request, so the user has to tap the item
            // again after granting it.
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            }

            // The string form of the chosen popup item is the type code that insertRingtone maps
            // to ringtone, notification or alarm.
            popupHelper.showRingtoneTypePopup(view, new BasePopup.OnSelectListener() {
                @Override
                public void onSelect(Object o) {
                    String type = o.toString();
                    insertRingtone(type, new File(path));
                }
            });
        }
    }

    private void showRenameDialog() {
        new AudioRenameDialog(context, path, listener).show();
    }

    private void openAudio() {
        File file = new File(path);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "audio/*");
        // This lets whichever app the user picks read the content URI without holding a storage
        // permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.vba_hint_36)));
    }

    private void shareAudio() {
        File file = new File(path);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
        // The URI is chosen as in openAudio, and the grant flag gives the receiving app read
        // access to the shared stream.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.vba_hint_37)));
    }

    public void onViewClick(View view) {
        // The bundle is filled on every click, but only the four editor activities read it, under
        // the keys path and duration; duration is already formatted as text.
        Bundle bundle = new Bundle();

        bundle.putString("path", path);
        bundle.putString("duration", TimeUtil.formatDuration(duration));

        int id = view.getId();
        if (id == R.id.tv_item_1) {
            showRenameDialog();
        } else if (id == R.id.tv_item_2) {
            showDeleteConfirmDialog();
        } else if (id == R.id.tv_item_3) {
            openAudio();
        } else if (id == R.id.tv_item_4) {
            shareAudio();
        } else if (id == R.id.tv_item_5) {
            setAsRingtone(view);
        } else if (id == R.id.tv_item_6) {
            showInfoDialog();
        }

        else if (id == R.id.tv_item_7) {

        } else if (id == R.id.tv_item_8) {
            context.startActivity(new Intent(context, CroppingActivity.class).putExtras(bundle));
        } else if (id == R.id.tv_item_9) {
            context.startActivity(new Intent(context, SplicingActivity.class).putExtras(bundle));
        } else if (id == R.id.tv_item_10) {
            context.startActivity(new Intent(context, BlendActivity.class).putExtras(bundle));
        }

        else if (id == R.id.tv_item_11) {
            context.startActivity(new Intent(context, TransformationActivity.class).putExtras(bundle));
        }

        // This runs after every click, including ids that match no branch and the empty tv_item_7
        // branch, so the menu closes after any choice. Any child dialog or popup has already been
        // shown by this point.
        dismiss();
    }


    /**
     * Registers the file in MediaStore as a ringtone, then makes it the default: "1" ringtone, "2"
     * notification, "3" alarm. Any other type inserts the row without setting a default.
     * A failed insert sets no default; it and any exception show the failure toast.
     */
    public void insertRingtone(String type, File file) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, VTBStringUtils.getAppName(getContext()) + context.getString(R.string.vba_title_09));
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/wav");
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            // This picks the external or internal audio table from where the file lives.
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
            Uri insertUri = context.getContentResolver().insert(uri, values);
            if (insertUri == null) throw new IllegalStateException(file.getAbsolutePath());

            if ("1".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, insertUri);
            } else if ("2".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION, insertUri);
            } else if ("3".equals(type)) {
                RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM, insertUri);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(String.format(context.getString(R.string.vba_toast_warn_error_04), context.getString(R.string.vba_title_09)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置dialog位置
        window.setGravity(Gravity.BOTTOM);

        // Zeroing the decor padding here, and setting the width to the screen width below, makes
        // the sheet span the bottom edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView or Android throws, which is why
        // this comes ahead of the layout inflation below.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.vba_dialog_audio_more, null, false);
        setContentView(binding.getRoot());

        // The layout's click variable is bound to onViewClick, which dispatches by view id.
        binding.setOnClickListener(this::onViewClick);

        // This is created last because it needs the Activity. setAsRingtone relies on it, so the
        // ringtone item works only once the dialog has been created.
        popupHelper = new ActivityHelper((Activity) context);
    }

    /**
     * Callbacks from the menu and rename dialogs. onRename receives the absolute old path and the
     * new path.
     */
    public interface AudioActionListener {
        void onVideoClick(View view, String title, String url);

        void onDelete(String path);

        void onRename(String oldPath, String newPath);
    }
}
