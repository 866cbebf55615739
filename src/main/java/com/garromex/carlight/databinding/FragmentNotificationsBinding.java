/*
 * Binds the fragment_notifications layout, rooted at a ConstraintLayout, to five children: three
 * Buttons, a SeekBarColorPicker from com.garromex.carlight.control and a plain View. inflate reads
 * the layout and hands the root to bind, which resolves each ID in declaration order. bind stops
 * at the first missing ID and reports it by name; otherwise it builds an instance holding the root
 * and all five views.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.garromex.carlight.control.SeekBarColorPicker;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btGreen;

  @NonNull
  public final Button btRed;

  @NonNull
  public final Button btblue;

  @NonNull
  public final SeekBarColorPicker mSeekBarColorPicker;

  /**
   * mViewResult is typed as the base View, so any widget class at that ID passes the lookup; only
   * its absence makes bind fail.
   */
  @NonNull
  public final View mViewResult;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btGreen,
      @NonNull Button btRed, @NonNull Button btblue,
      @NonNull SeekBarColorPicker mSeekBarColorPicker, @NonNull View mViewResult) {
    this.rootView = rootView;
    this.btGreen = btGreen;
    this.btRed = btRed;
    this.btblue = btblue;
    this.mSeekBarColorPicker = mSeekBarColorPicker;
    this.mViewResult = mViewResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts to
    // ConstraintLayout; parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    // When true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btGreen;
      Button btGreen = ViewBindings.findChildViewById(rootView, id);
      if (btGreen == null) {
        break missingId;
      }

      id = R.id.btRed;
      Button btRed = ViewBindings.findChildViewById(rootView, id);
      if (btRed == null) {
        break missingId;
      }

      id = R.id.btblue;
      Button btblue = ViewBindings.findChildViewById(rootView, id);
      if (btblue == null) {
        break missingId;
      }

      id = R.id.mSeekBarColorPicker;
      // The assignment casts the found view to SeekBarColorPicker, so a view of another class at
      // mSeekBarColorPicker throws ClassCastException instead of being reported as missing.
      SeekBarColorPicker mSeekBarColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBarColorPicker == null) {
        break missingId;
      }

      id = R.id.mViewResult;
      View mViewResult = ViewBindings.findChildViewById(rootView, id);
      if (mViewResult == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((ConstraintLayout) rootView, btGreen, btRed, btblue,
          mSeekBarColorPicker, mViewResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
