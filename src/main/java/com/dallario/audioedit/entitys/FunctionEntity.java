/*
 * Immutable value holding a tile's type key, display name and image resource id; all three fields
 * are final and set only by the constructor.
 */
package com.dallario.audioedit.entitys;

/** A tile of the home screen: the function's key, its label and its icon. */
public class FunctionEntity {
    private final String type;
    private final String name;
    /**
     * Passed to setImageResource by AllFunctionAdapter.
     */
    private final int resId;

    public FunctionEntity(String type, String name, int resId) {
        this.type = type;
        this.name = name;
        this.resId = resId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
