/*
 * Read-only model without setters or constructor arguments, so its three fields are filled by
 * field-based mapping.
 */
package com.v0321.edit0321.entitys;

/** An effect choice: viewType 0 shows icon and name, any other a name-only chip. */
public class EffectModel {
    private String name;
    private int resId;
    private int viewType;

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getViewType() {
        return viewType;
    }
}
