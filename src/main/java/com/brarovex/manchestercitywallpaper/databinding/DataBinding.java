/*
 * Wraps the data layout: a RelativeLayout with a MaterialButton, an ImageView and two TextViews.
 * Either inflate overload builds the tree and passes it to bind, which finds each child by ID in
 * field order and constructs the binding only when all four exist; otherwise it throws with the
 * first absent ID's resource name.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;
import com.google.android.material.button.MaterialButton;

public final class DataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView note;

  private DataBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton back,
      @NonNull ImageView img, @NonNull TextView message, @NonNull TextView note) {
    this.rootView = rootView;
    this.back = back;
    this.img = img;
    this.message = message;
    this.note = note;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params at inflation; the separate addView keeps
    // root as the returned view, and attaching with a null parent would throw.
    View root = inflater.inflate(R.layout.data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    // Lookups stop at the first null, so if back and note are both absent only back is reported.
    missingId: {
      MaterialButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      TextView note = rootView.findViewById(R.id.note);
      if (note == null) {
        id = R.id.note;
        break missingId;
      }
      return new DataBinding((RelativeLayout) rootView, back, img, message, note);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing img the message reads "Missing required view with ID: " followed by a name of
    // the form package:id/img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
