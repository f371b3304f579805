/*
 * Binds the six required children of the payout item layout to typed fields under a
 * ConstraintLayout root. inflate creates the view, optionally adds it to the given parent, and
 * hands it to bind. bind looks up chevron, divider, imageGuideline, listingImage, listingTitle and
 * reservationEarnings in that order and throws on the first one absent, so no field of a returned
 * binding is null.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.earnings.R;

public final class LayoutPayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final ShapeableImageView listingImage;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final TextView reservationEarnings;

  private LayoutPayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View divider, @NonNull Guideline imageGuideline,
      @NonNull ShapeableImageView listingImage, @NonNull TextView listingTitle,
      @NonNull TextView reservationEarnings) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.divider = divider;
    this.imageGuideline = imageGuideline;
    this.listingImage = listingImage;
    this.listingTitle = listingTitle;
    this.reservationEarnings = reservationEarnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root bound to the inflated item instead of the parent, and attaching is
    // done separately. A true attachToParent with a null parent throws a NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.layout_payout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayoutItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chevron;
      // A view with this id but another class fails the implicit cast on assignment with a
      // ClassCastException, which the null check does not catch.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageGuideline;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.listingImage;
      ShapeableImageView listingImage = ViewBindings.findChildViewById(rootView, id);
      if (listingImage == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.reservationEarnings;
      TextView reservationEarnings = ViewBindings.findChildViewById(rootView, id);
      if (reservationEarnings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after every child was found.
      return new LayoutPayoutItemBinding((ConstraintLayout) rootView, chevron, divider,
          imageGuideline, listingImage, listingTitle, reservationEarnings);
    }
    // For example, with listingImage missing, the block exits at its check and the message names
    // listingImage in package:id/listingImage form, leaving listingTitle and reservationEarnings
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
