/*
 * Full-screen dialog that asks for a new file name and passes it to a listener after validation.
 * Callers configure a Builder with setFileName and setItemClickListener, then call create, which
 * inflates the layout, makes the window and status bar transparent, and wires the cancel and
 * confirm views. Builder fields are read when confirm is tapped, not when create runs. Confirm
 * rejects, each with its own toast, an empty name, a name containing a dot, the unchanged original
 * name, and a name whose file with the given extension already exists under FileUtils.getSavePath.
 */
package com.v0321.edit0321.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.v0321.edit0321.R;
import com.v0321.edit0321.utils.FileUtils;
import com.viterbi.common.baseUi.baseAdapter.OnItemClickListener;
import com.viterbi.common.utils.ToastUtil;

import java.lang.reflect.Field;

public class FileNameInputDialog extends Dialog {
    public FileNameInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public static class Builder {
        private final Context context;
        private boolean cancelable = false;
        View backgroundView;
        private OnItemClickListener listener;

        private String originalName;
        /**
         * Extension without the leading dot; confirm prepends "." when checking for an existing
         * file.
         */
        private String extension;

        public Builder(Context context) {
            this.context = context;
        }

        public FileNameInputDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            // instantiate the dialog with the custom Theme
            final FileNameInputDialog dialog = new FileNameInputDialog(context, R.style.ActionSheetDialogStyle);
            View layout = inflater.inflate(R.layout.vba_dialog_filename_input, null);
            dialog.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            // MATCH_PARENT on both axes, with the decor padding removed, makes the dialog cover
            // the whole screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setAttributes(params);
            dialog.setCancelable(true);
            // From API 21 the window draws behind a transparent status bar.
            if (Build.VERSION.SDK_INT >= 21) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
                if (Build.VERSION.SDK_INT >= 24) {
                    // On API 24 and up, reflection sets the decor view's private semi-transparent
                    // status bar color to transparent. Any exception, such as the field not
                    // existing, is ignored and the dialog still opens.
                    try {
                        Field field = Class.forName("com.android.internal.policy.DecorView")
                                .getDeclaredField("mSemiTransparentStatusBarColor");
                        field.setAccessible(true);
                        field.setInt(dialog.getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                    } catch (Exception e) {
                    }
                }

            }
            backgroundView = layout.findViewById(R.id.view_bg);
            EditText text = layout.findViewById(R.id.et_filename);
            TextView noText = layout.findViewById(R.id.tv_no);
            noText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView yesText = layout.findViewById(R.id.tv_yes);
            yesText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The text is not trimmed, so a name made only of spaces passes the empty
                    // check.
                    String s = text.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(context, context.getString(R.string.vba_toast_38), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Any dot is refused, for example "a.b", so the typed name cannot carry its
                    // own extension.
                    if (s.indexOf(".") != -1) {
                        ToastUtil.show(context.getString(R.string.vba_toast_41));
                        return;
                    }
                    String ext = "." + extension;
                    // Compared exactly with the name given to setFileName; a null original name
                    // never matches.
                    if (s.equals(originalName)) {
                        ToastUtil.show(context.getString(R.string.vba_toast_42));
                        return;
                    }
                    // For example, with extension "mp3" and input "take2", this looks for the save
                    // path followed by "/take2.mp3".
                    if (FileUtils.isPathExist(FileUtils.getSavePath(context) + "/" + s + ext)) {
                        ToastUtil.show(context.getString(R.string.vba_toast_43));
                        return;
                    }

                    // With no listener set, confirm does nothing and the dialog stays open;
                    // otherwise the listener gets position 0 and the new name without an
                    // extension.
                    if (listener != null) {
                        listener.baseOnClick(v, 0, s);
                        dialog.dismiss();
                    }
                }
            });

            return dialog;
        }


        public Builder setItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The name is compared with the input as is, so it must be passed without its extension
         * for the unchanged-name check to match.
         */
        public Builder setFileName(String name, String ext) {
            this.originalName = name;
            this.extension = ext;
            return this;
        }
    }
}
