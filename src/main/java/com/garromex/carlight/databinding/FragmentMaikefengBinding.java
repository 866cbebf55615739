/*
 * Binds the fragment_maikefeng layout to seven typed children of its LinearLayout root: two
 * TextViews, an ImageView, a LinearLayout, two Buttons and a SeekBar. inflate produces the view
 * tree and passes its root to bind, which looks up each child by ID and stops at the first one
 * that is absent, reporting it by resource name. Otherwise bind builds an instance whose final
 * fields all refer into that one tree. The binding holds no state beyond these references.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class FragmentMaikefengBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maikefengDw;

  @NonNull
  public final ImageView maikefengTu;

  @NonNull
  public final LinearLayout moshiXuanzeM;

  @NonNull
  public final Button phoneMkf;

  @NonNull
  public final Button shebeiMkf;

  @NonNull
  public final TextView shebeilingmingdu;

  /**
   * The SeekBar and the TextView shebeilingmingdu are separate views, and bind links neither to
   * the other, so any syncing of a value into the text is done outside this class.
   */
  @NonNull
  public final SeekBar shebeilingmingduSeekBar;

  private FragmentMaikefengBinding(@NonNull LinearLayout rootView, @NonNull TextView maikefengDw,
      @NonNull ImageView maikefengTu, @NonNull LinearLayout moshiXuanzeM,
      @NonNull Button phoneMkf, @NonNull Button shebeiMkf, @NonNull TextView shebeilingmingdu,
      @NonNull SeekBar shebeilingmingduSeekBar) {
    this.rootView = rootView;
    this.maikefengDw = maikefengDw;
    this.maikefengTu = maikefengTu;
    this.moshiXuanzeM = moshiXuanzeM;
    this.phoneMkf = phoneMkf;
    this.shebeiMkf = shebeiMkf;
    this.shebeilingmingdu = shebeilingmingdu;
    this.shebeilingmingduSeekBar = shebeilingmingduSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaikefengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaikefengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; with false it returns the layout root
    // itself, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_maikefeng, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaikefengBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.maikefeng_dw;
      TextView maikefengDw = ViewBindings.findChildViewById(rootView, id);
      if (maikefengDw == null) {
        break missingId;
      }

      id = R.id.maikefeng_tu;
      ImageView maikefengTu = ViewBindings.findChildViewById(rootView, id);
      if (maikefengTu == null) {
        break missingId;
      }

      id = R.id.moshi_xuanze_m;
      LinearLayout moshiXuanzeM = ViewBindings.findChildViewById(rootView, id);
      if (moshiXuanzeM == null) {
        break missingId;
      }

      id = R.id.phone_mkf;
      Button phoneMkf = ViewBindings.findChildViewById(rootView, id);
      if (phoneMkf == null) {
        break missingId;
      }

      id = R.id.shebei_mkf;
      Button shebeiMkf = ViewBindings.findChildViewById(rootView, id);
      if (shebeiMkf == null) {
        break missingId;
      }

      id = R.id.shebeilingmingdu;
      TextView shebeilingmingdu = ViewBindings.findChildViewById(rootView, id);
      if (shebeilingmingdu == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all seven children exist. A
      // missing shebeilingmingdu_seekBar, for example, leaves id set to that ID, and the message
      // names that entry.
      id = R.id.shebeilingmingdu_seekBar;
      SeekBar shebeilingmingduSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shebeilingmingduSeekBar == null) {
        break missingId;
      }

      return new FragmentMaikefengBinding((LinearLayout) rootView, maikefengDw, maikefengTu,
          moshiXuanzeM, phoneMkf, shebeiMkf, shebeilingmingdu, shebeilingmingduSeekBar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
