/*
 * Binds the review section of a rental detail screen: a ConstraintLayout root with a divider, two
 * text views and a Material button, exposed as final public fields. Callers inflate or bind once
 * and keep the instance. bind checks the four children in field order, and the constructor only
 * stores what bind found.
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

import com.google.android.material.button.MaterialButton;
import com.gardarel.rentals.R;

public final class RentalDetailReviewSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView reviewReminderTv;

  @NonNull
  public final TextView reviewTitleTv;

  @NonNull
  public final MaterialButton updateReviewBtn;

  private RentalDetailReviewSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView reviewReminderTv, @NonNull TextView reviewTitleTv,
      @NonNull MaterialButton updateReviewBtn) {
    this.rootView = rootView;
    this.divider = divider;
    this.reviewReminderTv = reviewReminderTv;
    this.reviewTitleTv = reviewTitleTv;
    this.updateReviewBtn = updateReviewBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RentalDetailReviewSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentalDetailReviewSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rental_detail_review_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentalDetailReviewSectionBinding bind(@NonNull View rootView) {
    // id always holds the identifier looked up most recently, so after a break it names the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Each lookup's result type is inferred from the local variable. A view that has this id but
      // a different class therefore fails here with ClassCastException, not with the missing-view
      // error.
      id = R.id.reviewReminderTv;
      TextView reviewReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewReminderTv == null) {
        break missingId;
      }

      id = R.id.reviewTitleTv;
      TextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      id = R.id.updateReviewBtn;
      MaterialButton updateReviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateReviewBtn == null) {
        break missingId;
      }

      return new RentalDetailReviewSectionBinding((ConstraintLayout) rootView, divider,
          reviewReminderTv, reviewTitleTv, updateReviewBtn);
    }
    // Example: if divider and reviewReminderTv resolve but reviewTitleTv does not, id is
    // R.id.reviewTitleTv and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
