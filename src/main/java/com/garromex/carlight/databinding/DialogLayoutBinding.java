/*
 * Gives typed access to dialog_layout: two TextViews and two Buttons under a RelativeLayout root,
 * unlike the LinearLayout roots of the other bindings here. inflate builds the tree and passes the
 * root to bind. bind looks up the four children in order and either returns a complete binding or
 * throws NullPointerException naming the first one missing.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class DialogLayoutBinding implements ViewBinding {
    /**
     * Typed RelativeLayout, matching getRoot's return type, so callers get the root's own class
     * without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button no;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button yes;

    /**
     * Private, so instances only come from bind after all four children are found.
     */
    private DialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView message,
            @NonNull Button no, @NonNull TextView title, @NonNull Button yes) {
        this.rootView = rootView;
        this.message = message;
        this.no = no;
        this.title = title;
        this.yes = yes;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root; attaching happens only through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a RelativeLayout, or the final cast throws ClassCastException
     * after every lookup has already succeeded.
     */
    @NonNull
    public static DialogLayoutBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.no;
            Button no = ViewBindings.findChildViewById(rootView, id);
            if (no == null) {
                break missingId;
            }

            // With a common ID like this, the first match found under the root wins if the tree
            // holds more than one view with the same ID.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.yes;
            Button yes = ViewBindings.findChildViewById(rootView, id);
            if (yes == null) {
                break missingId;
            }

            // All four lookups succeeded, so every constructor argument is non-null.
            return new DialogLayoutBinding((RelativeLayout) rootView, message, no, title, yes);
        }
        // Builds the message from the full resource name of the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
