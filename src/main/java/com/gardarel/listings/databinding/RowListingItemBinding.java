/*
 * Binds the row_listing_item layout, giving typed access to thirteen of its child views, among
 * them a constraint barrier and a shapeable cover image. The inflate overload without a parent
 * delegates to the three-argument form. That form inflates the row detached, appends it to parent
 * only if asked, and passes it to bind. bind searches for each child by id in a fixed order and
 * builds the holder only when all thirteen are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;

public final class RowListingItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast at the call site; bind performs
   * that cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, but it is looked up like any other child and must
   * exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final View divider;

  @NonNull
  public final View dummyViewForBottomSpace;

  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final ConstraintLayout listingDetails;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final TextView oneBanner;

  @NonNull
  public final ConstraintLayout rowFooter;

  @NonNull
  public final LinearLayout rowHolder;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFooterText;

  private RowListingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull ImageView chevronRight, @NonNull View divider,
      @NonNull View dummyViewForBottomSpace, @NonNull ShapeableImageView listingCoverImage,
      @NonNull ConstraintLayout listingDetails, @NonNull TextView listingStatus,
      @NonNull TextView listingTitle, @NonNull TextView oneBanner,
      @NonNull ConstraintLayout rowFooter, @NonNull LinearLayout rowHolder,
      @NonNull TextView tvAddress, @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.chevronRight = chevronRight;
    this.divider = divider;
    this.dummyViewForBottomSpace = dummyViewForBottomSpace;
    this.listingCoverImage = listingCoverImage;
    this.listingDetails = listingDetails;
    this.listingStatus = listingStatus;
    this.listingTitle = listingTitle;
    this.oneBanner = oneBanner;
    this.rowFooter = rowFooter;
    this.rowHolder = rowHolder;
    this.tvAddress = tvAddress;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the row gets default
   * layout params and has no parent until a caller adds it.
   */
  @NonNull
  public static RowListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent rather than the row. The row is
    // therefore inflated detached and added through addView, so root is always the row's own top
    // view when it reaches bind.
    View root = inflater.inflate(R.layout.row_listing_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; on this path parent must be non-null even though
      // it is annotated @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowListingItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Thirteen lookups follow. Each one assigns id before searching, so the throw below names the
    // view whose search just failed.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dummyViewForBottomSpace;
      View dummyViewForBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewForBottomSpace == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ShapeableImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.listingDetails;
      ConstraintLayout listingDetails = ViewBindings.findChildViewById(rootView, id);
      if (listingDetails == null) {
        break missingId;
      }

      id = R.id.listingStatus;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.oneBanner;
      TextView oneBanner = ViewBindings.findChildViewById(rootView, id);
      if (oneBanner == null) {
        break missingId;
      }

      id = R.id.rowFooter;
      ConstraintLayout rowFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowFooter == null) {
        break missingId;
      }

      id = R.id.rowHolder;
      LinearLayout rowHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowHolder == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every field of the binding is non-null as
      // annotated.
      return new RowListingItemBinding((ConstraintLayout) rootView, barrier2, chevronRight, divider,
          dummyViewForBottomSpace, listingCoverImage, listingDetails, listingStatus, listingTitle,
          oneBanner, rowFooter, rowHolder, tvAddress, tvFooterText);
    }
    // For instance, if the layout lacks a view with id tvAddress but has every view checked before
    // it, id still holds R.id.tvAddress here and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
