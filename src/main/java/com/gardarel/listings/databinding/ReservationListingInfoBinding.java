/*
 * Holds the views of the reservation listing info layout: an address MaterialTextView, a
 * ShapeableImageView cover image, price and title TextViews, and the root ConstraintLayout exposed
 * under two names. inflate builds the tree and delegates to bind. bind resolves the four children
 * by id in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class ReservationListingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView listingAddress;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final TextView listingPrice;

  @NonNull
  public final TextView listingTitle;

  /**
   * Refers to the same object as rootView, because the row holder is the layout's root rather than
   * a child.
   */
  @NonNull
  public final ConstraintLayout rowHolder;

  private ReservationListingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView listingAddress, @NonNull ShapeableImageView listingCoverImage,
      @NonNull TextView listingPrice, @NonNull TextView listingTitle,
      @NonNull ConstraintLayout rowHolder) {
    this.rootView = rootView;
    this.listingAddress = listingAddress;
    this.listingCoverImage = listingCoverImage;
    this.listingPrice = listingPrice;
    this.listingTitle = listingTitle;
    this.rowHolder = rowHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationListingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationListingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand rather than by the inflater so that the returned view is always
    // the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.reservation_listing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationListingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run address, cover image, price, then title, and a break leaves id on the first that
    // failed. For example, if listingPrice is absent, the message names the listingPrice entry
    // even when listingTitle is also absent, because title is never searched.
    missingId: {
      id = R.id.listingAddress;
      MaterialTextView listingAddress = ViewBindings.findChildViewById(rootView, id);
      if (listingAddress == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.listingPrice;
      TextView listingPrice = ViewBindings.findChildViewById(rootView, id);
      if (listingPrice == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      // No lookup is done for rowHolder because the root is reused. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rowHolder = (ConstraintLayout) rootView;

      return new ReservationListingInfoBinding((ConstraintLayout) rootView, listingAddress,
          listingCoverImage, listingPrice, listingTitle, rowHolder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
