/*
 * Binds the activity_capture layout to a journeyapps DecoratedBarcodeView and an ImageView under a
 * LinearLayout root. inflate produces the tree and passes its root to bind. bind looks up both
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as the library's DecoratedBarcodeView type, so callers reach its scanning methods without
   * casting.
   */
  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final ImageView saomaFanhui;

  private ActivityCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull ImageView saomaFanhui) {
    this.rootView = rootView;
    this.dbvCustom = dbvCustom;
    this.saomaFanhui = saomaFanhui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The root is added below only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      id = R.id.saoma_fanhui;
      ImageView saomaFanhui = ViewBindings.findChildViewById(rootView, id);
      if (saomaFanhui == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both views were found.
      return new ActivityCaptureBinding((LinearLayout) rootView, dbvCustom, saomaFanhui);
    }
    // id still holds the failed lookup here, either dbv_custom or saoma_fanhui, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
