/*
 * Gives typed access to the views of the fragment_quse layout: image views, text views, relative
 * layouts, a SeekBar, a SeekBarColorPicker and twelve ImageTextCustomView instances. Callers can
 * inflate the layout through one of the two inflate overloads, which hand the new root to bind, or
 * they can pass an already inflated root to bind directly. bind looks up each required child by ID
 * and builds the object only when every lookup succeeds. Otherwise it throws, naming the first ID
 * it could not find. After construction the object holds nothing but final references to the root
 * and those children.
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
import com.garromex.carlight.baoying.ImageTextCustomView;
import com.garromex.carlight.control.SeekBarColorPicker;

/**
 * The constructor is private, so instances come only from bind. Each public field is therefore
 * non-null, because bind returns only after every one of its lookups has found a view.
 */
public final class FragmentQuseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * chemenBtn, chemenBtnRel and chemenTv form one of five ImageView, RelativeLayout and TextView
   * triples; the others are dipandeng, guangdao, jiaowo and quanju. bind looks up each triple in
   * this same field order.
   */
  @NonNull
  public final ImageView chemenBtn;

  @NonNull
  public final RelativeLayout chemenBtnRel;

  @NonNull
  public final TextView chemenTv;

  @NonNull
  public final ImageView dipandengBtn;

  @NonNull
  public final RelativeLayout dipandengBtnRel;

  @NonNull
  public final TextView dipandengTv;

  @NonNull
  public final ImageView gengduoBtn;

  @NonNull
  public final ImageView guangdaoBtn;

  @NonNull
  public final RelativeLayout guangdaoBtnRel;

  @NonNull
  public final TextView guangdaoTv;

  /**
   * gudingse1 to gudingse6 are six separate fields of the same type, each with its own ID. The
   * binding offers no array or list over them, so code that treats them as a group has to name
   * each one.
   */
  @NonNull
  public final ImageTextCustomView gudingse1;

  @NonNull
  public final ImageTextCustomView gudingse2;

  @NonNull
  public final ImageTextCustomView gudingse3;

  @NonNull
  public final ImageTextCustomView gudingse4;

  @NonNull
  public final ImageTextCustomView gudingse5;

  @NonNull
  public final ImageTextCustomView gudingse6;

  @NonNull
  public final ImageView jiaowoBtn;

  @NonNull
  public final RelativeLayout jiaowoBtnRel;

  @NonNull
  public final TextView jiaowoTv;

  /**
   * Typed as the app's own SeekBarColorPicker, not the platform SeekBar held in seekBar. The view
   * under this ID must be of that class for bind to succeed.
   */
  @NonNull
  public final SeekBarColorPicker mSeekBarColorPicker;

  @NonNull
  public final TextView maikefengXs;

  @NonNull
  public final ImageView maikfBtn;

  @NonNull
  public final TextView qjtype;

  @NonNull
  public final ImageView quanjuBtn;

  @NonNull
  public final RelativeLayout quanjuBtnRel;

  @NonNull
  public final TextView quanjuTv;

  @NonNull
  public final ImageView rgbBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekbarZhi;

  @NonNull
  public final ImageView xaingfenBtn;

  @NonNull
  public final TextView xaingfenTextView;

  /**
   * xuanzese1 to xuanzese6 mirror the gudingse group: six more ImageTextCustomView fields, each
   * with its own ID and its own lookup in bind.
   */
  @NonNull
  public final ImageTextCustomView xuanzese1;

  @NonNull
  public final ImageTextCustomView xuanzese2;

  @NonNull
  public final ImageTextCustomView xuanzese3;

  @NonNull
  public final ImageTextCustomView xuanzese4;

  @NonNull
  public final ImageTextCustomView xuanzese5;

  @NonNull
  public final ImageTextCustomView xuanzese6;

  @NonNull
  public final ImageView zuoyiBtn;

  @NonNull
  public final TextView zuoyiTextView;

  /**
   * Parameters follow the same order as the arguments in bind's return statement. Many share a
   * type such as ImageView or TextView, so swapping two of them still compiles but stores the
   * wrong view in a field. Adding a view means adding a field, a parameter, an assignment, a
   * lookup and an argument, all in matching positions.
   */
  private FragmentQuseBinding(@NonNull LinearLayout rootView, @NonNull ImageView chemenBtn,
      @NonNull RelativeLayout chemenBtnRel, @NonNull TextView chemenTv,
      @NonNull ImageView dipandengBtn, @NonNull RelativeLayout dipandengBtnRel,
      @NonNull TextView dipandengTv, @NonNull ImageView gengduoBtn, @NonNull ImageView guangdaoBtn,
      @NonNull RelativeLayout guangdaoBtnRel, @NonNull TextView guangdaoTv,
      @NonNull ImageTextCustomView gudingse1, @NonNull ImageTextCustomView gudingse2,
      @NonNull ImageTextCustomView gudingse3, @NonNull ImageTextCustomView gudingse4,
      @NonNull ImageTextCustomView gudingse5, @NonNull ImageTextCustomView gudingse6,
      @NonNull ImageView jiaowoBtn, @NonNull RelativeLayout jiaowoBtnRel,
      @NonNull TextView jiaowoTv, @NonNull SeekBarColorPicker mSeekBarColorPicker,
      @NonNull TextView maikefengXs, @NonNull ImageView maikfBtn, @NonNull TextView qjtype,
      @NonNull ImageView quanjuBtn, @NonNull RelativeLayout quanjuBtnRel, @NonNull TextView quanjuTv,
      @NonNull ImageView rgbBtn, @NonNull SeekBar seekBar, @NonNull TextView seekbarZhi,
      @NonNull ImageView xaingfenBtn, @NonNull TextView xaingfenTextView,
      @NonNull ImageTextCustomView xuanzese1, @NonNull ImageTextCustomView xuanzese2,
      @NonNull ImageTextCustomView xuanzese3, @NonNull ImageTextCustomView xuanzese4,
      @NonNull ImageTextCustomView xuanzese5, @NonNull ImageTextCustomView xuanzese6,
      @NonNull ImageView zuoyiBtn, @NonNull TextView zuoyiTextView) {
    // Only stores references. No listener, text or state is set on the views here, so each view
    // keeps whatever the layout XML gave it.
    this.rootView = rootView;
    this.chemenBtn = chemenBtn;
    this.chemenBtnRel = chemenBtnRel;
    this.chemenTv = chemenTv;
    this.dipandengBtn = dipandengBtn;
    this.dipandengBtnRel = dipandengBtnRel;
    this.dipandengTv = dipandengTv;
    this.gengduoBtn = gengduoBtn;
    this.guangdaoBtn = guangdaoBtn;
    this.guangdaoBtnRel = guangdaoBtnRel;
    this.guangdaoTv = guangdaoTv;
    this.gudingse1 = gudingse1;
    this.gudingse2 = gudingse2;
    this.gudingse3 = gudingse3;
    this.gudingse4 = gudingse4;
    this.gudingse5 = gudingse5;
    this.gudingse6 = gudingse6;
    this.jiaowoBtn = jiaowoBtn;
    this.jiaowoBtnRel = jiaowoBtnRel;
    this.jiaowoTv = jiaowoTv;
    this.mSeekBarColorPicker = mSeekBarColorPicker;
    this.maikefengXs = maikefengXs;
    this.maikfBtn = maikfBtn;
    this.qjtype = qjtype;
    this.quanjuBtn = quanjuBtn;
    this.quanjuBtnRel = quanjuBtnRel;
    this.quanjuTv = quanjuTv;
    this.rgbBtn = rgbBtn;
    this.seekBar = seekBar;
    this.seekbarZhi = seekbarZhi;
    this.xaingfenBtn = xaingfenBtn;
    this.xaingfenTextView = xaingfenTextView;
    this.xuanzese1 = xuanzese1;
    this.xuanzese2 = xuanzese2;
    this.xuanzese3 = xuanzese3;
    this.xuanzese4 = xuanzese4;
    this.xuanzese5 = xuanzese5;
    this.xuanzese6 = xuanzese6;
    this.zuoyiBtn = zuoyiBtn;
    this.zuoyiTextView = zuoyiTextView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater has no parent to build layout params from, and the
   * layout_ attributes on the XML root are not applied. Use the three-argument overload when those
   * attributes matter.
   */
  @NonNull
  public static FragmentQuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the inflated view, and bind would search
    // the wrong root. Passing parent here still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_quse, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first view that cannot be found and reports it by resource name, for example
   * "Missing required view with ID: com.garromex.carlight:id/chemen_btn". A view whose class differs
   * from its local variable causes a ClassCastException at that assignment. A root that is not a
   * LinearLayout fails at the final cast.
   */
  @NonNull
  public static FragmentQuseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below. id is set
    // before each lookup, so after the jump it still holds the ID that came back null. Example: if
    // chemen_btn and chemen_btn_Rel are found but chemen_tv is not, id equals R.id.chemen_tv at
    // the break, the message names chemen_tv, and no later view is searched.
    missingId: {
      id = R.id.chemen_btn;
      // findChildViewById searches the views below rootView for the ID and returns null when no
      // view carries it. A null result is the only thing that triggers the break.
      ImageView chemenBtn = ViewBindings.findChildViewById(rootView, id);
      if (chemenBtn == null) {
        break missingId;
      }

      id = R.id.chemen_btn_Rel;
      RelativeLayout chemenBtnRel = ViewBindings.findChildViewById(rootView, id);
      if (chemenBtnRel == null) {
        break missingId;
      }

      id = R.id.chemen_tv;
      TextView chemenTv = ViewBindings.findChildViewById(rootView, id);
      if (chemenTv == null) {
        break missingId;
      }

      id = R.id.dipandeng_btn;
      ImageView dipandengBtn = ViewBindings.findChildViewById(rootView, id);
      if (dipandengBtn == null) {
        break missingId;
      }

      id = R.id.dipandeng_btn_Rel;
      RelativeLayout dipandengBtnRel = ViewBindings.findChildViewById(rootView, id);
      if (dipandengBtnRel == null) {
        break missingId;
      }

      id = R.id.dipandeng_tv;
      TextView dipandengTv = ViewBindings.findChildViewById(rootView, id);
      if (dipandengTv == null) {
        break missingId;
      }

      id = R.id.gengduo_btn;
      ImageView gengduoBtn = ViewBindings.findChildViewById(rootView, id);
      if (gengduoBtn == null) {
        break missingId;
      }

      id = R.id.guangdao_btn;
      ImageView guangdaoBtn = ViewBindings.findChildViewById(rootView, id);
      if (guangdaoBtn == null) {
        break missingId;
      }

      id = R.id.guangdao_btn_Rel;
      RelativeLayout guangdaoBtnRel = ViewBindings.findChildViewById(rootView, id);
      if (guangdaoBtnRel == null) {
        break missingId;
      }

      id = R.id.guangdao_tv;
      TextView guangdaoTv = ViewBindings.findChildViewById(rootView, id);
      if (guangdaoTv == null) {
        break missingId;
      }

      // The six gudingse lookups run in numeric order, so when several are absent, the
      // lowest-numbered one is reported.
      id = R.id.gudingse1;
      ImageTextCustomView gudingse1 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse1 == null) {
        break missingId;
      }

      id = R.id.gudingse2;
      ImageTextCustomView gudingse2 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse2 == null) {
        break missingId;
      }

      id = R.id.gudingse3;
      ImageTextCustomView gudingse3 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse3 == null) {
        break missingId;
      }

      id = R.id.gudingse4;
      ImageTextCustomView gudingse4 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse4 == null) {
        break missingId;
      }

      id = R.id.gudingse5;
      ImageTextCustomView gudingse5 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse5 == null) {
        break missingId;
      }

      id = R.id.gudingse6;
      ImageTextCustomView gudingse6 = ViewBindings.findChildViewById(rootView, id);
      if (gudingse6 == null) {
        break missingId;
      }

      id = R.id.jiaowo_btn;
      ImageView jiaowoBtn = ViewBindings.findChildViewById(rootView, id);
      if (jiaowoBtn == null) {
        break missingId;
      }

      id = R.id.jiaowo_btn_Rel;
      RelativeLayout jiaowoBtnRel = ViewBindings.findChildViewById(rootView, id);
      if (jiaowoBtnRel == null) {
        break missingId;
      }

      id = R.id.jiaowo_tv;
      TextView jiaowoTv = ViewBindings.findChildViewById(rootView, id);
      if (jiaowoTv == null) {
        break missingId;
      }

      id = R.id.mSeekBarColorPicker;
      SeekBarColorPicker mSeekBarColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (mSeekBarColorPicker == null) {
        break missingId;
      }

      id = R.id.maikefeng_xs;
      TextView maikefengXs = ViewBindings.findChildViewById(rootView, id);
      if (maikefengXs == null) {
        break missingId;
      }

      id = R.id.maikf_btn;
      ImageView maikfBtn = ViewBindings.findChildViewById(rootView, id);
      if (maikfBtn == null) {
        break missingId;
      }

      id = R.id.qjtype;
      TextView qjtype = ViewBindings.findChildViewById(rootView, id);
      if (qjtype == null) {
        break missingId;
      }

      id = R.id.quanju_btn;
      ImageView quanjuBtn = ViewBindings.findChildViewById(rootView, id);
      if (quanjuBtn == null) {
        break missingId;
      }

      id = R.id.quanju_btn_Rel;
      RelativeLayout quanjuBtnRel = ViewBindings.findChildViewById(rootView, id);
      if (quanjuBtnRel == null) {
        break missingId;
      }

      id = R.id.quanju_tv;
      TextView quanjuTv = ViewBindings.findChildViewById(rootView, id);
      if (quanjuTv == null) {
        break missingId;
      }

      id = R.id.rgb_btn;
      ImageView rgbBtn = ViewBindings.findChildViewById(rootView, id);
      if (rgbBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekbar_zhi;
      TextView seekbarZhi = ViewBindings.findChildViewById(rootView, id);
      if (seekbarZhi == null) {
        break missingId;
      }

      id = R.id.xaingfen_btn;
      ImageView xaingfenBtn = ViewBindings.findChildViewById(rootView, id);
      if (xaingfenBtn == null) {
        break missingId;
      }

      id = R.id.xaingfen_TextView;
      TextView xaingfenTextView = ViewBindings.findChildViewById(rootView, id);
      if (xaingfenTextView == null) {
        break missingId;
      }

      id = R.id.xuanzese1;
      ImageTextCustomView xuanzese1 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese1 == null) {
        break missingId;
      }

      id = R.id.xuanzese2;
      ImageTextCustomView xuanzese2 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese2 == null) {
        break missingId;
      }

      id = R.id.xuanzese3;
      ImageTextCustomView xuanzese3 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese3 == null) {
        break missingId;
      }

      id = R.id.xuanzese4;
      ImageTextCustomView xuanzese4 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese4 == null) {
        break missingId;
      }

      id = R.id.xuanzese5;
      ImageTextCustomView xuanzese5 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese5 == null) {
        break missingId;
      }

      id = R.id.xuanzese6;
      ImageTextCustomView xuanzese6 = ViewBindings.findChildViewById(rootView, id);
      if (xuanzese6 == null) {
        break missingId;
      }

      id = R.id.zuoyi_btn;
      ImageView zuoyiBtn = ViewBindings.findChildViewById(rootView, id);
      if (zuoyiBtn == null) {
        break missingId;
      }

      id = R.id.zuoyi_TextView;
      TextView zuoyiTextView = ViewBindings.findChildViewById(rootView, id);
      if (zuoyiTextView == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A missing child is therefore
      // reported by ID even when the root also has the wrong type.
      return new FragmentQuseBinding((LinearLayout) rootView, chemenBtn, chemenBtnRel, chemenTv,
          dipandengBtn, dipandengBtnRel, dipandengTv, gengduoBtn, guangdaoBtn, guangdaoBtnRel,
          guangdaoTv, gudingse1, gudingse2, gudingse3, gudingse4, gudingse5, gudingse6, jiaowoBtn,
          jiaowoBtnRel, jiaowoTv, mSeekBarColorPicker, maikefengXs, maikfBtn, qjtype, quanjuBtn,
          quanjuBtnRel, quanjuTv, rgbBtn, seekBar, seekbarZhi, xaingfenBtn, xaingfenTextView,
          xuanzese1, xuanzese2, xuanzese3, xuanzese4, xuanzese5, xuanzese6, zuoyiBtn,
          zuoyiTextView);
    }
    // Reached only through a break, when id holds the ID of the view that was not found.
    // getResourceName turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception thrown is a NullPointerException rather than a resource exception, so callers
    // catching failures from bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
