/*
 * Gives typed access to the colorselect_layout tree: a ColorPickerView from the skydoves library,
 * two Buttons, four SeekBars and four TextViews under a LinearLayout root. inflate builds the tree
 * and hands its root to bind. bind resolves each child by ID in declaration order and, once all
 * eleven are found, passes them to the private constructor. A missing child aborts with a
 * NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.skydoves.colorpickerview.ColorPickerView;

public final class ColorselectLayoutBinding implements ViewBinding {
    /**
     * Private; callers reach the root through getRoot, which returns it already typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ColorPickerView colorPickerViewyuan;

    @NonNull
    public final Button quedingSeBtn;

    @NonNull
    public final Button quxiaoSeBtn;

    /**
     * The four SeekBars and four TextViews are independent references. Nothing here links a bar to
     * a text view, so any syncing between them is up to the caller.
     */
    @NonNull
    public final SeekBar seekBarB;

    @NonNull
    public final SeekBar seekBarG;

    @NonNull
    public final SeekBar seekBarR;

    @NonNull
    public final SeekBar seekBarW;

    @NonNull
    public final TextView yanseBzhi;

    @NonNull
    public final TextView yanseGzhi;

    @NonNull
    public final TextView yanseRzhi;

    @NonNull
    public final TextView yanseWzhi;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private ColorselectLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ColorPickerView colorPickerViewyuan, @NonNull Button quedingSeBtn,
            @NonNull Button quxiaoSeBtn, @NonNull SeekBar seekBarB, @NonNull SeekBar seekBarG,
            @NonNull SeekBar seekBarR, @NonNull SeekBar seekBarW, @NonNull TextView yanseBzhi,
            @NonNull TextView yanseGzhi, @NonNull TextView yanseRzhi,
            @NonNull TextView yanseWzhi) {
        this.rootView = rootView;
        this.colorPickerViewyuan = colorPickerViewyuan;
        this.quedingSeBtn = quedingSeBtn;
        this.quxiaoSeBtn = quxiaoSeBtn;
        this.seekBarB = seekBarB;
        this.seekBarG = seekBarG;
        this.seekBarR = seekBarR;
        this.seekBarW = seekBarW;
        this.yanseBzhi = yanseBzhi;
        this.yanseGzhi = yanseGzhi;
        this.yanseRzhi = yanseRzhi;
        this.yanseWzhi = yanseWzhi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorselectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the root is created without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the returned view is the layout root and not the
        // parent. Attachment, if requested, happens through the addView call below.
        View root = inflater.inflate(R.layout.colorselect_layout, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere, provided it is a LinearLayout with all eleven IDs
     * somewhere below it.
     */
    @NonNull
    public static ColorselectLayoutBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            // findChildViewById is generic, so the type check happens on this assignment. A view
            // with this ID that is not a ColorPickerView throws ClassCastException instead of
            // returning null.
            id = R.id.color_picker_viewyuan;
            ColorPickerView colorPickerViewyuan = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerViewyuan == null) {
                break missingId;
            }

            id = R.id.queding_se_btn;
            Button quedingSeBtn = ViewBindings.findChildViewById(rootView, id);
            if (quedingSeBtn == null) {
                break missingId;
            }

            id = R.id.quxiao_se_btn;
            Button quxiaoSeBtn = ViewBindings.findChildViewById(rootView, id);
            if (quxiaoSeBtn == null) {
                break missingId;
            }

            id = R.id.seekBar_b;
            SeekBar seekBarB = ViewBindings.findChildViewById(rootView, id);
            if (seekBarB == null) {
                break missingId;
            }

            id = R.id.seekBar_g;
            SeekBar seekBarG = ViewBindings.findChildViewById(rootView, id);
            if (seekBarG == null) {
                break missingId;
            }

            id = R.id.seekBar_r;
            SeekBar seekBarR = ViewBindings.findChildViewById(rootView, id);
            if (seekBarR == null) {
                break missingId;
            }

            id = R.id.seekBar_w;
            SeekBar seekBarW = ViewBindings.findChildViewById(rootView, id);
            if (seekBarW == null) {
                break missingId;
            }

            id = R.id.yanse_bzhi;
            TextView yanseBzhi = ViewBindings.findChildViewById(rootView, id);
            if (yanseBzhi == null) {
                break missingId;
            }

            id = R.id.yanse_gzhi;
            TextView yanseGzhi = ViewBindings.findChildViewById(rootView, id);
            if (yanseGzhi == null) {
                break missingId;
            }

            id = R.id.yanse_rzhi;
            TextView yanseRzhi = ViewBindings.findChildViewById(rootView, id);
            if (yanseRzhi == null) {
                break missingId;
            }

            id = R.id.yanse_wzhi;
            TextView yanseWzhi = ViewBindings.findChildViewById(rootView, id);
            if (yanseWzhi == null) {
                break missingId;
            }

            // All eleven lookups succeeded. The root cast throws ClassCastException if the top
            // element is not a LinearLayout.
            return new ColorselectLayoutBinding((LinearLayout) rootView, colorPickerViewyuan,
                    quedingSeBtn, quxiaoSeBtn, seekBarB, seekBarG, seekBarR, seekBarW, yanseBzhi,
                    yanseGzhi, yanseRzhi, yanseWzhi);
        }
        // The message uses the full resource name of the last ID tried. getResourceName throws
        // Resources.NotFoundException for an ID these resources do not define.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
