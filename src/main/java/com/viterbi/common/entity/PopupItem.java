package com.viterbi.common.entity;

/**
 * A choice of a popup list, known by its name.
 */
public interface PopupItem {
    String getName();
}
