/*
 * Wraps the deactivated listing row layout, whose root ConstraintLayout holds a chevron ImageView,
 * a ShapeableImageView cover, and status and title TextViews. inflate builds the tree and passes
 * it to bind. bind resolves the four children by id and also exposes the root a second time as
 * container. A holder is returned only when every child is found; otherwise a NullPointerException
 * names the first missing one.
 */
package com.gardarel.listings.databinding;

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
import com.gardarel.listings.R;

public final class RowDeactivatedListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final TextView listingTitle;

  private RowDeactivatedListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView listingCoverImage, @NonNull TextView listingStatus,
      @NonNull TextView listingTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.container = container;
    this.listingCoverImage = listingCoverImage;
    this.listingStatus = listingStatus;
    this.listingTitle = listingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeactivatedListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeactivatedListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added with addView so that bind gets the layout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_deactivated_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeactivatedListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // container is taken from the root between the chevron and cover lookups, so it can never
      // trigger the missing-view exception. The cast fails only if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      // This id is named listing_status, unlike the field, so a missing status view is reported
      // under listing_status.
      id = R.id.listing_status;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      return new RowDeactivatedListingBinding((ConstraintLayout) rootView, chevron, container,
          listingCoverImage, listingStatus, listingTitle);
    }
    // id still holds the failed lookup because no later lookup ran; for example, it is
    // R.id.chevron when the chevron is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
