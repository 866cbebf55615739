/*
 * Binds the lanya_layout tree. inflate builds it and passes it to bind, which fetches five
 * required children by ID into final fields under a LinearLayout root. The lookups run in the
 * order blelayout, lanya_bianhao, lanya_img, lanya_name, lanya_xinhao. The first view that is
 * absent stops construction with a NullPointerException carrying that view's resource name.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class LanyaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout blelayout;

  @NonNull
  public final TextView lanyaBianhao;

  @NonNull
  public final ImageView lanyaImg;

  @NonNull
  public final TextView lanyaName;

  @NonNull
  public final TextView lanyaXinhao;

  private LanyaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout blelayout,
      @NonNull TextView lanyaBianhao, @NonNull ImageView lanyaImg, @NonNull TextView lanyaName,
      @NonNull TextView lanyaXinhao) {
    this.rootView = rootView;
    this.blelayout = blelayout;
    this.lanyaBianhao = lanyaBianhao;
    this.lanyaImg = lanyaImg;
    this.lanyaName = lanyaName;
    this.lanyaXinhao = lanyaXinhao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanyaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanyaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which is what bind expects.
    // A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.lanya_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanyaLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call, and id keeps the last ID assigned. So
    // if only lanya_name is missing, the error names lanya_name and lanya_xinhao is never
    // searched.
    missingId: {
      id = R.id.blelayout;
      LinearLayout blelayout = ViewBindings.findChildViewById(rootView, id);
      if (blelayout == null) {
        break missingId;
      }

      id = R.id.lanya_bianhao;
      TextView lanyaBianhao = ViewBindings.findChildViewById(rootView, id);
      if (lanyaBianhao == null) {
        break missingId;
      }

      id = R.id.lanya_img;
      ImageView lanyaImg = ViewBindings.findChildViewById(rootView, id);
      if (lanyaImg == null) {
        break missingId;
      }

      id = R.id.lanya_name;
      TextView lanyaName = ViewBindings.findChildViewById(rootView, id);
      if (lanyaName == null) {
        break missingId;
      }

      id = R.id.lanya_xinhao;
      TextView lanyaXinhao = ViewBindings.findChildViewById(rootView, id);
      if (lanyaXinhao == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a LinearLayout fails
      // here with a ClassCastException.
      return new LanyaLayoutBinding((LinearLayout) rootView, blelayout, lanyaBianhao, lanyaImg,
          lanyaName, lanyaXinhao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
