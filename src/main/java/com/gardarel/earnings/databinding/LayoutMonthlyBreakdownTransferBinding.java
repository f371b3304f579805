/*
 * Binds thirteen required children of the monthly breakdown transfer layout, whose root is a
 * MaterialCardView, to public final fields. The fields cover visible widgets, plain View fields
 * for divider and reservationClickArea, and the ConstraintLayout helpers (three Guidelines and a
 * Barrier), all checked the same way. inflate always funnels into bind, which looks the ids up in
 * alphabetical order of their names and stops at the first one absent, so a returned binding never
 * has a null field.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.earnings.R;

public final class LayoutMonthlyBreakdownTransferBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnPayoutHistory;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Barrier imageRenterBarrier;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final View reservationClickArea;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvListingName;

  @NonNull
  public final TextView tvMonthPayout;

  @NonNull
  public final TextView tvRenter;

  @NonNull
  public final TextView tvScheduledPayoutDate;

  private LayoutMonthlyBreakdownTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnPayoutHistory, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull Barrier imageRenterBarrier,
      @NonNull ImageView imgInfo, @NonNull ShapeableImageView listingCoverImage,
      @NonNull View reservationClickArea, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextView tvListingName,
      @NonNull TextView tvMonthPayout, @NonNull TextView tvRenter,
      @NonNull TextView tvScheduledPayoutDate) {
    this.rootView = rootView;
    this.btnPayoutHistory = btnPayoutHistory;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.imageRenterBarrier = imageRenterBarrier;
    this.imgInfo = imgInfo;
    this.listingCoverImage = listingCoverImage;
    this.reservationClickArea = reservationClickArea;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.tvListingName = tvListingName;
    this.tvMonthPayout = tvMonthPayout;
    this.tvRenter = tvRenter;
    this.tvScheduledPayoutDate = tvScheduledPayoutDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyBreakdownTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyBreakdownTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The addView below performs the attach, so
    // root is the card itself and not the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.layout_monthly_breakdown_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyBreakdownTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnPayoutHistory;
      // The generic lookup's result is cast to the declared type here, so a view with this id of
      // another class throws a ClassCastException rather than reaching the break.
      MaterialButton btnPayoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnPayoutHistory == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.imageRenterBarrier;
      Barrier imageRenterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageRenterBarrier == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.reservationClickArea;
      View reservationClickArea = ViewBindings.findChildViewById(rootView, id);
      if (reservationClickArea == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tvListingName;
      TextView tvListingName = ViewBindings.findChildViewById(rootView, id);
      if (tvListingName == null) {
        break missingId;
      }

      id = R.id.tvMonthPayout;
      TextView tvMonthPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPayout == null) {
        break missingId;
      }

      id = R.id.tvRenter;
      TextView tvRenter = ViewBindings.findChildViewById(rootView, id);
      if (tvRenter == null) {
        break missingId;
      }

      id = R.id.tvScheduledPayoutDate;
      TextView tvScheduledPayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduledPayoutDate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The arguments follow the constructor's
      // parameters, which use the same alphabetical order as the lookups.
      return new LayoutMonthlyBreakdownTransferBinding((MaterialCardView) rootView,
          btnPayoutHistory, divider, endGuideline, imageRenterBarrier, imgInfo, listingCoverImage,
          reservationClickArea, startGuideline, topGuideline, tvListingName, tvMonthPayout,
          tvRenter, tvScheduledPayoutDate);
    }
    // id still holds the last id tried, so with tvListingName and tvRenter both absent only
    // tvListingName is named. getResourceName returns that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
