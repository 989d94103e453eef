/*
 * Wraps the wallpaper layout, a ConstraintLayout holding six FloatingActionButtons. Either inflate
 * overload inflates R.layout.wallpaper and forwards the root to bind, which finds each button by
 * ID in field order and builds the binding only when all six are present, so every field is
 * non-null afterwards. Callers keep the binding and reach the buttons and root through it instead
 * of searching the tree again.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton bottom;

  @NonNull
  public final FloatingActionButton download;

  @NonNull
  public final FloatingActionButton favorite;

  @NonNull
  public final FloatingActionButton homeWall;

  @NonNull
  public final FloatingActionButton lockWall;

  @NonNull
  public final FloatingActionButton menu;

  private WallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton bottom, @NonNull FloatingActionButton download,
      @NonNull FloatingActionButton favorite, @NonNull FloatingActionButton homeWall,
      @NonNull FloatingActionButton lockWall, @NonNull FloatingActionButton menu) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.download = download;
    this.favorite = favorite;
    this.homeWall = homeWall;
    this.lockWall = lockWall;
    this.menu = menu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that parent's layout params; attaching afterwards keeps the
    // returned binding wrapping the inflated root, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    // Each check breaks out with id set to the absent view, so control reaches the throw below
    // only on a failed lookup; the successful path returns inside the block.
    missingId: {
      FloatingActionButton bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }
      FloatingActionButton download = rootView.findViewById(R.id.download);
      if (download == null) {
        id = R.id.download;
        break missingId;
      }
      FloatingActionButton favorite = rootView.findViewById(R.id.favorite);
      if (favorite == null) {
        id = R.id.favorite;
        break missingId;
      }
      FloatingActionButton homeWall = rootView.findViewById(R.id.homeWall);
      if (homeWall == null) {
        id = R.id.homeWall;
        break missingId;
      }
      FloatingActionButton lockWall = rootView.findViewById(R.id.lockWall);
      if (lockWall == null) {
        id = R.id.lockWall;
        break missingId;
      }
      FloatingActionButton menu = rootView.findViewById(R.id.menu);
      if (menu == null) {
        id = R.id.menu;
        break missingId;
      }
      // The root is cast here rather than at the start, so a layout whose root is not a
      // ConstraintLayout only fails after all six buttons were found.
      return new WallpaperBinding((ConstraintLayout) rootView, bottom, download, favorite, homeWall,
          lockWall, menu);
    }
    // For a layout lacking menu, five lookups succeed and the message ends with a name like
    // package:id/menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
