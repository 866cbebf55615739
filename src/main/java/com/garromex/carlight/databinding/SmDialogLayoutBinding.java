/*
 * Binds sm_dialog_layout, whose root is a RelativeLayout holding two Buttons and three TextViews.
 * Both inflate overloads build the tree and delegate to bind. bind finds sm_no, sm_yes,
 * smmessage1, smmessage2 and smtitle by ID in that order. The first one that is absent stops
 * construction with a NullPointerException carrying its resource name; otherwise all five are
 * stored in final fields.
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

public final class SmDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that type, so callers need no cast to use
   * RelativeLayout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button smNo;

  @NonNull
  public final Button smYes;

  @NonNull
  public final TextView smmessage1;

  @NonNull
  public final TextView smmessage2;

  @NonNull
  public final TextView smtitle;

  private SmDialogLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button smNo,
      @NonNull Button smYes, @NonNull TextView smmessage1, @NonNull TextView smmessage2,
      @NonNull TextView smtitle) {
    this.rootView = rootView;
    this.smNo = smNo;
    this.smYes = smYes;
    this.smmessage1 = smmessage1;
    this.smmessage2 = smmessage2;
    this.smtitle = smtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps root as the layout's RelativeLayout. If attachToParent is true, the view is
    // then added with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.sm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If smmessage1 is missing, the break leaves id equal to R.id.smmessage1 and the exception
    // names it. smmessage2 and smtitle are then not searched.
    missingId: {
      id = R.id.sm_no;
      Button smNo = ViewBindings.findChildViewById(rootView, id);
      if (smNo == null) {
        break missingId;
      }

      id = R.id.sm_yes;
      Button smYes = ViewBindings.findChildViewById(rootView, id);
      if (smYes == null) {
        break missingId;
      }

      id = R.id.smmessage1;
      TextView smmessage1 = ViewBindings.findChildViewById(rootView, id);
      if (smmessage1 == null) {
        break missingId;
      }

      id = R.id.smmessage2;
      TextView smmessage2 = ViewBindings.findChildViewById(rootView, id);
      if (smmessage2 == null) {
        break missingId;
      }

      id = R.id.smtitle;
      TextView smtitle = ViewBindings.findChildViewById(rootView, id);
      if (smtitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; a different root type throws a
      // ClassCastException.
      return new SmDialogLayoutBinding((RelativeLayout) rootView, smNo, smYes, smmessage1,
          smmessage2, smtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
