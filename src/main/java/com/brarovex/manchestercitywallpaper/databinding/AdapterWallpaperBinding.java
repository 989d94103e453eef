/*
 * Wraps the adapter_wallpaper layout, whose root is a CardView, exposing its image and three
 * TextViews as fields. inflate builds the tree and passes it to bind; bind casts the root, finds
 * each child once and either returns a fully populated binding or throws naming the first absent
 * ID, so every public field is non-null after construction.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;

public final class AdapterWallpaperBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind reuses the cast root for both fields rather than looking up a
   * child card.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDateWallpaper;

  @NonNull
  public final TextView tvNumberWallpaper;

  private AdapterWallpaperBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView tvDateWallpaper,
      @NonNull TextView tvNumberWallpaper) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.title = title;
    this.tvDateWallpaper = tvDateWallpaper;
    this.tvNumberWallpaper = tvNumberWallpaper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching happens separately below so that bind
    // always receives the inflated CardView, not the parent.
    View root = inflater.inflate(R.layout.adapter_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWallpaperBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException before missing children are reported.
      CardView card = (CardView) rootView;

      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView tvDateWallpaper = rootView.findViewById(R.id.tvDateWallpaper);
      if (tvDateWallpaper == null) {
        id = R.id.tvDateWallpaper;
        break missingId;
      }
      TextView tvNumberWallpaper = rootView.findViewById(R.id.tvNumberWallpaper);
      if (tvNumberWallpaper == null) {
        id = R.id.tvNumberWallpaper;
        break missingId;
      }
      return new AdapterWallpaperBinding((CardView) rootView, card, image, title, tvDateWallpaper,
          tvNumberWallpaper);
    }
    // getResourceName gives a package:type/entry string, so a layout without tvNumberWallpaper
    // yields a message ending in id/tvNumberWallpaper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
