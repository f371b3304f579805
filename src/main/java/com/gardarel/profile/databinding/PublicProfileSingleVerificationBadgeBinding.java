/*
 * Binds the public_profile_single_verification_badge layout to typed view references. Both inflate
 * overloads end in bind, which looks up the badge image and item text by id and wraps them with
 * the ConstraintLayout root. Callers then use the public fields instead of repeated findViewById
 * calls.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.profile.R;

public final class PublicProfileSingleVerificationBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVerificationBadge;

  @NonNull
  public final TextView tvVerificationItem;

  private PublicProfileSingleVerificationBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVerificationBadge, @NonNull TextView tvVerificationItem) {
    this.rootView = rootView;
    this.imgVerificationBadge = imgVerificationBadge;
    this.tvVerificationItem = tvVerificationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileSingleVerificationBadgeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so the root's XML
    // layout attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfileSingleVerificationBadgeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself; a
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.public_profile_single_verification_badge, parent, false);
    // Attaching happens by hand after inflation, so parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileSingleVerificationBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break leaves this block with id still holding the failed lookup. For example, if the
    // image is found but the text view is not, id is R.id.tvVerificationItem when the throw below
    // runs.
    missingId: {
      id = R.id.imgVerificationBadge;
      ImageView imgVerificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificationBadge == null) {
        break missingId;
      }

      id = R.id.tvVerificationItem;
      TextView tvVerificationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationItem == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding any other view type throws
      // ClassCastException.
      return new PublicProfileSingleVerificationBadgeBinding((ConstraintLayout) rootView,
          imgVerificationBadge, tvVerificationItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
