/*
 * Tests SelectPopupWindow with the same two-option format list in both tests. The options are
 * shown as rows inside ll_popup_items, in list order. The first test taps a row and checks both
 * the callback and that the popup closed. The second passes a current choice and checks which row
 * is marked selected.
 */
package com.viterbi.common.widget.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;
import com.viterbi.common.baseUi.baseAdapter.BaseOnClickListener;
import com.viterbi.common.entity.OptionItem;
import com.viterbi.common.entity.SelectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void aTappedOptionReachesTheCallbackAndClosesThePopup() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        List<Object> picked = new ArrayList<>();
        SelectPopupWindow popup = new SelectPopupWindow(activity);
        // the format list as the screens build it, picked as FadeInActivity does
        List<OptionItem> formats = Arrays.asList(new OptionItem("wav", "WAV"), new OptionItem("mp3", "MP3(有损)"));
        // The listener receives the row position and the chosen option, which the test reads as a
        // SelectItem.
        popup.showPopup(anchor, formats, null, new BaseOnClickListener() {
            @Override
            public void baseOnClick(View v, int position, Object data) {
                picked.add(position);
                picked.add(((SelectItem) data).getName());
            }
        });
        assertTrue(popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.ll_popup_items);
        assertTrue(((TextView) rows.getChildAt(1)).getText().toString().startsWith("MP3("));
        rows.getChildAt(1).performClick();
        assertFalse(popup.isShowing());
        // Position 1 and the value mp3 show that the second row maps back to the second option.
        assertEquals(Arrays.asList(1, "mp3"), picked);
    }

    @Test
    public void theCurrentChoiceIsMarkedByValueWhateverItsLabel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        SelectPopupWindow popup = new SelectPopupWindow(activity);
        List<OptionItem> formats = Arrays.asList(new OptionItem("wav", "WAV"), new OptionItem("mp3", "MP3(有损)"));
        // The current choice carries the label mp3 rather than the row's label, yet row 1 is
        // selected, so matching uses the value alone.
        popup.show(anchor, formats, new OptionItem("mp3", "mp3"), (v, position, data) -> { });
        ViewGroup rows = popup.getContentView().findViewById(R.id.ll_popup_items);
        assertFalse(rows.getChildAt(0).isSelected());
        assertTrue(rows.getChildAt(1).isSelected());
    }
}
