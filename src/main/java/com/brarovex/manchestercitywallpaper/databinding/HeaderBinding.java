/*
 * Turns an inflated header layout into a holder of direct view references. Callers get one through
 * inflate, which builds the tree and forwards its root, or through bind on a tree they already
 * have; bind resolves left, right, title and tvBack in that order and either returns a binding
 * with every field set or throws a NullPointerException naming the absent view.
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

/**
 * Binds R.layout.header: two side images, a title and the back word, all required.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView right;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBack;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView left,
      @NonNull ImageView right, @NonNull TextView title, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.title = title;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params; the addView below attaches separately, so the
    // returned binding always wraps the header root itself, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    // A labeled block lets each failed lookup jump straight to the shared error path with id set,
    // instead of repeating the throw four times.
    missingId: {
      ImageView left = rootView.findViewById(R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }
      ImageView right = rootView.findViewById(R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TextView tvBack = rootView.findViewById(R.id.tvBack);
      if (tvBack == null) {
        id = R.id.tvBack;
        break missingId;
      }
      return new HeaderBinding((RelativeLayout) rootView, left, right, title, tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
