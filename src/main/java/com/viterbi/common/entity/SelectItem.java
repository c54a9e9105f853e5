package com.viterbi.common.entity;

/**
 * A choice of a popup list, known by its name.
 */
public interface SelectItem {
    String getName();
}
