/*
 * Binds the ten child views of the tab_row_listing_draft_item layout to typed final fields under a
 * ConstraintLayout root. The fields are a divider View, a placeholder ImageView, a
 * ShapeableImageView cover, an overflow ImageView, two nested ConstraintLayouts, a LinearLayout
 * and three TextViews. Both inflate methods inflate the layout and pass the root to bind. bind
 * looks up each child by id and builds an instance only when all ten are present, so no returned
 * field is null. Otherwise it throws a NullPointerException that names the first id it failed to
 * find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;

public final class TabRowListingDraftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgPlaceholder;

  /**
   * Typed as the Material ShapeableImageView, so its shape methods can be used without casting.
   */
  @NonNull
  public final ShapeableImageView listingCoverImage;

  @NonNull
  public final ConstraintLayout listingDetails;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final ImageView overflowMenu;

  @NonNull
  public final ConstraintLayout rowFooter;

  @NonNull
  public final LinearLayout rowHolder;

  @NonNull
  public final TextView tvFooterText;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private TabRowListingDraftItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgPlaceholder, @NonNull ShapeableImageView listingCoverImage,
      @NonNull ConstraintLayout listingDetails, @NonNull TextView listingStatus,
      @NonNull TextView listingTitle, @NonNull ImageView overflowMenu,
      @NonNull ConstraintLayout rowFooter, @NonNull LinearLayout rowHolder,
      @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgPlaceholder = imgPlaceholder;
    this.listingCoverImage = listingCoverImage;
    this.listingDetails = listingDetails;
    this.listingStatus = listingStatus;
    this.listingTitle = listingTitle;
    this.overflowMenu = overflowMenu;
    this.rowFooter = rowFooter;
    this.rowHolder = rowHolder;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabRowListingDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabRowListingDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done below, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_row_listing_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabRowListingDraftItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in `id` for the error message.
    int id;
    // Ids are tried in the order below and the first miss ends the block. For example, if
    // overflowMenu and tvFooterText are both missing, the error names overflowMenu.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      ImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      // The assigned type fixes what findChildViewById returns. A view under this id that is not a
      // ShapeableImageView or a subclass of it fails here with a ClassCastException.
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

      id = R.id.overflowMenu;
      // The overflow view only has to be an ImageView or a subclass for this assignment to
      // succeed.
      ImageView overflowMenu = ViewBindings.findChildViewById(rootView, id);
      if (overflowMenu == null) {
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

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other type makes this cast throw before
      // a binding exists.
      return new TabRowListingDraftItemBinding((ConstraintLayout) rootView, divider, imgPlaceholder,
          listingCoverImage, listingDetails, listingStatus, listingTitle, overflowMenu, rowFooter,
          rowHolder, tvFooterText);
    }
    // This is reached only after a break, with id still holding the failed lookup. getResourceName
    // expands that id into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
