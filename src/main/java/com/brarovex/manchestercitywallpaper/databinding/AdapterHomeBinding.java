/*
 * Binds the adapter_home layout, whose root holds two text views, three image views and an inner
 * RelativeLayout named view. The three-argument inflate takes a parent so the item's layout
 * parameters can come from its container. bind checks the six ids in order and either returns a
 * binding or throws on the first missing one.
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

public final class AdapterHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView item;

  @NonNull
  public final TextView numberLike;

  /**
   * view here is a RelativeLayout child found by id, separate from the root layout.
   */
  @NonNull
  public final RelativeLayout view;

  private AdapterHomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView countView,
      @NonNull ImageView imgFavorite, @NonNull ImageView imgView, @NonNull ImageView item,
      @NonNull TextView numberLike, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.countView = countView;
    this.imgFavorite = imgFavorite;
    this.imgView = imgView;
    this.item = item;
    this.numberLike = numberLike;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout size attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters for that container but
    // leaves adding it to the step below or the caller. With attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.adapter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is saved before its lookup. If countView and imgFavorite are found but imgView is
    // not, the block exits with id equal to R.id.imgView.
    missingId: {
      id = R.id.countView;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.numberLike;
      TextView numberLike = rootView.findViewById(id);
      if (numberLike == null) {
        break missingId;
      }

      id = R.id.view;
      RelativeLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All six children are non-null here; the root is cast, so the item layout must have a
      // RelativeLayout at its top.
      return new AdapterHomeBinding((RelativeLayout) rootView, countView, imgFavorite, imgView, item,
          numberLike, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
