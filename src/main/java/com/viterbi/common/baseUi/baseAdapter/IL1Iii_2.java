package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

public interface IL1Iii_2 {
    void baseOnClick(View v, int position, Object data);
}
