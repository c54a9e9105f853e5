/*
 * Holds one selectable option as a key/value pair plus a drawable resource id; AnchorAdapter shows
 * the value as the row label and the resId as its icon.
 */
package com.v0321.edit0321.entitys;

public class AnchorEntity {
    private String key;
    private String value;
    private int resId;

    public AnchorEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The two-argument constructor leaves resId at 0, so only items built with this constructor or
     * given setResId carry a real icon resource.
     */
    public AnchorEntity(String key, String value, int resId) {
        this.key = key;
        this.value = value;
        this.resId = resId;
    }
}
