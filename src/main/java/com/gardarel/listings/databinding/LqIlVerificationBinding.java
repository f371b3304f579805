/*
 * Wraps the lq_il_verification layout, a ConstraintLayout root with one required ImageView,
 * imgCoverImage. Both inflate overloads finish in bind, which checks that the image view exists
 * before building the binding.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqIlVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCoverImage;

  private LqIlVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCoverImage) {
    this.rootView = rootView;
    this.imgCoverImage = imgCoverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqIlVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqIlVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, and the parent, if given, still
    // provides its LayoutParams. The row is added by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.lq_il_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqIlVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgCoverImage;
      ImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new LqIlVerificationBinding((ConstraintLayout) rootView, imgCoverImage);
    }
    // Only imgCoverImage can be missing here, so the message always names it, in the form
    // package:id/imgCoverImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
