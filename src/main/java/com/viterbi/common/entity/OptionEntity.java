package com.viterbi.common.entity;

/**
 * A choice of a list: the value the code uses and the label the user sees.
 */
public class OptionEntity {
    private final String value;
    private final String label;

    public OptionEntity(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
