/*
 * Binds system_setting_item, a RelativeLayout root with two TextViews and one ImageView located by
 * ID. The inflate overloads produce the tree and hand it to bind. bind checks set_version,
 * setimage_id and setwenben in that order and returns the binding only if all three are found.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class SystemSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView setVersion;

  @NonNull
  public final ImageView setimageId;

  @NonNull
  public final TextView setwenben;

  private SystemSettingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView setVersion,
      @NonNull ImageView setimageId, @NonNull TextView setwenben) {
    this.rootView = rootView;
    this.setVersion = setVersion;
    this.setimageId = setimageId;
    this.setwenben = setwenben;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on so root stays the item's own RelativeLayout. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.system_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemSettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so the throw after the block can report which
    // view was not found. If setimage_id is absent, the message names it and setwenben is never
    // checked.
    missingId: {
      id = R.id.set_version;
      TextView setVersion = ViewBindings.findChildViewById(rootView, id);
      if (setVersion == null) {
        break missingId;
      }

      id = R.id.setimage_id;
      ImageView setimageId = ViewBindings.findChildViewById(rootView, id);
      if (setimageId == null) {
        break missingId;
      }

      id = R.id.setwenben;
      TextView setwenben = ViewBindings.findChildViewById(rootView, id);
      if (setwenben == null) {
        break missingId;
      }

      // The root is cast without being checked, so a root that is not a RelativeLayout throws a
      // ClassCastException here.
      return new SystemSettingItemBinding((RelativeLayout) rootView, setVersion, setimageId,
          setwenben);
    }
    // Reached only through a break. getResourceName maps the integer ID back to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
