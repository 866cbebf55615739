/*
 * Gives typed access to the dialog_xiangfen tree: two Buttons and a PickerScrollView from the
 * app's control package under a LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the three children in order and returns a binding only when all exist,
 * otherwise throwing NullPointerException with the missing view's resource name.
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

public final class DialogXiangfenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button xiangfenQueding;

    @NonNull
    public final Button xiangfenQuxiao;

    /**
     * A view with this ID of any other class fails the assignment in bind with ClassCastException,
     * not with the missing-view error.
     */
    @NonNull
    public final PickerScrollView xiangfenscrlllview;

    /**
     * Private, so every instance comes through bind's checks.
     */
    private DialogXiangfenBinding(@NonNull LinearLayout rootView, @NonNull Button xiangfenQueding,
            @NonNull Button xiangfenQuxiao,
            @NonNull PickerScrollView xiangfenscrlllview) {
        this.rootView = rootView;
        this.xiangfenQueding = xiangfenQueding;
        this.xiangfenQuxiao = xiangfenQuxiao;
        this.xiangfenscrlllview = xiangfenscrlllview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogXiangfenBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogXiangfenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the layout root as the result; attaching, when requested, goes through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_xiangfen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With three lookups, if xiangfen_queding is absent the block exits at once with id set to it,
     * and the two later views are never searched.
     */
    @NonNull
    public static DialogXiangfenBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.xiangfen_queding;
            Button xiangfenQueding = ViewBindings.findChildViewById(rootView, id);
            if (xiangfenQueding == null) {
                break missingId;
            }

            id = R.id.xiangfen_quxiao;
            Button xiangfenQuxiao = ViewBindings.findChildViewById(rootView, id);
            if (xiangfenQuxiao == null) {
                break missingId;
            }

            id = R.id.xiangfenscrlllview;
            PickerScrollView xiangfenscrlllview = ViewBindings.findChildViewById(rootView, id);
            if (xiangfenscrlllview == null) {
                break missingId;
            }

            // All three were found; the root cast throws ClassCastException if the top element is
            // not a LinearLayout.
            return new DialogXiangfenBinding((LinearLayout) rootView, xiangfenQueding, xiangfenQuxiao,
                    xiangfenscrlllview);
        }
        // The message uses the resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
