/*
 * Wraps the question layout, a ConstraintLayout with an AdView, yes and no buttons and two
 * TextViews. inflate builds the tree from R.layout.question and forwards it to bind, which
 * resolves the five children once in field order; the binding is created only when all exist, so
 * callers may use every field without null checks, and the first absent ID is reported in a
 * NullPointerException.
 */
package com.brarovex.manchestercitywallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarovex.manchestercitywallpaper.R;
import com.google.android.gms.ads.AdView;

public final class QuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView ads;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView message;

  private QuestionBinding(@NonNull ConstraintLayout rootView, @NonNull AdView ads,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull TextView exit,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.ads = ads;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.exit = exit;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent contributes layout params only; attaching in a separate step keeps root as the
    // inflated ConstraintLayout, and attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBinding bind(@NonNull View rootView) {
    // Remembers the first missing view so the error can name its resource.
    int id;
    // Order matters for the error only: if btnYes and message are both missing, the exception
    // names btnYes because its check comes first.
    missingId: {
      AdView ads = rootView.findViewById(R.id.ads);
      if (ads == null) {
        id = R.id.ads;
        break missingId;
      }
      Button btnNo = rootView.findViewById(R.id.btnNo);
      if (btnNo == null) {
        id = R.id.btnNo;
        break missingId;
      }
      Button btnYes = rootView.findViewById(R.id.btnYes);
      if (btnYes == null) {
        id = R.id.btnYes;
        break missingId;
      }
      TextView exit = rootView.findViewById(R.id.exit);
      if (exit == null) {
        id = R.id.exit;
        break missingId;
      }
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        id = R.id.message;
        break missingId;
      }
      // Typed lookups cast on assignment, so a child carrying one of these IDs but of another
      // class throws ClassCastException above rather than reaching this constructor.
      return new QuestionBinding((ConstraintLayout) rootView, ads, btnNo, btnYes, exit, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
