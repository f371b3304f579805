/*
 * Wraps the review summary layout and exposes a star image, the average-rating text and the
 * reviews text. inflate builds the tree and hands its root to bind, which finds the three children
 * by id and throws a NullPointerException naming the first one that is missing.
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

public final class PublicProfileReviewSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView tvAvgRating;

  @NonNull
  public final TextView tvReviews;

  private PublicProfileReviewSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView star, @NonNull TextView tvAvgRating, @NonNull TextView tvReviews) {
    this.rootView = rootView;
    this.star = star;
    this.tvAvgRating = tvAvgRating;
    this.tvReviews = tvReviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Since nothing is attached, the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PublicProfileReviewSummaryBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PublicProfileReviewSummaryBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the view is added to the parent below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = layoutInflater.inflate(R.layout.public_profile_review_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view just searched for. For example, id
    // is R.id.tvAvgRating when the star exists but the average text does not, and the code after
    // the block reports it.
    missingId: {
      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tvAvgRating;
      TextView tvAvgRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRating == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      TextView tvReviews = ViewBindings.findChildViewById(rootView, id);
      if (tvReviews == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root is cast to ConstraintLayout.
      return new PublicProfileReviewSummaryBinding((ConstraintLayout) rootView, star, tvAvgRating,
          tvReviews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
