/*
 * Rebuilds the popup's content on every showPopup call, inflating one text row per item, and then
 * drops it below the anchor. sameChoice decides which row is marked as selected. Each row's click
 * dismisses the popup and calls the listener with the row's view, position and item.
 */
package com.viterbi.common.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.viterbi.common.R;
import com.viterbi.common.entity.KeyValueEntity;
import com.viterbi.common.entity.OptionEntity;

import java.util.List;

/**
 * A list of options under an anchor view, each shown by its toString() (the option's label). The current
 * choice (if any) is marked; a tap dismisses the popup and hands the item and its position to the
 * listener. The library's other option popups are this one under their callers' names.
 */
public class SelectPopupWindow extends BasePopup {

    public SelectPopupWindow(Context context) {
        super(context);
    }

    public void showPopup(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        // The content is rebuilt on every call, so one instance can be shown again with a
        // different list or current choice.
        View root = LayoutInflater.from(context).inflate(R.layout.base_popup_select, null);
        ViewGroup rows = root.findViewById(R.id.ll_popup_items);
        // An empty list shows an empty popup; a null list throws before anything is shown.
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final Object item = items.get(i);
            // Inflating with rows as parent but not attaching gives the row that container's
            // layout params; addView below then attaches it.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.base_item_popup_select, rows, false);
            row.setText(String.valueOf(item));
            row.setSelected(sameChoice(item, selected));
            row.setOnClickListener(v -> {
                // The popup closes before the callback, so a listener that opens another popup or
                // screen does so with this one already gone. A null listener fails only here, on
                // the first tap.
                dismiss();
                listener.baseOnClick(v, position, item);
            });
            rows.addView(row);
        }
        setContentView(root);
        showAsDropDown(anchor);
    }

    /**
     * Same as showPopup, under another name.
     */
    public void show(View anchor, List<?> items, Object selected, com.viterbi.common.baseUi.baseAdapter.OnItemClickListener listener) {
        showPopup(anchor, items, selected, listener);
    }

    /** Options are the same choice by value (key), whatever their labels; anything else by its text. */
    private static boolean sameChoice(Object item, Object selected) {
        if (selected == null) {
            return false;
        }
        if (item instanceof OptionEntity && selected instanceof OptionEntity) {
            return String.valueOf(((OptionEntity) item).getValue()).equals(((OptionEntity) selected).getValue());
        }
        if (item instanceof KeyValueEntity && selected instanceof KeyValueEntity) {
            return String.valueOf(((KeyValueEntity) item).getKey()).equals(((KeyValueEntity) selected).getKey());
        }
        // Any two objects with equal toString() text count as the same choice, e.g. the string
        // 1.0x and another object that prints 1.0x.
        return String.valueOf(item).equals(String.valueOf(selected));
    }
}
