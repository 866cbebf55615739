/*
 * Stand-in for the maker's com.garromex.colorpickerview library (see ../ColorPickerView.java): the
 * listener is the served skydoves ColorListener, onColorSelected(int color, boolean fromUser).
 */
package com.garromex.colorpickerview.listeners;

public interface ColorListener extends com.skydoves.colorpickerview.listeners.ColorListener {
}
