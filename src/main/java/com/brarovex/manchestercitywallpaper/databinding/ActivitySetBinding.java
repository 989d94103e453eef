/*
 * Binds the set screen layout, which holds an ad view, a wallpaper image, image views named like,
 * download, view, end and menu, text counters and labels, and two RelativeLayout areas. The layout
 * has no nested bindings: each of its thirteen child views is looked up directly and typed as an
 * ImageView, TextView, RelativeLayout or AdView. inflate creates the tree and passes it to bind,
 * which either returns a fully populated binding or throws on the first missing id.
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
import com.google.android.gms.ads.AdView;

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView ads;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView end;

  /**
   * Here header is a plain RelativeLayout found by id, not a nested header binding as in other
   * layouts of this package.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgWallpaper;

  @NonNull
  public final ImageView like;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView numberLike;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ImageView view;

  @NonNull
  public final RelativeLayout wallpaper;

  /**
   * Takes the views in the same order bind finds them, alphabetical by id. Many arguments share a
   * type, so two of the same type can be swapped without a compile error.
   */
  private ActivitySetBinding(@NonNull RelativeLayout rootView, @NonNull AdView ads,
      @NonNull ImageView download, @NonNull ImageView end, @NonNull RelativeLayout header,
      @NonNull ImageView imgWallpaper, @NonNull ImageView like, @NonNull ImageView menu,
      @NonNull TextView numberLike, @NonNull TextView numberView, @NonNull TextView tvDownload,
      @NonNull TextView tvLike, @NonNull ImageView view, @NonNull RelativeLayout wallpaper) {
    this.rootView = rootView;
    this.ads = ads;
    this.download = download;
    this.end = end;
    this.header = header;
    this.imgWallpaper = imgWallpaper;
    this.like = like;
    this.menu = menu;
    this.numberLike = numberLike;
    this.numberView = numberView;
    this.tvDownload = tvDownload;
    this.tvLike = tvLike;
    this.view = view;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters; attaching happens afterward and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Thirteen lookups run in order and the first null ends the block. With ads, download and end
    // present but header absent, id is R.id.header and none of the later ids are searched.
    missingId: {
      id = R.id.ads;
      AdView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.end;
      ImageView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.header;
      // findViewById's generic result is cast to the variable's type, so a view under this id that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgWallpaper;
      ImageView imgWallpaper = rootView.findViewById(id);
      if (imgWallpaper == null) {
        break missingId;
      }

      id = R.id.like;
      ImageView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.numberLike;
      TextView numberLike = rootView.findViewById(id);
      if (numberLike == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = rootView.findViewById(id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wallpaper;
      RelativeLayout wallpaper = rootView.findViewById(id);
      if (wallpaper == null) {
        break missingId;
      }

      // All thirteen views are non-null at this point, and the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivitySetBinding((RelativeLayout) rootView, ads, download, end, header,
          imgWallpaper, like, menu, numberLike, numberView, tvDownload, tvLike, view, wallpaper);
    }
    // getResourceName converts the stored int id back to its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
