/*
 * Binds the activity_ambient layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the navigation bar and the return button by id and stores them with
 * the root in one holder. A caller that already has a view inflated from this layout can call bind
 * directly. Every field is final and set once by the private constructor.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityAmbientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child: bind casts the same root to LinearLayout for both
   * container and rootView, so container and getRoot return one object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageButton returnBtn;

  private ActivityAmbientBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull BottomNavigationView navView, @NonNull ImageButton returnBtn) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
    this.returnBtn = returnBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmbientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the view stays detached. The root is
    // attached just below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ambient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmbientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.return_Btn;
      ImageButton returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      return new ActivityAmbientBinding((LinearLayout) rootView, container, navView, returnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
