/*
 * Binds the fragment_jinghua layout, whose root is a LinearLayout, to seven typed child
 * references: five Buttons and two LinearLayouts. inflate turns the layout into a view tree and
 * forwards its root to bind. bind fetches each child by ID in a fixed order and builds the
 * instance only when all seven are found, so every public field is non-null after construction.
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

public final class FragmentJinghuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button jinghuaGuan;

  @NonNull
  public final Button jinghuaKai;

  /**
   * jinghuaKaiguan and jinghuaXuanze are LinearLayouts found below the root; bind only checks that
   * they exist under rootView, not which buttons they hold.
   */
  @NonNull
  public final LinearLayout jinghuaKaiguan;

  @NonNull
  public final LinearLayout jinghuaXuanze;

  @NonNull
  public final Button jinghuaXuanze1;

  @NonNull
  public final Button jinghuaXuanze2;

  @NonNull
  public final Button jinghuaXuanze3;

  private FragmentJinghuaBinding(@NonNull LinearLayout rootView, @NonNull Button jinghuaGuan,
      @NonNull Button jinghuaKai, @NonNull LinearLayout jinghuaKaiguan,
      @NonNull LinearLayout jinghuaXuanze, @NonNull Button jinghuaXuanze1,
      @NonNull Button jinghuaXuanze2, @NonNull Button jinghuaXuanze3) {
    this.rootView = rootView;
    this.jinghuaGuan = jinghuaGuan;
    this.jinghuaKai = jinghuaKai;
    this.jinghuaKaiguan = jinghuaKaiguan;
    this.jinghuaXuanze = jinghuaXuanze;
    this.jinghuaXuanze1 = jinghuaXuanze1;
    this.jinghuaXuanze2 = jinghuaXuanze2;
    this.jinghuaXuanze3 = jinghuaXuanze3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJinghuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJinghuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the returned view as the layout's
    // root, which bind casts to LinearLayout. Attaching happens afterward through addView, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_jinghua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJinghuaBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If jinghua_guan and jinghua_xuanze3 are
      // both absent, the exception names jinghua_guan because the block exits at the first null.
      id = R.id.jinghua_guan;
      Button jinghuaGuan = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaGuan == null) {
        break missingId;
      }

      id = R.id.jinghua_kai;
      Button jinghuaKai = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaKai == null) {
        break missingId;
      }

      id = R.id.jinghua_kaiguan;
      // The generic lookup casts to the declared type on assignment, so a view at jinghua_kaiguan
      // that is not a LinearLayout throws ClassCastException rather than being reported as
      // missing.
      LinearLayout jinghuaKaiguan = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaKaiguan == null) {
        break missingId;
      }

      id = R.id.jinghua_xuanze;
      LinearLayout jinghuaXuanze = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaXuanze == null) {
        break missingId;
      }

      id = R.id.jinghua_xuanze1;
      Button jinghuaXuanze1 = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaXuanze1 == null) {
        break missingId;
      }

      id = R.id.jinghua_xuanze2;
      Button jinghuaXuanze2 = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaXuanze2 == null) {
        break missingId;
      }

      id = R.id.jinghua_xuanze3;
      Button jinghuaXuanze3 = ViewBindings.findChildViewById(rootView, id);
      if (jinghuaXuanze3 == null) {
        break missingId;
      }

      return new FragmentJinghuaBinding((LinearLayout) rootView, jinghuaGuan, jinghuaKai,
          jinghuaKaiguan, jinghuaXuanze, jinghuaXuanze1, jinghuaXuanze2, jinghuaXuanze3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
