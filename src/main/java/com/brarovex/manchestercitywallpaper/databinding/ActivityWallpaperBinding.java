/*
 * Binds the wallpaper screen layout, which holds three included blocks (data, header and
 * progress), each wrapped in its own binding, plus a RecyclerView list. inflate creates the view
 * tree, and bind resolves the four ids in order. bind builds each nested binding right after its
 * view is found and throws on the first id that is absent.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DataBinding data;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBinding progress;

  private ActivityWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull DataBinding data,
      @NonNull HeaderBinding header, @NonNull RecyclerView list,
      @NonNull ProgressBinding progress) {
    this.rootView = rootView;
    this.data = data;
    this.header = header;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent, if given, only shapes the layout
    // parameters, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If data, header and list resolve but progress does not, id is R.id.progress when the block
    // exits, and the two nested bindings already built are discarded.
    missingId: {
      id = R.id.data;
      View data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }
      DataBinding binding_data = DataBinding.bind(data);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      // The root is cast to RelativeLayout, so the layout's outer element must be one.
      return new ActivityWallpaperBinding((RelativeLayout) rootView, binding_data, binding_header,
          list, binding_progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
