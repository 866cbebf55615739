/*
 * Binds shezhi_layout, a LinearLayout root plus seven child views fetched by ID: three ImageViews,
 * three TextViews and a ListView. inflate builds the layout and always ends in bind, which can
 * also wrap an existing tree. bind searches for the children in a fixed order. It either returns a
 * binding holding all seven or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class ShezhiLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is private, the public fields are the only direct handles on
   * views in the tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView jsmtishi;

  @NonNull
  public final ImageView saoma;

  @NonNull
  public final ImageView shezhiClose;

  @NonNull
  public final ListView systemSettingListView;

  @NonNull
  public final TextView yinsizhengce;

  @NonNull
  public final TextView yonghuxieyi;

  private ShezhiLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView jsmtishi, @NonNull ImageView saoma, @NonNull ImageView shezhiClose,
      @NonNull ListView systemSettingListView, @NonNull TextView yinsizhengce,
      @NonNull TextView yonghuxieyi) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.jsmtishi = jsmtishi;
    this.saoma = saoma;
    this.shezhiClose = shezhiClose;
    this.systemSettingListView = systemSettingListView;
    this.yinsizhengce = yinsizhengce;
    this.yonghuxieyi = yonghuxieyi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShezhiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShezhiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind. Attaching, if asked for, is done
    // on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.shezhi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShezhiLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the ID that just failed. For example, if jsmtishi is present but saoma
    // is not, id is R.id.saoma and the last four lookups never run.
    missingId: {
      id = R.id.img_logo;
      // findChildViewById searches only the children of rootView and their descendants, so an ID
      // placed on the root itself would not be found.
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.jsmtishi;
      TextView jsmtishi = ViewBindings.findChildViewById(rootView, id);
      if (jsmtishi == null) {
        break missingId;
      }

      id = R.id.saoma;
      ImageView saoma = ViewBindings.findChildViewById(rootView, id);
      if (saoma == null) {
        break missingId;
      }

      id = R.id.shezhi_close;
      ImageView shezhiClose = ViewBindings.findChildViewById(rootView, id);
      if (shezhiClose == null) {
        break missingId;
      }

      id = R.id.system_setting_list_view;
      ListView systemSettingListView = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingListView == null) {
        break missingId;
      }

      id = R.id.yinsizhengce;
      TextView yinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (yinsizhengce == null) {
        break missingId;
      }

      id = R.id.yonghuxieyi;
      TextView yonghuxieyi = ViewBindings.findChildViewById(rootView, id);
      if (yonghuxieyi == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout and throws a ClassCastException
      // otherwise.
      return new ShezhiLayoutBinding((LinearLayout) rootView, imgLogo, jsmtishi, saoma, shezhiClose,
          systemSettingListView, yinsizhengce, yonghuxieyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
