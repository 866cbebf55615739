/*
 * Binds the activity_byble layout to four typed views under a LinearLayout root. inflate creates
 * the tree and hands the root to bind. bind finds each view by id and stops at the first absent
 * one with a NullPointerException naming it; otherwise it returns a holder whose final fields give
 * direct access to the widgets.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class ActivityBybleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lanyaFanhui;

  @NonNull
  public final ListView lanyaListView;

  @NonNull
  public final Button lanyaSousuo;

  @NonNull
  public final TextView sousuoZt;

  private ActivityBybleBinding(@NonNull LinearLayout rootView, @NonNull ImageView lanyaFanhui,
      @NonNull ListView lanyaListView, @NonNull Button lanyaSousuo, @NonNull TextView sousuoZt) {
    this.rootView = rootView;
    this.lanyaFanhui = lanyaFanhui;
    this.lanyaListView = lanyaListView;
    this.lanyaSousuo = lanyaSousuo;
    this.sousuoZt = sousuoZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBybleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBybleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_byble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBybleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // Checks run lanya_fanhui, lanya_list_view, lanya_sousuo, sousuo_zt in turn. If
    // lanya_list_view is missing, the last two are never looked up.
    missingId: {
      id = R.id.lanya_fanhui;
      ImageView lanyaFanhui = ViewBindings.findChildViewById(rootView, id);
      if (lanyaFanhui == null) {
        break missingId;
      }

      id = R.id.lanya_list_view;
      ListView lanyaListView = ViewBindings.findChildViewById(rootView, id);
      if (lanyaListView == null) {
        break missingId;
      }

      id = R.id.lanya_sousuo;
      Button lanyaSousuo = ViewBindings.findChildViewById(rootView, id);
      if (lanyaSousuo == null) {
        break missingId;
      }

      id = R.id.sousuo_zt;
      TextView sousuoZt = ViewBindings.findChildViewById(rootView, id);
      if (sousuoZt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all four views were found.
      return new ActivityBybleBinding((LinearLayout) rootView, lanyaFanhui, lanyaListView,
          lanyaSousuo, sousuoZt);
    }
    // id holds the failed lookup at this point, so the error message names that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
