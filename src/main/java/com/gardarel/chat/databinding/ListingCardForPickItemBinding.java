/*
 * Binds the listing_card_for_pick_item layout: a thumbnail, address, monthly price and storage
 * type texts, and two selection indicator images on a ConstraintLayout root. Callers either
 * inflate, which creates the tree and hands it to bind, or call bind on a tree they already hold.
 * bind checks the children in field order and gives up at the first absent one, so the exception
 * names a single id even when several are missing.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class ListingCardForPickItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTv;

  /**
   * The root view itself, also returned by getRoot; no separate container child is looked up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icSelectedIndicator;

  @NonNull
  public final AppCompatImageView imgSelectionIndicatorBackground;

  @NonNull
  public final ShapeableImageView imgThumb;

  @NonNull
  public final MaterialTextView monthlyPriceMtv;

  @NonNull
  public final MaterialTextView storageTypeMtv;

  private ListingCardForPickItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView icSelectedIndicator,
      @NonNull AppCompatImageView imgSelectionIndicatorBackground,
      @NonNull ShapeableImageView imgThumb, @NonNull MaterialTextView monthlyPriceMtv,
      @NonNull MaterialTextView storageTypeMtv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.container = container;
    this.icSelectedIndicator = icSelectedIndicator;
    this.imgSelectionIndicatorBackground = imgSelectionIndicatorBackground;
    this.imgThumb = imgThumb;
    this.monthlyPriceMtv = monthlyPriceMtv;
    this.storageTypeMtv = storageTypeMtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCardForPickItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the view stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingCardForPickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned view equal to the layout root,
    // which bind needs; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.listing_card_for_pick_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCardForPickItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressTv;
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // Runs after the address lookup, so a missing address is reported first; any other root type
      // throws ClassCastException here, before the indicator lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.icSelectedIndicator;
      AppCompatImageView icSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (icSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.imgSelectionIndicatorBackground;
      AppCompatImageView imgSelectionIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectionIndicatorBackground == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.monthlyPriceMtv;
      MaterialTextView monthlyPriceMtv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceMtv == null) {
        break missingId;
      }

      id = R.id.storageTypeMtv;
      MaterialTextView storageTypeMtv = ViewBindings.findChildViewById(rootView, id);
      if (storageTypeMtv == null) {
        break missingId;
      }

      return new ListingCardForPickItemBinding((ConstraintLayout) rootView, addressTv, container,
          icSelectedIndicator, imgSelectionIndicatorBackground, imgThumb, monthlyPriceMtv,
          storageTypeMtv);
    }
    // Example: with the address and both indicators present but imgThumb absent, the block breaks
    // with id equal to R.id.imgThumb, and getResourceName turns it into a name of the form
    // package:id/imgThumb that follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
