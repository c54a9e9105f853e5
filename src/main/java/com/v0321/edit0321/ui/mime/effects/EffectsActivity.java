/*
 * Opens the audio effect sheet on the file passed in the "path" extra and, each time the sheet
 * reports a result, copies that result into the save folder as a new WAV file and records it as an
 * effects work. The sheet is the whole screen: the activity draws nothing of its own, and
 * dismissing the sheet finishes the activity.
 */
package com.v0321.edit0321.ui.mime.effects;

import android.os.Bundle;
import android.view.View;

import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityEffectsBinding;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.utils.VTBStringUtils;
import com.v0321.edit0321.utils.VTBTimeUtils;
import com.v0321.edit0321.widget.dialog.effect.AudioEffectDialog;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.io.File;

/**
 * The effects job (home's "type_effects", started with "path" and "duration"): the effect sheet opens on the
 * file; the chosen effect's result is saved beside the other works and recorded. Closing the sheet closes the
 * screen.
 */
public class EffectsActivity extends BaseActivity<VbaActivityEffectsBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.vba_activity_effects);
    }

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("path");
        // The listener may fire more than once while the sheet is open, and each call makes a
        // separate file, because every name carries the current timestamp.
        AudioEffectDialog dialog = new AudioEffectDialog.Builder(mContext).setAudioPath(path).setListener((v, type, data) -> {
            String out = FileUtils.getSavePath(mContext) + File.separator
                    + VTBStringUtils.getSaveFileName(getString(R.string.vba_views_effect_voice)) + VTBTimeUtils.currentDateParserLong() + ".wav";
            // The sheet's data is taken as the path of its rendered output, which is copied rather
            // than moved, so the sheet's own file stays where it was.
            FileUtils.copyFile((String) data, out);
            VTBStringUtils.insert(mContext, out, "type_effects");
        }).create();
        // The dismiss listener is attached before show() so that any way of closing the sheet,
        // including back, ends the screen.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
