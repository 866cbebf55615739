/*
 * Gives typed access to the dialog_privacy_show tree: five TextViews under a LinearLayout root.
 * inflate builds the tree and passes the root to bind. bind resolves the five children in a fixed
 * order. It builds the binding only if all are present, and otherwise throws NullPointerException
 * naming the first one missing.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class DialogPrivacyShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as TextView, so the layout may use a TextView or any subclass of it, Button included,
     * under this ID without failing the assignment in bind.
     */
    @NonNull
    public final TextView butxieyiOk;

    @NonNull
    public final TextView butxieyiReturn;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView yinsiTou;

    @NonNull
    public final TextView yonghuxieyiTou;

    /**
     * Private, reached only from bind once all five references are known to be non-null.
     */
    private DialogPrivacyShowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView butxieyiOk, @NonNull TextView butxieyiReturn,
            @NonNull TextView text, @NonNull TextView yinsiTou,
            @NonNull TextView yonghuxieyiTou) {
        this.rootView = rootView;
        this.butxieyiOk = butxieyiOk;
        this.butxieyiReturn = butxieyiReturn;
        this.text = text;
        this.yinsiTou = yinsiTou;
        this.yonghuxieyiTou = yonghuxieyiTou;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPrivacyShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPrivacyShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; if attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_privacy_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If butxieyi_ok is present but text is absent, the block exits at the third lookup with id
     * holding R.id.text, and the message names that resource.
     */
    @NonNull
    public static DialogPrivacyShowBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.butxieyi_ok;
            TextView butxieyiOk = ViewBindings.findChildViewById(rootView, id);
            if (butxieyiOk == null) {
                break missingId;
            }

            id = R.id.butxieyi_return;
            TextView butxieyiReturn = ViewBindings.findChildViewById(rootView, id);
            if (butxieyiReturn == null) {
                break missingId;
            }

            // A generic ID like this matches the first such view found under the root, if the tree
            // holds several.
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.yinsi_tou;
            TextView yinsiTou = ViewBindings.findChildViewById(rootView, id);
            if (yinsiTou == null) {
                break missingId;
            }

            id = R.id.yonghuxieyi_tou;
            TextView yonghuxieyiTou = ViewBindings.findChildViewById(rootView, id);
            if (yonghuxieyiTou == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new DialogPrivacyShowBinding((LinearLayout) rootView, butxieyiOk,
                    butxieyiReturn, text, yinsiTou, yonghuxieyiTou);
        }
        // Converts the failed ID to its resource name; an ID these resources do not define throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
