package com.viterbi.common.entity;

import java.io.Serializable;

/**
 * An audio file as handed between screens (the picker's "audio" result).
 */
public interface AudioBean extends Serializable {
    String getPath();
}
