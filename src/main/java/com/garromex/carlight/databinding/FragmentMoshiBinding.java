/*
 * Binds the fragment_moshi layout, rooted at a LinearLayout, to seventeen typed children: four
 * groups of a RelativeLayout, an ImageView and a TextView (huxi, jianbian, pinshan, tiaobian), two
 * SeekBar and TextView pairs (moshild, moshisd), and a PickerScrollView. inflate creates the view
 * tree and forwards its root to bind. bind walks the IDs in a fixed order, exits at the first one
 * not found and reports it; otherwise it passes all seventeen views with the root to the private
 * constructor. Because that constructor is reached only from bind, every public field is non-null.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;
import com.garromex.carlight.control.PickerScrollView;

public final class FragmentMoshiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the huxi, jianbian, pinshan and tiaobian groups has its own img, Rel and tv fields;
   * bind checks that each exists under the root but not how they are nested.
   */
  @NonNull
  public final ImageView huxiImg;

  @NonNull
  public final RelativeLayout huxiRel;

  @NonNull
  public final TextView huxiTv;

  @NonNull
  public final ImageView jianbianImg;

  @NonNull
  public final RelativeLayout jianbianRel;

  @NonNull
  public final TextView jianbianTv;

  /**
   * moshildSeekBar and moshildZhi, like moshisdSeekBar and moshisdZhi, are independent references;
   * this class does not connect a bar's progress to its TextView.
   */
  @NonNull
  public final SeekBar moshildSeekBar;

  @NonNull
  public final TextView moshildZhi;

  @NonNull
  public final SeekBar moshisdSeekBar;

  @NonNull
  public final TextView moshisdZhi;

  @NonNull
  public final PickerScrollView pickerscrlllview;

  @NonNull
  public final ImageView pinshanImg;

  @NonNull
  public final RelativeLayout pinshanRel;

  @NonNull
  public final TextView pinshanTv;

  @NonNull
  public final ImageView tiaobianImg;

  @NonNull
  public final RelativeLayout tiaobianRel;

  @NonNull
  public final TextView tiaobianTv;

  /**
   * Parameter order matches the argument order in bind's return. Since many parameters share a
   * type, swapping two of the same type would compile but bind the wrong views.
   */
  private FragmentMoshiBinding(@NonNull LinearLayout rootView, @NonNull ImageView huxiImg,
      @NonNull RelativeLayout huxiRel, @NonNull TextView huxiTv, @NonNull ImageView jianbianImg,
      @NonNull RelativeLayout jianbianRel, @NonNull TextView jianbianTv,
      @NonNull SeekBar moshildSeekBar, @NonNull TextView moshildZhi,
      @NonNull SeekBar moshisdSeekBar, @NonNull TextView moshisdZhi,
      @NonNull PickerScrollView pickerscrlllview, @NonNull ImageView pinshanImg,
      @NonNull RelativeLayout pinshanRel, @NonNull TextView pinshanTv,
      @NonNull ImageView tiaobianImg, @NonNull RelativeLayout tiaobianRel,
      @NonNull TextView tiaobianTv) {
    this.rootView = rootView;
    this.huxiImg = huxiImg;
    this.huxiRel = huxiRel;
    this.huxiTv = huxiTv;
    this.jianbianImg = jianbianImg;
    this.jianbianRel = jianbianRel;
    this.jianbianTv = jianbianTv;
    this.moshildSeekBar = moshildSeekBar;
    this.moshildZhi = moshildZhi;
    this.moshisdSeekBar = moshisdSeekBar;
    this.moshisdZhi = moshisdZhi;
    this.pickerscrlllview = pickerscrlllview;
    this.pinshanImg = pinshanImg;
    this.pinshanRel = pinshanRel;
    this.pinshanTv = pinshanTv;
    this.tiaobianImg = tiaobianImg;
    this.tiaobianRel = tiaobianRel;
    this.tiaobianTv = tiaobianTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoshiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoshiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value so bind can cast it to
    // LinearLayout; parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_moshi, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoshiBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // This is the first lookup. With huxi_img present but huxi_Rel absent, for example, the
      // block exits at the next check and id names huxi_Rel in the message.
      id = R.id.huxi_img;
      ImageView huxiImg = ViewBindings.findChildViewById(rootView, id);
      if (huxiImg == null) {
        break missingId;
      }

      id = R.id.huxi_Rel;
      RelativeLayout huxiRel = ViewBindings.findChildViewById(rootView, id);
      if (huxiRel == null) {
        break missingId;
      }

      id = R.id.huxi_tv;
      TextView huxiTv = ViewBindings.findChildViewById(rootView, id);
      if (huxiTv == null) {
        break missingId;
      }

      id = R.id.jianbian_img;
      ImageView jianbianImg = ViewBindings.findChildViewById(rootView, id);
      if (jianbianImg == null) {
        break missingId;
      }

      id = R.id.jianbian_Rel;
      RelativeLayout jianbianRel = ViewBindings.findChildViewById(rootView, id);
      if (jianbianRel == null) {
        break missingId;
      }

      id = R.id.jianbian_tv;
      TextView jianbianTv = ViewBindings.findChildViewById(rootView, id);
      if (jianbianTv == null) {
        break missingId;
      }

      // Lookups search the views below the root, so the two SeekBars can sit in separate
      // containers without changing this code.
      id = R.id.moshild_seekBar;
      SeekBar moshildSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (moshildSeekBar == null) {
        break missingId;
      }

      id = R.id.moshild_zhi;
      TextView moshildZhi = ViewBindings.findChildViewById(rootView, id);
      if (moshildZhi == null) {
        break missingId;
      }

      id = R.id.moshisd_seekBar;
      SeekBar moshisdSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (moshisdSeekBar == null) {
        break missingId;
      }

      id = R.id.moshisd_zhi;
      TextView moshisdZhi = ViewBindings.findChildViewById(rootView, id);
      if (moshisdZhi == null) {
        break missingId;
      }

      // PickerScrollView is from com.garromex.carlight.control. A view of any other type at
      // pickerscrlllview throws ClassCastException on assignment.
      id = R.id.pickerscrlllview;
      PickerScrollView pickerscrlllview = ViewBindings.findChildViewById(rootView, id);
      if (pickerscrlllview == null) {
        break missingId;
      }

      id = R.id.pinshan_img;
      ImageView pinshanImg = ViewBindings.findChildViewById(rootView, id);
      if (pinshanImg == null) {
        break missingId;
      }

      id = R.id.pinshan_Rel;
      RelativeLayout pinshanRel = ViewBindings.findChildViewById(rootView, id);
      if (pinshanRel == null) {
        break missingId;
      }

      id = R.id.pinshan_tv;
      TextView pinshanTv = ViewBindings.findChildViewById(rootView, id);
      if (pinshanTv == null) {
        break missingId;
      }

      id = R.id.tiaobian_img;
      ImageView tiaobianImg = ViewBindings.findChildViewById(rootView, id);
      if (tiaobianImg == null) {
        break missingId;
      }

      id = R.id.tiaobian_Rel;
      RelativeLayout tiaobianRel = ViewBindings.findChildViewById(rootView, id);
      if (tiaobianRel == null) {
        break missingId;
      }

      // This is the seventeenth and last lookup. Control reaches the constructor call only after
      // it succeeds, so a partial binding is never created.
      id = R.id.tiaobian_tv;
      TextView tiaobianTv = ViewBindings.findChildViewById(rootView, id);
      if (tiaobianTv == null) {
        break missingId;
      }

      // The cast happens after every child is found, so a layout whose root is not a LinearLayout
      // fails with ClassCastException here rather than with a missing-ID error.
      return new FragmentMoshiBinding((LinearLayout) rootView, huxiImg, huxiRel, huxiTv,
          jianbianImg, jianbianRel, jianbianTv, moshildSeekBar, moshildZhi, moshisdSeekBar,
          moshisdZhi, pickerscrlllview, pinshanImg, pinshanRel, pinshanTv, tiaobianImg,
          tiaobianRel, tiaobianTv);
    }
    // This point is reached only through a break. id then holds the failed lookup's ID, which
    // getResourceName expands to a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
