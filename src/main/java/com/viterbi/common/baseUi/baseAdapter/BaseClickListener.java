package com.viterbi.common.baseUi.baseAdapter;

public interface BaseClickListener extends OnItemClickListener, IL1Iii_2 {
}
