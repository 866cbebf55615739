/*
 * Binds nav_drawer_header, a LinearLayout root with one required Button, closebtn. inflate builds
 * the tree and passes it to bind, which finds the button by ID or throws a NullPointerException
 * naming it.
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

public final class NavDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closebtn;

  private NavDrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button closebtn) {
    this.rootView = rootView;
    this.closebtn = closebtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps root as the header layout itself.
    // Setting attachToParent to true with a null parent throws.
    View root = inflater.inflate(R.layout.nav_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerHeaderBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; the missing-view error is thrown
    // right where the lookup fails.
    int id = R.id.closebtn;
    Button closebtn = ViewBindings.findChildViewById(rootView, id);
    if (closebtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a LinearLayout and throws a ClassCastException otherwise.
    return new NavDrawerHeaderBinding((LinearLayout) rootView, closebtn);
  }
}
