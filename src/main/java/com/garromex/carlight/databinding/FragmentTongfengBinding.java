/*
 * Wraps the fragment_tongfeng layout; its binding holds only the FrameLayout root and has no child
 * views to look up.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garromex.carlight.R;

public final class FragmentTongfengBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentTongfengBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTongfengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTongfengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tongfeng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTongfengBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is an explicit null test on rootView. It is
    // reported as a NullPointerException whose message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root that is not a FrameLayout fails here with a ClassCastException.
    return new FragmentTongfengBinding((FrameLayout) rootView);
  }
}
