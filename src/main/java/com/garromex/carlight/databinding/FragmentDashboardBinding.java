/*
 * Binds the fragment_dashboard layout to typed references. inflate builds the view tree from that
 * layout and hands its root to bind, which looks up a ColorPickerView and an ImageView beneath the
 * root; once both are found, bind stores them with the root in a new instance. The constructor is
 * private and only bind calls it, so every field is non-null and fixed once a binding exists. The
 * root itself must be a ConstraintLayout or the cast in bind fails.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.garromex.carlight.control.ColorPickerView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView colorPickerView1;

  @NonNull
  public final ImageView imgview1;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPickerView1, @NonNull ImageView imgview1) {
    this.rootView = rootView;
    this.colorPickerView1 = colorPickerView1;
    this.imgview1 = imgview1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from parent's layout params, while false
    // still returns the layout's own root rather than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.color_picker_view1;
      // This ColorPickerView comes from com.garromex.carlight.control. It is a different class from
      // the one FragmentHomeBinding uses.
      ColorPickerView colorPickerView1 = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView1 == null) {
        break missingId;
      }

      id = R.id.imgview1;
      ImageView imgview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgview1 == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, colorPickerView1, imgview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
