/*
 * Binds the review-body input block: a tips text, a TextInputLayout, a TextInputEditText and a
 * title text under a ConstraintLayout root. Inflating goes through bind, which checks the four
 * children in a fixed order. It builds the binding only when all are present and otherwise throws
 * with the name of the first absent id. The binding holds view references only and keeps no other
 * state.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.rentals.R;

public final class ReviewDescEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionTips;

  @NonNull
  public final TextInputLayout listingReviewDetail;

  @NonNull
  public final TextInputEditText reviewBody;

  @NonNull
  public final TextView storageReviewTitleTv;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ReviewDescEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionTips, @NonNull TextInputLayout listingReviewDetail,
      @NonNull TextInputEditText reviewBody, @NonNull TextView storageReviewTitleTv) {
    this.rootView = rootView;
    this.descriptionTips = descriptionTips;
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
  public static ReviewDescEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDescEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, which makes the inflater return the layout root itself;
    // that is the view bind expects to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.review_desc_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDescEpoxyModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionTips;
      MaterialTextView descriptionTips = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTips == null) {
        break missingId;
      }

      // Order matters only for error reporting: if listingReviewDetail and reviewBody were both
      // absent, the exception names listingReviewDetail because it is checked first.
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

      return new ReviewDescEpoxyModelBinding((ConstraintLayout) rootView, descriptionTips,
          listingReviewDetail, reviewBody, storageReviewTitleTv);
    }
    // The exception is a NullPointerException carrying the resource name, for example ending in
    // id/descriptionTips when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
