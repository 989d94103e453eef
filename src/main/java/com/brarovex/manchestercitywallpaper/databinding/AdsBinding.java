/*
 * Wraps the ads layout, a ConstraintLayout whose single required child is a Mobile Ads AdView.
 * inflate creates the tree and passes its root to bind, which resolves the AdView once; callers
 * keep the binding and use ads and getRoot without further lookups.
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
import com.google.android.gms.ads.AdView;

public final class AdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView ads;

  private AdsBinding(@NonNull ConstraintLayout rootView, @NonNull AdView ads) {
    this.rootView = rootView;
    this.ads = ads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false keeps the parent's layout params on the root while
    // returning the root itself; addView below then attaches it, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    missingId: {
      AdView ads = rootView.findViewById(R.id.ads);
      if (ads == null) {
        id = R.id.ads;
        break missingId;
      }
      // The root cast assumes the layout's top element is a ConstraintLayout; another type fails
      // with ClassCastException here.
      return new AdsBinding((ConstraintLayout) rootView, ads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
