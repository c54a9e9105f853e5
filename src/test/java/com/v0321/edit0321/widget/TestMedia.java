package com.v0321.edit0321.widget;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbaActivityCroppingBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioPathBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogAudioRenameBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogDeleteConfirmBindingImpl;
import com.v0321.edit0321.databinding.VbaDialogWaveLoadingBindingImpl;
import com.v0321.edit0321.databinding.VbaFragmentEffectBindingImpl;
import com.v0321.edit0321.databinding.VbaLayoutAudioExportBindingImpl;
import com.v0321.edit0321.databinding.VbaPopSettingEffectsFragmentBindingImpl;

import java.io.File;
import java.lang.reflect.Field;

/** Test helpers: media made with ffmpeg, touches, and the dialog and cropping layouts' bindings registered while the app's mapper is not in the build. */
public final class TestMedia {
    private TestMedia() {
    }

    public static File tone(File dir, String name, double seconds) throws Exception {
        File out = new File(dir, name);
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=8000:duration=" + seconds, "-ac", "1", out.getAbsolutePath())
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed");
        return out;
    }

    public static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void registerBindings() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                if (layoutId == R.layout.vba_dialog_delete_confirm) return new VbaDialogDeleteConfirmBindingImpl(component, view);
                if (layoutId == R.layout.vba_dialog_wave_loading) return new VbaDialogWaveLoadingBindingImpl(component, view);
                if (layoutId == R.layout.vba_dialog_audio_path) return new VbaDialogAudioPathBindingImpl(component, view);
                if (layoutId == R.layout.vba_dialog_audio_rename) return new VbaDialogAudioRenameBindingImpl(component, view);
                if (layoutId == R.layout.vba_layout_audio_export) return new VbaLayoutAudioExportBindingImpl(component, view);
                if (layoutId == R.layout.vba_pop_setting_effects_fragment) return new VbaPopSettingEffectsFragmentBindingImpl(component, view);
                if (layoutId == R.layout.vba_activity_cropping) return new VbaActivityCroppingBindingImpl(component, view);
                if (layoutId == R.layout.vba_fragment_effect) return new VbaFragmentEffectBindingImpl(component, view);
                return null;
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
