/*
 * Binds a reservation row: cover image, title, price and a chevron inside a ConstraintLayout root
 * that is also exposed as listingDetails. inflate hands off to bind, which resolves the four
 * looked-up children in order and throws on the first one that is absent.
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

public final class TabReservationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  /**
   * Same object as the root; bind assigns it from rootView instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout listingDetails;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final TextView rentalPrice;

  private TabReservationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ShapeableImageView listingCoverImage,
      @NonNull ConstraintLayout listingDetails, @NonNull TextView listingTitle,
      @NonNull TextView rentalPrice) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.listingCoverImage = listingCoverImage;
    this.listingDetails = listingDetails;
    this.listingTitle = listingTitle;
    this.rentalPrice = rentalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabReservationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabReservationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root that bind needs; attaching is
    // done explicitly afterwards.
    View root = inflater.inflate(R.layout.tab_reservation_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabReservationRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      // No lookup and no null check, because the root is reused. The cast throws
      // ClassCastException when the bound view is not a ConstraintLayout, before listingTitle and
      // rentalPrice are searched.
      ConstraintLayout listingDetails = (ConstraintLayout) rootView;

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.rentalPrice;
      TextView rentalPrice = ViewBindings.findChildViewById(rootView, id);
      if (rentalPrice == null) {
        break missingId;
      }

      return new TabReservationRowBinding((ConstraintLayout) rootView, chevronRight,
          listingCoverImage, listingDetails, listingTitle, rentalPrice);
    }
    // Example: with chevronRight, listingCoverImage and listingTitle present but rentalPrice
    // absent, id is R.id.rentalPrice and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
