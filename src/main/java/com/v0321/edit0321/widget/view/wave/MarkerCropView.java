package com.v0321.edit0321.widget.view.wave;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A start or end marker over the cropping waveform: a focusable image. */
public class MarkerCropView extends AppCompatImageView {

    public MarkerCropView(Context context) {
        this(context, null);
    }

    public MarkerCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }
}
