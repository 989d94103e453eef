/*
 * Wraps the menu layout, a LinearLayout with four ImageViews, a TextView and a plain View. inflate
 * builds the tree from R.layout.menu and forwards it to bind, which resolves the six children by
 * ID in field order; success yields a binding whose fields all point into that one tree, and the
 * first absent ID ends the lookup with a NullPointerException naming it.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;

public final class MenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView numberLearned;

  /**
   * Typed as plain View, so callers get only generic View operations here without a cast.
   */
  @NonNull
  public final View viewNo;

  @NonNull
  public final ImageView wallpaper;

  private MenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView download,
      @NonNull ImageView favorite, @NonNull ImageView notification,
      @NonNull TextView numberLearned, @NonNull View viewNo, @NonNull ImageView wallpaper) {
    this.rootView = rootView;
    this.download = download;
    this.favorite = favorite;
    this.notification = notification;
    this.numberLearned = numberLearned;
    this.viewNo = viewNo;
    this.wallpaper = wallpaper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent gives the root the parent's layout params, while attaching separately keeps
    // the inflated LinearLayout as the value passed to bind; attachToParent true with a null
    // parent would throw.
    View root = inflater.inflate(R.layout.menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    missingId: {
      ImageView download = rootView.findViewById(R.id.download);
      if (download == null) {
        id = R.id.download;
        break missingId;
      }
      ImageView favorite = rootView.findViewById(R.id.favorite);
      if (favorite == null) {
        id = R.id.favorite;
        break missingId;
      }
      ImageView notification = rootView.findViewById(R.id.notification);
      if (notification == null) {
        id = R.id.notification;
        break missingId;
      }
      TextView numberLearned = rootView.findViewById(R.id.numberLearned);
      if (numberLearned == null) {
        id = R.id.numberLearned;
        break missingId;
      }
      // A plain View target accepts any widget carrying this ID, so unlike the typed lookups,
      // whose assignment casts the generic result, no ClassCastException can arise here.
      View viewNo = rootView.findViewById(R.id.viewNo);
      if (viewNo == null) {
        id = R.id.viewNo;
        break missingId;
      }
      ImageView wallpaper = rootView.findViewById(R.id.wallpaper);
      if (wallpaper == null) {
        id = R.id.wallpaper;
        break missingId;
      }
      return new MenuBinding((LinearLayout) rootView, download, favorite, notification, numberLearned,
          viewNo, wallpaper);
    }
    // With wallpaper the only absent view, all five earlier lookups succeed and the message names
    // wallpaper's resource in package:id/wallpaper form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
