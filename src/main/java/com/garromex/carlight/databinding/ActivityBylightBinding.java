/*
 * Binds the activity_bylight layout, whose root is a ConstraintLayout, to twenty-one typed views.
 * inflate builds the tree and passes its root to bind. bind searches for each view by id in the
 * order the fields are declared, then either constructs the holder with all twenty-one views or
 * throws a NullPointerException naming the first one not found. Once built, the binding does not
 * change: every view sits in a final field set by the private constructor, and getRoot returns the
 * ConstraintLayout itself.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class ActivityBylightBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so the cast in bind requires the layout's top element to be a
   * ConstraintLayout, and getRoot callers get that type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout byFragment;

  @NonNull
  public final LinearLayout carMoshi;

  @NonNull
  public final LinearLayout huanyinJm;

  @NonNull
  public final Button jingdianBtn;

  @NonNull
  public final ImageView kaiguanBtn;

  @NonNull
  public final ImageView lanyaTubiao;

  /**
   * Each of the four RelativeLayout fields pairs with an ImageView and a TextView of the same
   * prefix (maikf, moshi, quse, yinyue). bind looks up the three views of a group one after
   * another.
   */
  @NonNull
  public final RelativeLayout maikfBtn;

  @NonNull
  public final ImageView maikfDaohangBtn;

  @NonNull
  public final TextView maikfTvTxt;

  @NonNull
  public final RelativeLayout moshiBtn;

  @NonNull
  public final ImageView moshiDaohangBtn;

  @NonNull
  public final TextView moshiTvTxt;

  @NonNull
  public final RelativeLayout quseBtn;

  @NonNull
  public final ImageView quseDaohangBtn;

  @NonNull
  public final TextView quseTvTxt;

  @NonNull
  public final ImageView shezhiBtn;

  @NonNull
  public final LinearLayout totalLay;

  @NonNull
  public final Button xingguangBtn;

  @NonNull
  public final RelativeLayout yinyueBtn;

  @NonNull
  public final ImageView yinyueDaohangBtn;

  @NonNull
  public final TextView yinyueTvTxt;

  /**
   * Takes the twenty-one views in the same order bind finds them. Being private, it is reached
   * only after every lookup has succeeded.
   */
  private ActivityBylightBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout byFragment, @NonNull LinearLayout carMoshi,
      @NonNull LinearLayout huanyinJm, @NonNull Button jingdianBtn, @NonNull ImageView kaiguanBtn,
      @NonNull ImageView lanyaTubiao, @NonNull RelativeLayout maikfBtn,
      @NonNull ImageView maikfDaohangBtn, @NonNull TextView maikfTvTxt,
      @NonNull RelativeLayout moshiBtn, @NonNull ImageView moshiDaohangBtn,
      @NonNull TextView moshiTvTxt, @NonNull RelativeLayout quseBtn,
      @NonNull ImageView quseDaohangBtn, @NonNull TextView quseTvTxt,
      @NonNull ImageView shezhiBtn, @NonNull LinearLayout totalLay, @NonNull Button xingguangBtn,
      @NonNull RelativeLayout yinyueBtn, @NonNull ImageView yinyueDaohangBtn,
      @NonNull TextView yinyueTvTxt) {
    this.rootView = rootView;
    this.byFragment = byFragment;
    this.carMoshi = carMoshi;
    this.huanyinJm = huanyinJm;
    this.jingdianBtn = jingdianBtn;
    this.kaiguanBtn = kaiguanBtn;
    this.lanyaTubiao = lanyaTubiao;
    this.maikfBtn = maikfBtn;
    this.maikfDaohangBtn = maikfDaohangBtn;
    this.maikfTvTxt = maikfTvTxt;
    this.moshiBtn = moshiBtn;
    this.moshiDaohangBtn = moshiDaohangBtn;
    this.moshiTvTxt = moshiTvTxt;
    this.quseBtn = quseBtn;
    this.quseDaohangBtn = quseDaohangBtn;
    this.quseTvTxt = quseTvTxt;
    this.shezhiBtn = shezhiBtn;
    this.totalLay = totalLay;
    this.xingguangBtn = xingguangBtn;
    this.yinyueBtn = yinyueBtn;
    this.yinyueDaohangBtn = yinyueDaohangBtn;
    this.yinyueTvTxt = yinyueTvTxt;
  }

  /**
   * Returns ConstraintLayout rather than View, a narrower return type that the ViewBinding
   * interface allows through Java's covariant overriding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is built without layout params from any container and left
   * detached.
   */
  @NonNull
  public static ActivityBylightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBylightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The check below adds the root only on request,
    // and a non-null parent is needed then.
    View root = inflater.inflate(R.layout.activity_bylight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_bylight, not only one made by inflate. It
   * searches the descendants of rootView, so a view from a different layout fails at the first id
   * it lacks.
   */
  @NonNull
  public static ActivityBylightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // Each lookup overwrites id before checking. A failure at, say, the twelfth view
    // (moshi_tv_txt) leaves id on that view and skips the nine lookups after it.
    missingId: {
      id = R.id.by_fragment;
      FrameLayout byFragment = ViewBindings.findChildViewById(rootView, id);
      if (byFragment == null) {
        break missingId;
      }

      id = R.id.car_moshi;
      LinearLayout carMoshi = ViewBindings.findChildViewById(rootView, id);
      if (carMoshi == null) {
        break missingId;
      }

      id = R.id.huanyin_jm;
      LinearLayout huanyinJm = ViewBindings.findChildViewById(rootView, id);
      if (huanyinJm == null) {
        break missingId;
      }

      id = R.id.jingdian_btn;
      Button jingdianBtn = ViewBindings.findChildViewById(rootView, id);
      if (jingdianBtn == null) {
        break missingId;
      }

      id = R.id.kaiguan_btn;
      ImageView kaiguanBtn = ViewBindings.findChildViewById(rootView, id);
      if (kaiguanBtn == null) {
        break missingId;
      }

      id = R.id.lanya_tubiao;
      ImageView lanyaTubiao = ViewBindings.findChildViewById(rootView, id);
      if (lanyaTubiao == null) {
        break missingId;
      }

      id = R.id.maikf_btn;
      RelativeLayout maikfBtn = ViewBindings.findChildViewById(rootView, id);
      if (maikfBtn == null) {
        break missingId;
      }

      id = R.id.maikf_daohang_btn;
      ImageView maikfDaohangBtn = ViewBindings.findChildViewById(rootView, id);
      if (maikfDaohangBtn == null) {
        break missingId;
      }

      id = R.id.maikf_tv_txt;
      TextView maikfTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (maikfTvTxt == null) {
        break missingId;
      }

      id = R.id.moshi_btn;
      RelativeLayout moshiBtn = ViewBindings.findChildViewById(rootView, id);
      if (moshiBtn == null) {
        break missingId;
      }

      id = R.id.moshi_daohang_btn;
      ImageView moshiDaohangBtn = ViewBindings.findChildViewById(rootView, id);
      if (moshiDaohangBtn == null) {
        break missingId;
      }

      id = R.id.moshi_tv_txt;
      TextView moshiTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (moshiTvTxt == null) {
        break missingId;
      }

      id = R.id.quse_btn;
      RelativeLayout quseBtn = ViewBindings.findChildViewById(rootView, id);
      if (quseBtn == null) {
        break missingId;
      }

      id = R.id.quse_daohang_btn;
      ImageView quseDaohangBtn = ViewBindings.findChildViewById(rootView, id);
      if (quseDaohangBtn == null) {
        break missingId;
      }

      id = R.id.quse_tv_txt;
      TextView quseTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (quseTvTxt == null) {
        break missingId;
      }

      id = R.id.shezhi_btn;
      ImageView shezhiBtn = ViewBindings.findChildViewById(rootView, id);
      if (shezhiBtn == null) {
        break missingId;
      }

      id = R.id.total_lay;
      LinearLayout totalLay = ViewBindings.findChildViewById(rootView, id);
      if (totalLay == null) {
        break missingId;
      }

      id = R.id.xingguang_btn;
      Button xingguangBtn = ViewBindings.findChildViewById(rootView, id);
      if (xingguangBtn == null) {
        break missingId;
      }

      id = R.id.yinyue_btn;
      RelativeLayout yinyueBtn = ViewBindings.findChildViewById(rootView, id);
      if (yinyueBtn == null) {
        break missingId;
      }

      id = R.id.yinyue_daohang_btn;
      ImageView yinyueDaohangBtn = ViewBindings.findChildViewById(rootView, id);
      if (yinyueDaohangBtn == null) {
        break missingId;
      }

      id = R.id.yinyue_tv_txt;
      TextView yinyueTvTxt = ViewBindings.findChildViewById(rootView, id);
      if (yinyueTvTxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on rootView, and it runs only after all
      // twenty-one views were found.
      return new ActivityBylightBinding((ConstraintLayout) rootView, byFragment, carMoshi,
          huanyinJm, jingdianBtn, kaiguanBtn, lanyaTubiao, maikfBtn, maikfDaohangBtn, maikfTvTxt,
          moshiBtn, moshiDaohangBtn, moshiTvTxt, quseBtn, quseDaohangBtn, quseTvTxt, shezhiBtn,
          totalLay, xingguangBtn, yinyueBtn, yinyueDaohangBtn, yinyueTvTxt);
    }
    // id still holds the lookup that failed, so getResourceName gives its full name, e.g.
    // "com.garromex.carlight:id/by_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
