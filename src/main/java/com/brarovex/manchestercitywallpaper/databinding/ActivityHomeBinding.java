/*
 * Ties the home screen layout to typed references. inflate builds the view tree from the layout
 * and hands it to bind, which looks up each required child by id and wraps the three included
 * blocks (data, header, progress) in their own bindings. Callers use getRoot as the top view and
 * reach the ad, list, note text and nested parts through public fields that are set once in the
 * constructor.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;
import com.google.android.gms.ads.AdView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView ads;

  @NonNull
  public final DataBinding data;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView note;

  @NonNull
  public final ProgressBinding progress;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull AdView ads,
      @NonNull DataBinding data, @NonNull HeaderBinding header, @NonNull RecyclerView list,
      @NonNull TextView note, @NonNull ProgressBinding progress) {
    this.rootView = rootView;
    this.ads = ads;
    this.data = data;
    this.header = header;
    this.list = list;
    this.note = note;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout parameters for
    // that container without adding the root yet.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so on a break id names the view that was not
    // found. For example, if ads and data exist but header does not, id holds R.id.header and the
    // message names that resource.
    missingId: {
      id = R.id.ads;
      AdView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.data;
      View data = rootView.findViewById(id);
      if (data == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before later views are checked.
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

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      ProgressBinding binding_progress = ProgressBinding.bind(progress);

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, ads, binding_data, binding_header,
          list, note, binding_progress);
    }
    // Reached only after a failed lookup; the numeric id is turned into its resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
