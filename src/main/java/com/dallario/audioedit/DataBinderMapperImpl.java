/*
 * Resolves a layout id to a binding object for this module's six layouts. TAGS and LAYOUTS are
 * parallel arrays, and the index from indexOf is used both to pick the root tag to check and to
 * choose the switch case, so both arrays and the cases must keep the same order. getLayoutId walks
 * the same pairs the other way, from tag to layout id.
 */
package com.dallario.audioedit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cjmusiccj.dnjcj.R;
import com.dallario.audioedit.databinding.ActivityLauncherBindingImpl;
import com.dallario.audioedit.databinding.ActivityMainBindingImpl;
import com.dallario.audioedit.databinding.FraMainMyBindingImpl;
import com.dallario.audioedit.databinding.FraMainOneBindingImpl;
import com.dallario.audioedit.databinding.FraMainThreeBindingImpl;
import com.dallario.audioedit.databinding.FraMainTwoBindingImpl;

/** The app module's mapper: its six layouts, each found by its R.layout id, checked by the root's tag. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Root tag for each layout, at the same index as its id in LAYOUTS; a new layout needs an
     * entry in both arrays and a case in the switch.
     */
    private static final String[] TAGS = {"layout/activity_launcher_0", "layout/activity_main_0",
            "layout/fra_main_my_0", "layout/fra_main_one_0", "layout/fra_main_three_0", "layout/fra_main_two_0"};
    private static final int[] LAYOUTS = {R.layout.activity_launcher, R.layout.activity_main,
            R.layout.fra_main_my, R.layout.fra_main_one, R.layout.fra_main_three, R.layout.fra_main_two};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id this module does not list gives null before the view is inspected.
        int index = indexOf(layoutId);
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: R.layout.fra_main_two gives index 5, so the root's tag must equal
        // "layout/fra_main_two_0"; any other tag throws instead of building the wrong binding
        // class.
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new ActivityLauncherBindingImpl(component, view);
            case 1: return new ActivityMainBindingImpl(component, view);
            case 2: return new FraMainMyBindingImpl(component, view);
            case 3: return new FraMainOneBindingImpl(component, view);
            case 4: return new FraMainThreeBindingImpl(component, view);
            // The index is 0 to 5 here, so default only ever means index 5.
            default: return new FraMainTwoBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Always null; no multi-root binding is built here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // 0 when no tag matches, including a null tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Linear search returning the first matching index, or -1.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
