package com.v0321.edit0321.ui.mime.banzou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.v0321.edit0321.R;
import com.v0321.edit0321.dao.DatabaseManager;
import com.v0321.edit0321.dao.RecordDao;
import com.v0321.edit0321.entitys.RecordEntity;
import com.v0321.edit0321.databinding.VbaActivityBlankBindingImpl;
import com.v0321.edit0321.utils.FileUtils;
import com.v0321.edit0321.widget.TestMedia;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BlankActivityTest {

    @Test
    public void savesSilenceOfTheChosenLengthAndRecordsIt() throws Exception {
        TestMedia.registerBindings();
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        ((MergedDataBinderMapper) field.get(null)).addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return layoutId == R.layout.vba_activity_blank ? new VbaActivityBlankBindingImpl(component, view) : null;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BlankActivity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();

        // 1 min 30 s by default; down to 0 min by the bar, then 30 s less one by the button
        ((SeekBar) activity.findViewById(R.id.seekbar_min)).setProgress(0);
        ((SeekBar) activity.findViewById(R.id.seekbar_second)).setProgress(3);
        activity.findViewById(R.id.iv_second_reduce).performClick();
        assertEquals("0分2秒", ((TextView) activity.findViewById(R.id.tv_02)).getText().toString());

        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog export = ShadowDialog.getLatestDialog();
        ((EditText) export.findViewById(R.id.et_content)).setText("quiet");
        export.findViewById(R.id.btn_confirm).performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());

        File wav = new File(FileUtils.getSavePath(activity), "quiet.wav");
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", wav.getAbsolutePath()).start();
        assertEquals(2.0, Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim()), 0.05);
        RecordDao dao = DatabaseManager.getInstance(activity).getRecordDao();
        RecordEntity work = dao.findByFunction("type_blank").get(0);
        assertEquals(wav.getAbsolutePath(), work.getPath());
        dao.delete(work); // the database outlives this test
    }
}
