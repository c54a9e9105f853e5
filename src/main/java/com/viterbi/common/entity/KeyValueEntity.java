package com.viterbi.common.entity;

/**
 * A key and the text shown for it.
 */
public class KeyValueEntity {
    private final String key;
    private final String value;

    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
