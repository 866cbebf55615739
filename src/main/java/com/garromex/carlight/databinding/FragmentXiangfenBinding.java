/*
 * Provides typed references to the views of the fragment_xiangfen layout: seven Buttons, an
 * ImageView and three LinearLayouts under a LinearLayout root. The inflate overloads inflate the
 * layout, attach it to a parent only on request, and pass the root to bind. bind looks up each
 * child by ID and throws, naming the first absent one, instead of returning a partial binding.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once an instance exists.
 */
public final class FragmentXiangfenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button xiangfenDw;

  @NonNull
  public final ImageView xiangfenDwImg;

  @NonNull
  public final LinearLayout xiangfenFuwei;

  @NonNull
  public final Button xiangfenGuan;

  @NonNull
  public final Button xiangfenKai;

  @NonNull
  public final LinearLayout xiangfenKaiguan;

  @NonNull
  public final Button xiangfenXiangshui;

  @NonNull
  public final LinearLayout xiangfenXuanze;

  @NonNull
  public final Button xiangfenXuanze1;

  @NonNull
  public final Button xiangfenXuanze2;

  @NonNull
  public final Button xiangfenXuanze3;

  /**
   * Parameter order must match the argument order in bind. Seven parameters are Buttons, so a
   * swapped pair still compiles and binds the wrong button.
   */
  private FragmentXiangfenBinding(@NonNull LinearLayout rootView, @NonNull Button xiangfenDw,
      @NonNull ImageView xiangfenDwImg, @NonNull LinearLayout xiangfenFuwei,
      @NonNull Button xiangfenGuan, @NonNull Button xiangfenKai,
      @NonNull LinearLayout xiangfenKaiguan, @NonNull Button xiangfenXiangshui,
      @NonNull LinearLayout xiangfenXuanze, @NonNull Button xiangfenXuanze1,
      @NonNull Button xiangfenXuanze2, @NonNull Button xiangfenXuanze3) {
    this.rootView = rootView;
    this.xiangfenDw = xiangfenDw;
    this.xiangfenDwImg = xiangfenDwImg;
    this.xiangfenFuwei = xiangfenFuwei;
    this.xiangfenGuan = xiangfenGuan;
    this.xiangfenKai = xiangfenKai;
    this.xiangfenKaiguan = xiangfenKaiguan;
    this.xiangfenXiangshui = xiangfenXiangshui;
    this.xiangfenXuanze = xiangfenXuanze;
    this.xiangfenXuanze1 = xiangfenXuanze1;
    this.xiangfenXuanze2 = xiangfenXuanze2;
    this.xiangfenXuanze3 = xiangfenXuanze3;
  }

  /**
   * Returns the root with its LinearLayout type instead of the plain View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXiangfenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXiangfenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the inflated view itself for bind.
    // Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_xiangfen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXiangfenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it searched for.
    // Example: if xiangfen_dw and xiangfen_dw_img are found but xiangfen_fuwei is not, id is left
    // at R.id.xiangfen_fuwei, and the remaining eight IDs are never searched.
    missingId: {
      id = R.id.xiangfen_dw;
      // If the view found under this ID is not a Button, this assignment fails with a
      // ClassCastException rather than the missing-view message.
      Button xiangfenDw = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenDw == null) {
        break missingId;
      }

      id = R.id.xiangfen_dw_img;
      ImageView xiangfenDwImg = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenDwImg == null) {
        break missingId;
      }

      id = R.id.xiangfen_fuwei;
      LinearLayout xiangfenFuwei = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenFuwei == null) {
        break missingId;
      }

      id = R.id.xiangfen_guan;
      Button xiangfenGuan = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenGuan == null) {
        break missingId;
      }

      id = R.id.xiangfen_kai;
      Button xiangfenKai = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenKai == null) {
        break missingId;
      }

      id = R.id.xiangfen_kaiguan;
      LinearLayout xiangfenKaiguan = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenKaiguan == null) {
        break missingId;
      }

      id = R.id.xiangfen_xiangshui;
      Button xiangfenXiangshui = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenXiangshui == null) {
        break missingId;
      }

      id = R.id.xiangfen_xuanze;
      LinearLayout xiangfenXuanze = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenXuanze == null) {
        break missingId;
      }

      id = R.id.xiangfen_xuanze1;
      Button xiangfenXuanze1 = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenXuanze1 == null) {
        break missingId;
      }

      id = R.id.xiangfen_xuanze2;
      Button xiangfenXuanze2 = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenXuanze2 == null) {
        break missingId;
      }

      id = R.id.xiangfen_xuanze3;
      Button xiangfenXuanze3 = ViewBindings.findChildViewById(rootView, id);
      if (xiangfenXuanze3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven children were found, so a missing
      // child is reported before a root of the wrong type.
      return new FragmentXiangfenBinding((LinearLayout) rootView, xiangfenDw, xiangfenDwImg,
          xiangfenFuwei, xiangfenGuan, xiangfenKai, xiangfenKaiguan, xiangfenXiangshui,
          xiangfenXuanze, xiangfenXuanze1, xiangfenXuanze2, xiangfenXuanze3);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form of the
    // missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
