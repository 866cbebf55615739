/*
 * Wraps the fragment_jiare layout, whose binding holds only its root FrameLayout and no child
 * views: inflate reads the layout and passes the root to bind, which checks it and builds the
 * instance.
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

public final class FragmentJiareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentJiareBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJiareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJiareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jiare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJiareBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only checks are this null test, which throws
    // NullPointerException naming rootView, and the FrameLayout cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentJiareBinding((FrameLayout) rootView);
  }
}
