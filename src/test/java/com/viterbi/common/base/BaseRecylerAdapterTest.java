/*
 * Exercises BaseRecylerAdapter through a one-line subclass inside a real RecyclerView, covering
 * empty construction, refilling, row binding and click routing. The adapter is attached before any
 * data arrives and refilled twice. The list is then measured and laid out so that rows exist and
 * can be clicked. The final part checks the listener types without the RecyclerView, by calling
 * the interfaces directly.
 */
package com.viterbi.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRecylerAdapterTest {

    /** Shaped like the app's adapters: one text per row from mDatas. */
    static class NamesAdapter extends BaseRecylerAdapter<String> {
        NamesAdapter(AppCompatActivity context, List<String> data) {
            super(context, data, android.R.layout.simple_list_item_1);
        }

        @Override
        public void convert(MyRecylerViewHolder holder, int position) {
            holder.setText(android.R.id.text1, mDatas.get(position));
        }
    }

    @Test
    public void refillWithItsOwnListAndRowClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        // built with null, as SongAdapder and KindAdapder are
        NamesAdapter adapter = new NamesAdapter(activity, null);
        list.setAdapter(adapter);
        // A null list at construction counts as zero rows rather than failing.
        assertEquals(0, adapter.getItemCount());

        // the screens clear and refill the list the adapter holds, then hand that same list over
        List<String> names = new ArrayList<>(Arrays.asList("a.mp3", "b.wav"));
        adapter.addAllAndClear(names);
        // The adapter's own list is passed back to it here, and it must keep its items. Clearing
        // first and then copying that same list would leave it empty, so the three names asserted
        // below prove the adapter copes with the aliasing.
        names = adapter.mDatas;
        names.add("c.m4a");
        adapter.addAllAndClear(names);
        assertEquals(Arrays.asList("a.mp3", "b.wav", "c.m4a"), adapter.mDatas);

        List<String> clicked = new ArrayList<>();
        adapter.setOnItemClickLitener((view, position, item) -> clicked.add(position + ":" + item));
        // Idling lets pending layout work run, and the explicit measure and layout then create the
        // rows, so child 1 is the second item.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(1);
        assertEquals("b.wav", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        row.performClick();
        assertEquals(Arrays.asList("1:b.wav"), clicked);

        // a button listener serves as a row listener too and reaches onButtonClick
        BaseRecylerAdapter.OnButtonClickListener<String> button = (v, position, item) -> clicked.add("button " + item);
        ((BaseRecylerAdapter.OnItemClickListener<String>) button).onItemClick(row, 0, "a.mp3");
        button.onButtonClick(row, 2, "c.m4a");
        assertEquals(Arrays.asList("1:b.wav", "button a.mp3", "button c.m4a"), clicked);
    }
}
