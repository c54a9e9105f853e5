package com.v0321.edit0321.ui.mime.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.v0321.edit0321.R;
import com.v0321.edit0321.databinding.VbvActivityVideoShowBindingImpl;
import com.v0321.edit0321.utils.TestMedia;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoShowActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The works list opens a video here: the player view shows it and starts playing, the still image is hidden. */
    @Test
    public void showsAndPlaysTheVideo() throws Exception {
        registerBinding();
        String path = TestMedia.video(tmp.getRoot() + "/clip.mp4", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class)
                .putExtra("videoPath", path).putExtra("type", "");
        ActivityController<VideoShowActivity> controller = Robolectric.buildActivity(VideoShowActivity.class, intent).setup();
        VideoShowActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        PlayerView playerView = activity.findViewById(R.id.playerView);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv).getVisibility());
        assertNotNull(playerView.getPlayer());
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        activity.findViewById(R.id.iv_title_left).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    /** The app's own mapper is not in the build yet: this layout's binding and the library's toolbar binding are. */
    private static void registerBinding() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        MergedDataBinderMapper mapper = (MergedDataBinderMapper) field.get(null);
        mapper.addMapper(new com.viterbi.common.DataBinderMapperImpl());
        mapper.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                return layoutId == R.layout.vbv_activity_video_show ? new VbvActivityVideoShowBindingImpl(component, view) : null;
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
