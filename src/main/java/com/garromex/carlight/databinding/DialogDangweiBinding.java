/*
 * Gives typed access to the dialog_dangwei tree: two Buttons, a PickerScrollView from the app's
 * control package, and two LinearLayout and Button pairs under a LinearLayout root. inflate builds
 * the tree and passes the root to bind. bind resolves the seven children in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws NullPointerException with
 * the resource name of the first one missing.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.garromex.carlight.control.PickerScrollView;

public final class DialogDangweiBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot as a LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button dangweiQueding;

    @NonNull
    public final Button dangweiQuxiao;

    /**
     * Found by ID like the other children; a view with this ID of any other class fails the
     * assignment in bind with ClassCastException.
     */
    @NonNull
    public final PickerScrollView dangweiscrlllview;

    @NonNull
    public final LinearLayout fujiaDangweiBg;

    @NonNull
    public final Button fujiaDangweiBtn;

    @NonNull
    public final LinearLayout zhujiaDangweiBg;

    @NonNull
    public final Button zhujiaDangweiBtn;

    /**
     * Private, so instances only come from bind after all seven references are confirmed non-null.
     */
    private DialogDangweiBinding(@NonNull LinearLayout rootView, @NonNull Button dangweiQueding,
            @NonNull Button dangweiQuxiao, @NonNull PickerScrollView dangweiscrlllview,
            @NonNull LinearLayout fujiaDangweiBg, @NonNull Button fujiaDangweiBtn,
            @NonNull LinearLayout zhujiaDangweiBg, @NonNull Button zhujiaDangweiBtn) {
        this.rootView = rootView;
        this.dangweiQueding = dangweiQueding;
        this.dangweiQuxiao = dangweiQuxiao;
        this.dangweiscrlllview = dangweiscrlllview;
        this.fujiaDangweiBg = fujiaDangweiBg;
        this.fujiaDangweiBtn = fujiaDangweiBtn;
        this.zhujiaDangweiBg = zhujiaDangweiBg;
        this.zhujiaDangweiBtn = zhujiaDangweiBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDangweiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDangweiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the returned view; when requested, attaching is done by
        // the addView below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.dialog_dangwei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The checks run in a fixed order. If a layout lacks only zhujia_dangwei_btn, six lookups
     * succeed, the seventh fails, and the message names zhujia_dangwei_btn.
     */
    @NonNull
    public static DialogDangweiBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.dangwei_queding;
            Button dangweiQueding = ViewBindings.findChildViewById(rootView, id);
            if (dangweiQueding == null) {
                break missingId;
            }

            id = R.id.dangwei_quxiao;
            Button dangweiQuxiao = ViewBindings.findChildViewById(rootView, id);
            if (dangweiQuxiao == null) {
                break missingId;
            }

            id = R.id.dangweiscrlllview;
            PickerScrollView dangweiscrlllview = ViewBindings.findChildViewById(rootView, id);
            if (dangweiscrlllview == null) {
                break missingId;
            }

            id = R.id.fujia_dangwei_bg;
            LinearLayout fujiaDangweiBg = ViewBindings.findChildViewById(rootView, id);
            if (fujiaDangweiBg == null) {
                break missingId;
            }

            id = R.id.fujia_dangwei_btn;
            Button fujiaDangweiBtn = ViewBindings.findChildViewById(rootView, id);
            if (fujiaDangweiBtn == null) {
                break missingId;
            }

            id = R.id.zhujia_dangwei_bg;
            LinearLayout zhujiaDangweiBg = ViewBindings.findChildViewById(rootView, id);
            if (zhujiaDangweiBg == null) {
                break missingId;
            }

            id = R.id.zhujia_dangwei_btn;
            Button zhujiaDangweiBtn = ViewBindings.findChildViewById(rootView, id);
            if (zhujiaDangweiBtn == null) {
                break missingId;
            }

            // Reached only when all seven are found; the root is cast to LinearLayout for the
            // private field.
            return new DialogDangweiBinding((LinearLayout) rootView, dangweiQueding, dangweiQuxiao,
                    dangweiscrlllview, fujiaDangweiBg, fujiaDangweiBtn, zhujiaDangweiBg,
                    zhujiaDangweiBtn);
        }
        // The last ID tried is turned into its resource name; an ID unknown to these resources
        // throws Resources.NotFoundException here instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
