/*
 * Something that holds resources and frees them when release is called.
 */
package com.viterbi.common.base;

public interface Releasable {
    void release();
}
