/*
 * Binds the musicitem layout, whose LinearLayout root contains three TextViews: music_id,
 * music_name and music_time. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each TextView by ID and returns a binding only when all three exist; otherwise it
 * throws a NullPointerException naming the missing one.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class MusicitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView musicId;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final TextView musicTime;

  private MusicitemBinding(@NonNull LinearLayout rootView, @NonNull TextView musicId,
      @NonNull TextView musicName, @NonNull TextView musicTime) {
    this.rootView = rootView;
    this.musicId = musicId;
    this.musicName = musicName;
    this.musicTime = musicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent is, so the inflater returns the layout root itself.
    // Attaching is done afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.musicitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. If both music_name and music_time are missing, only
    // music_name is reported, because the break happens at the first failure.
    missingId: {
      id = R.id.music_id;
      TextView musicId = ViewBindings.findChildViewById(rootView, id);
      if (musicId == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_time;
      TextView musicTime = ViewBindings.findChildViewById(rootView, id);
      if (musicTime == null) {
        break missingId;
      }

      // rootView is cast rather than searched, so it must itself be the LinearLayout root of this
      // layout.
      return new MusicitemBinding((LinearLayout) rootView, musicId, musicName, musicTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
