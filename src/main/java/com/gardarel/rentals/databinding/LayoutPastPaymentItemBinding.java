/*
 * Binds the past payment row layout. inflate builds it from layout_past_payment_item and
 * optionally attaches it. bind collects the amount, chevron, divider, cover image, pay date and
 * status views by id beneath the root. The listing container is not looked up; it is the root
 * itself, cast to ConstraintLayout. A missing child stops bind with a NullPointerException naming
 * the first absent id.
 */
package com.gardarel.rentals.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.rentals.R;

public final class LayoutPastPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final View endDivider;

  /**
   * Refers to the same object as the root view, so changes made through it, such as click
   * listeners or padding, apply to the whole row.
   */
  @NonNull
  public final ConstraintLayout listingContainer;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final TextView payDateTv;

  @NonNull
  public final TextView statusTv;

  private LayoutPastPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull ImageView chevronRight, @NonNull View endDivider,
      @NonNull ConstraintLayout listingContainer, @NonNull ShapeableImageView listingCoverImage,
      @NonNull TextView payDateTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.chevronRight = chevronRight;
    this.endDivider = endDivider;
    this.listingContainer = listingContainer;
    this.listingCoverImage = listingCoverImage;
    this.payDateTv = payDateTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPastPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPastPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false. addView then attaches
    // the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_past_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPastPaymentItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.endDivider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      // There is no lookup or null check here because the container is the root and cannot be
      // missing. id still holds R.id.endDivider until the next step.
      ConstraintLayout listingContainer = (ConstraintLayout) rootView;

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.payDateTv;
      TextView payDateTv = ViewBindings.findChildViewById(rootView, id);
      if (payDateTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // rootView is cast once above for listingContainer and again here for the root field. A root
      // that is not a ConstraintLayout throws ClassCastException at the earlier cast, before
      // listingCoverImage is searched.
      return new LayoutPastPaymentItemBinding((ConstraintLayout) rootView, amountTv, chevronRight,
          endDivider, listingContainer, listingCoverImage, payDateTv, statusTv);
    }
    // If statusTv alone is missing, five lookups succeed before id is set to R.id.statusTv, so the
    // message ends in id/statusTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
