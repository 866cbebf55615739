/*
 * Binds moshiselect_layout, a LinearLayout root with four Buttons fetched by ID. inflate creates
 * the tree, adds it to a parent if asked, and hands it to bind. bind checks each button in the
 * order feijideng_name, quxiao_btn, tianchuang_name, zhongwang_name. It stops at the first button
 * not found and throws a NullPointerException with that button's resource name. The resulting
 * object holds only final view references.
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

public final class MoshiselectLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feijidengName;

  @NonNull
  public final Button quxiaoBtn;

  @NonNull
  public final Button tianchuangName;

  @NonNull
  public final Button zhongwangName;

  private MoshiselectLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button feijidengName,
      @NonNull Button quxiaoBtn, @NonNull Button tianchuangName, @NonNull Button zhongwangName) {
    this.rootView = rootView;
    this.feijidengName = feijidengName;
    this.quxiaoBtn = quxiaoBtn;
    this.tianchuangName = tianchuangName;
    this.zhongwangName = zhongwangName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoshiselectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoshiselectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps root pointing at the inflated layout
    // rather than at parent, so bind receives the tree it is meant to search.
    View root = inflater.inflate(R.layout.moshiselect_layout, parent, false);
    // When this is true, parent must be non-null; a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoshiselectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break carries control past the return to the throw below, with id still holding the ID
    // that was just searched for.
    missingId: {
      id = R.id.feijideng_name;
      Button feijidengName = ViewBindings.findChildViewById(rootView, id);
      if (feijidengName == null) {
        break missingId;
      }

      id = R.id.quxiao_btn;
      Button quxiaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (quxiaoBtn == null) {
        break missingId;
      }

      id = R.id.tianchuang_name;
      Button tianchuangName = ViewBindings.findChildViewById(rootView, id);
      if (tianchuangName == null) {
        break missingId;
      }

      id = R.id.zhongwang_name;
      Button zhongwangName = ViewBindings.findChildViewById(rootView, id);
      if (zhongwangName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new MoshiselectLayoutBinding((LinearLayout) rootView, feijidengName, quxiaoBtn,
          tianchuangName, zhongwangName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
