/*
 * Drives WrapperBaseActivity's lifecycle and toolbar helpers through a minimal subclass. The
 * subclass records each hook in calls, so the test can check that the layout set with
 * setDataBindingLayout is already inflated when initView runs, and that bindEvent follows. The
 * toolbar checks then cover the title, a cleared background, a right-title click that launches a
 * screen with extras, and a left image that finishes the activity.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrapperBaseActivityTest {

    /** Shaped like the app's toolbar screens (AudioExtractActivity, CoverActivity, ...). */
    public static class ToolbarScreen extends WrapperBaseActivity<ViewDataBinding, BasePresenter> {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The layout is set after super.onCreate, yet initView still finds tv_title, so the
            // hooks run only after this call.
            setDataBindingLayout(R.layout.view_toolbar);
        }

        @Override
        public void initView() {
            calls.add("initView " + (findViewById(R.id.tv_title) != null));
            initToolBar("音频提取");
            setToolBarBg(null);
            // Routes clicks on the right title to onClickCallback; without it, the right-title
            // click in the test would record nothing.
            setRightTitleOnClickListener();
        }

        @Override
        public void bindEvent() {
            calls.add("bindEvent");
        }

        @Override
        public void onClickCallback(View v) {
            calls.add("click " + getResources().getResourceEntryName(v.getId()));
            Bundle extras = new Bundle();
            extras.putString("path", "/sdcard/a.mp3");
            skipAct(ToolbarScreen.class, extras);
        }
    }

    @Test
    public void layoutThenInitViewThenBindEventAndTheToolbarWorks() {
        ToolbarScreen screen = Robolectric.buildActivity(ToolbarScreen.class).setup().get();
        assertEquals(List.of("initView true", "bindEvent"), screen.calls);
        assertEquals("音频提取", screen.getTopicTitle().getText().toString());
        assertNull(screen.findViewById(R.id.toolbar).getBackground());

        screen.findViewById(R.id.tv_title_right).performClick();
        // Index 2 is used because initView and bindEvent occupy the first two entries.
        assertEquals("click tv_title_right", screen.calls.get(2));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ToolbarScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/a.mp3", next.getStringExtra("path"));

        screen.getImageViewLeft().performClick();
        assertTrue(screen.isFinishing());
    }
}
