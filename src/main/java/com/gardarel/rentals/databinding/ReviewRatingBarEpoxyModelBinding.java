/*
 * Binds the rating block of the review form: a rating bar with its label, a divider, a tips text,
 * a review text input and a title under a ConstraintLayout root. The two inflate overloads share
 * one path into bind, which looks up seven children in a fixed order and builds the binding only
 * when all exist. The first gap throws with that view's resource name. Several fields use the same
 * ids as ReviewDescEpoxyModelBinding (descriptionTips, listingReviewDetail, reviewBody,
 * storageReviewTitleTv), and each binding resolves them only within its own root.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.rentals.R;

public final class ReviewRatingBarEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTips;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView experienceRatingMtv;

  @NonNull
  public final AppCompatRatingBar listingRatingBar;

  @NonNull
  public final TextInputLayout listingReviewDetail;

  @NonNull
  public final TextInputEditText reviewBody;

  @NonNull
  public final TextView storageReviewTitleTv;

  private ReviewRatingBarEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTips, @NonNull View divider,
      @NonNull MaterialTextView experienceRatingMtv,
      @NonNull AppCompatRatingBar listingRatingBar,
      @NonNull TextInputLayout listingReviewDetail, @NonNull TextInputEditText reviewBody,
      @NonNull TextView storageReviewTitleTv) {
    this.rootView = rootView;
    this.descriptionTips = descriptionTips;
    this.divider = divider;
    this.experienceRatingMtv = experienceRatingMtv;
    this.listingRatingBar = listingRatingBar;
    this.listingReviewDetail = listingReviewDetail;
    this.reviewBody = reviewBody;
    this.storageReviewTitleTv = storageReviewTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewRatingBarEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewRatingBarEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root, not parent. The root is
    // added afterwards when requested, and a null parent then throws.
    View root = inflater.inflate(R.layout.review_rating_bar_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewRatingBarEpoxyModelBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; with seven lookups, the error message always names the
    // earliest absent view in the order below.
    int id;
    missingId: {
      id = R.id.descriptionTips;
      MaterialTextView descriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTips == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.experienceRatingMtv;
      MaterialTextView experienceRatingMtv = ViewBindings.findChildViewById(rootView, id);
      if (experienceRatingMtv == null) {
        break missingId;
      }

      // Example: if descriptionTips, divider and experienceRatingMtv resolve but listingRatingBar
      // does not, the break leaves id at R.id.listingRatingBar and the last three views are never
      // searched.
      id = R.id.listingRatingBar;
      AppCompatRatingBar listingRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (listingRatingBar == null) {
        break missingId;
      }

      id = R.id.listingReviewDetail;
      TextInputLayout listingReviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (listingReviewDetail == null) {
        break missingId;
      }

      id = R.id.reviewBody;
      TextInputEditText reviewBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewBody == null) {
        break missingId;
      }

      id = R.id.storageReviewTitleTv;
      TextView storageReviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (storageReviewTitleTv == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a ConstraintLayout but
      // has all children present throws ClassCastException instead of the missing-view error.
      return new ReviewRatingBarEpoxyModelBinding((ConstraintLayout) rootView, descriptionTips,
          divider, experienceRatingMtv, listingRatingBar, listingReviewDetail, reviewBody,
          storageReviewTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
