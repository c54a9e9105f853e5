/*
 * Checks that ViewPager2Adapter drops its old fragments when the page list is cleared and
 * refilled. A real ViewPager2 inside a started activity first hosts one page. The adapter is then
 * cleared, given a new page and told its data changed. Each step runs layout and then idles the
 * main looper, so pending fragment transactions complete before any view is checked.
 */
package com.viterbi.common.baseUi.baseAdapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPager2AdapterTest {

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    /**
     * Gives the pager a fixed 480 by 800 size so it can lay out a page, then idles the looper so
     * the fragment work posted during layout is carried out.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screens clear the pages and add new ones each time they set them up again. */
    @Test
    public void pagesAddedAgainReplaceTheOldOnes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        ViewPager2Adapter adapter = new ViewPager2Adapter(activity);
        Page first = new Page();
        adapter.addFragment(first);
        pager.setAdapter(adapter);
        layout(pager);
        assertNotNull(first.getView());

        adapter.clearAllFragment();
        Page second = new Page();
        adapter.addFragment(second);
        adapter.notifyDataSetChanged();
        layout(pager);
        assertNotNull(second.getView());
        // The first fragment's view is gone, so the old page was removed and not merely hidden
        // behind the new one.
        assertNull(first.getView());
    }
}
