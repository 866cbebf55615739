/*
 * Stand-in for the maker's colour-wheel library com.garromex.colorpickerview, which no registry serves.
 * It hands on to the served com.github.skydoves:colorpickerview wheel: the wheel, its touch handling and
 * setInitialColor are that library's; this class only gives it the name the app's layouts and code use.
 */
package com.garromex.colorpickerview;

import android.content.Context;
import android.util.AttributeSet;

public class ColorPickerView extends com.skydoves.colorpickerview.ColorPickerView {
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
