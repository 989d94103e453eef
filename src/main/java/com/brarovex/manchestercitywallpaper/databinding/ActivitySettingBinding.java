/*
 * Gives typed access to the settings screen layout: an ad view, a WebView named content, the
 * included header wrapped in a header binding, two RelativeLayout rows named information and
 * privacy, and fourteen text views. inflate builds the tree from the layout, and bind resolves
 * each of the nineteen child ids in sequence, creating the header binding as soon as its view is
 * found. Any missing id stops the lookup and raises a NullPointerException naming it. Otherwise
 * the binding is returned with every field set once.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView ads;

  /**
   * Only the WebView reference is held here; what it shows is set by callers.
   */
  @NonNull
  public final WebView content;

  @NonNull
  public final TextView dateUpdate;

  @NonNull
  public final TextView dateUpdateApp;

  /**
   * header is the only field that wraps a nested binding; its own child views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RelativeLayout information;

  @NonNull
  public final TextView nameApp;

  @NonNull
  public final TextView numberOffline;

  @NonNull
  public final TextView numberOnline;

  @NonNull
  public final TextView numberVersion;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final TextView tvDateUpdate;

  @NonNull
  public final TextView tvDateUpdateApp;

  @NonNull
  public final TextView tvInformation;

  @NonNull
  public final TextView tvInformationApp;

  @NonNull
  public final TextView tvNameApp;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWallpaperOffline;

  @NonNull
  public final TextView tvWallpaperOnline;

  /**
   * Arguments follow the same alphabetical order as the lookups in bind. Many share the TextView
   * type, so position, not type, decides which field each one lands in.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull AdView ads,
      @NonNull WebView content, @NonNull TextView dateUpdate, @NonNull TextView dateUpdateApp,
      @NonNull HeaderBinding header, @NonNull RelativeLayout information, @NonNull TextView nameApp,
      @NonNull TextView numberOffline, @NonNull TextView numberOnline,
      @NonNull TextView numberVersion, @NonNull RelativeLayout privacy,
      @NonNull TextView tvDateUpdate, @NonNull TextView tvDateUpdateApp,
      @NonNull TextView tvInformation, @NonNull TextView tvInformationApp,
      @NonNull TextView tvNameApp, @NonNull TextView tvVersion, @NonNull TextView tvWallpaperOffline,
      @NonNull TextView tvWallpaperOnline) {
    this.rootView = rootView;
    this.ads = ads;
    this.content = content;
    this.dateUpdate = dateUpdate;
    this.dateUpdateApp = dateUpdateApp;
    this.header = header;
    this.information = information;
    this.nameApp = nameApp;
    this.numberOffline = numberOffline;
    this.numberOnline = numberOnline;
    this.numberVersion = numberVersion;
    this.privacy = privacy;
    this.tvDateUpdate = tvDateUpdate;
    this.tvDateUpdateApp = tvDateUpdateApp;
    this.tvInformation = tvInformation;
    this.tvInformationApp = tvInformationApp;
    this.tvNameApp = tvNameApp;
    this.tvVersion = tvVersion;
    this.tvWallpaperOffline = tvWallpaperOffline;
    this.tvWallpaperOnline = tvWallpaperOnline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation: the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. The attach step afterward
    // dereferences parent, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nineteen ids are checked in order, and each is stored in id before its search. If
    // everything up to nameApp is found but numberOffline is missing, the exception names
    // numberOffline and no later view is searched.
    missingId: {
      id = R.id.ads;
      AdView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.content;
      // Resolved like any other view: a child with this id that is not a WebView throws
      // ClassCastException at the assignment.
      WebView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dateUpdate;
      TextView dateUpdate = rootView.findViewById(id);
      if (dateUpdate == null) {
        break missingId;
      }

      id = R.id.dateUpdateApp;
      TextView dateUpdateApp = rootView.findViewById(id);
      if (dateUpdateApp == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // HeaderBinding.bind runs on the found view before the remaining lookups, so anything it
      // throws surfaces before a missing later id would be reported.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = R.id.information;
      RelativeLayout information = rootView.findViewById(id);
      if (information == null) {
        break missingId;
      }

      id = R.id.nameApp;
      TextView nameApp = rootView.findViewById(id);
      if (nameApp == null) {
        break missingId;
      }

      id = R.id.numberOffline;
      TextView numberOffline = rootView.findViewById(id);
      if (numberOffline == null) {
        break missingId;
      }

      id = R.id.numberOnline;
      TextView numberOnline = rootView.findViewById(id);
      if (numberOnline == null) {
        break missingId;
      }

      id = R.id.numberVersion;
      TextView numberVersion = rootView.findViewById(id);
      if (numberVersion == null) {
        break missingId;
      }

      id = R.id.privacy;
      RelativeLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tvDateUpdate;
      TextView tvDateUpdate = rootView.findViewById(id);
      if (tvDateUpdate == null) {
        break missingId;
      }

      id = R.id.tvDateUpdateApp;
      TextView tvDateUpdateApp = rootView.findViewById(id);
      if (tvDateUpdateApp == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = rootView.findViewById(id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvInformationApp;
      TextView tvInformationApp = rootView.findViewById(id);
      if (tvInformationApp == null) {
        break missingId;
      }

      id = R.id.tvNameApp;
      TextView tvNameApp = rootView.findViewById(id);
      if (tvNameApp == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvWallpaperOffline;
      TextView tvWallpaperOffline = rootView.findViewById(id);
      if (tvWallpaperOffline == null) {
        break missingId;
      }

      id = R.id.tvWallpaperOnline;
      TextView tvWallpaperOnline = rootView.findViewById(id);
      if (tvWallpaperOnline == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The root is cast rather than searched, so
      // the layout's top element must be a RelativeLayout.
      return new ActivitySettingBinding((RelativeLayout) rootView, ads, content, dateUpdate,
          dateUpdateApp, binding_header, information, nameApp, numberOffline, numberOnline,
          numberVersion, privacy, tvDateUpdate, tvDateUpdateApp, tvInformation, tvInformationApp,
          tvNameApp, tvVersion, tvWallpaperOffline, tvWallpaperOnline);
    }
    // The failed id is converted to its resource name so the message identifies the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
