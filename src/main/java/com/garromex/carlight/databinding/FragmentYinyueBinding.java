/*
 * Wraps the fragment_yinyue layout, giving typed references to its root LinearLayout and ten child
 * views that are found by ID. Callers can inflate the layout through either inflate method, and
 * both of them end in bind, or they can call bind directly on a view tree that already exists.
 * bind looks up the children in a fixed order and builds the binding only if every one of them is
 * present. Otherwise it throws a NullPointerException naming the first ID it could not find. An
 * instance holds nothing beyond these final view references.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class FragmentYinyueBinding implements ViewBinding {
  /**
   * The root of the inflated tree. It is private and reached only through getRoot, which narrows
   * the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once from a lookup in bind. Each one points at a view
   * inside rootView's tree, not at a copy of it.
   */
  @NonNull
  public final TextView currentShichang;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final ListView musicList;

  @NonNull
  public final TextView musicLujing;

  @NonNull
  public final ImageView musicPlayZanting;

  @NonNull
  public final SeekBar musicSeekbar;

  @NonNull
  public final ImageView musicShangshou;

  @NonNull
  public final ImageView musicXiashou;

  @NonNull
  public final ImageView musicXunhuan;

  @NonNull
  public final TextView totalShichang;

  private FragmentYinyueBinding(@NonNull LinearLayout rootView, @NonNull TextView currentShichang,
      @NonNull LinearLayout musicLayout, @NonNull ListView musicList,
      @NonNull TextView musicLujing, @NonNull ImageView musicPlayZanting,
      @NonNull SeekBar musicSeekbar, @NonNull ImageView musicShangshou,
      @NonNull ImageView musicXiashou, @NonNull ImageView musicXunhuan,
      @NonNull TextView totalShichang) {
    this.rootView = rootView;
    this.currentShichang = currentShichang;
    this.musicLayout = musicLayout;
    this.musicList = musicList;
    this.musicLujing = musicLujing;
    this.musicPlayZanting = musicPlayZanting;
    this.musicSeekbar = musicSeekbar;
    this.musicShangshou = musicShangshou;
    this.musicXiashou = musicXiashou;
    this.musicXunhuan = musicXunhuan;
    this.totalShichang = totalShichang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYinyueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYinyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching is requested, so that the returned View
    // is the layout's own root rather than the parent. A parent that is given still supplies
    // layout parameters. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_yinyue, parent, false);
    // attachToParent set to true requires a non-null parent; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYinyueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that failed. For example, if current_shichang and music_layout are found but
    // music_list is not, the break happens with id equal to R.id.music_list and the remaining
    // seven lookups are skipped.
    missingId: {
      id = R.id.current_shichang;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      TextView currentShichang = ViewBindings.findChildViewById(rootView, id);
      if (currentShichang == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.music_list;
      ListView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      id = R.id.music_lujing;
      TextView musicLujing = ViewBindings.findChildViewById(rootView, id);
      if (musicLujing == null) {
        break missingId;
      }

      id = R.id.music_play_zanting;
      ImageView musicPlayZanting = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayZanting == null) {
        break missingId;
      }

      id = R.id.music_seekbar;
      SeekBar musicSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicSeekbar == null) {
        break missingId;
      }

      id = R.id.music_shangshou;
      ImageView musicShangshou = ViewBindings.findChildViewById(rootView, id);
      if (musicShangshou == null) {
        break missingId;
      }

      id = R.id.music_xiashou;
      ImageView musicXiashou = ViewBindings.findChildViewById(rootView, id);
      if (musicXiashou == null) {
        break missingId;
      }

      id = R.id.music_xunhuan;
      ImageView musicXunhuan = ViewBindings.findChildViewById(rootView, id);
      if (musicXunhuan == null) {
        break missingId;
      }

      id = R.id.total_shichang;
      TextView totalShichang = ViewBindings.findChildViewById(rootView, id);
      if (totalShichang == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a tree whose root is not a LinearLayout fails
      // here with a ClassCastException even after all ten children were found.
      return new FragmentYinyueBinding((LinearLayout) rootView, currentShichang, musicLayout,
          musicList, musicLujing, musicPlayZanting, musicSeekbar, musicShangshou, musicXiashou,
          musicXunhuan, totalShichang);
    }
    // Reached only through a break. getResourceName turns the integer ID into its resource name,
    // so the message says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
