/*
 * Binds my_failed_listing_card_item, a background, guideline, progress ring, retry icon and
 * failure text laid out around an included listing card. bind walks the outer ids in order and,
 * once the card's view is found, hands it to ListingCardItemBinding.bind before continuing, so the
 * inner card is fully resolved mid-way through the outer checks. Failure at either level throws
 * NullPointerException naming the first absent id at that level.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class MyFailedListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart25;

  /**
   * Inner views are reached through this nested holder, e.g. listingCardContainer.addressTv; its
   * getRoot is the included card view, not this layout's root.
   */
  @NonNull
  public final ListingCardItemBinding listingCardContainer;

  @NonNull
  public final CircularProgressIndicator progressRing;

  @NonNull
  public final AppCompatImageView retryIcon;

  @NonNull
  public final MaterialTextView tvFailureAck;

  private MyFailedListingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineStart25, @NonNull ListingCardItemBinding listingCardContainer,
      @NonNull CircularProgressIndicator progressRing, @NonNull AppCompatImageView retryIcon,
      @NonNull MaterialTextView tvFailureAck) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.guidelineStart25 = guidelineStart25;
    this.listingCardContainer = listingCardContainer;
    this.progressRing = progressRing;
    this.retryIcon = retryIcon;
    this.tvFailureAck = tvFailureAck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFailedListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFailedListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view for bind; the optional add
    // follows and then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_failed_listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFailedListingCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root also serves as container; any other root type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineStart25;
      Guideline guidelineStart25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart25 == null) {
        break missingId;
      }

      id = R.id.listingCardContainer;
      // Found as a plain View because only its id is checked at this level; its own type and
      // children are checked by the nested bind on the next line.
      View listingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCardContainer == null) {
        break missingId;
      }
      // The nested call throws its own exception naming the inner id, e.g. R.id.divider when the
      // card lacks its divider, even if progressRing or retryIcon are also missing; it also throws
      // ClassCastException unless the included view is a ConstraintLayout.
      ListingCardItemBinding binding_listingCardContainer = ListingCardItemBinding.bind(listingCardContainer);

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.retryIcon;
      AppCompatImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.tvFailureAck;
      MaterialTextView tvFailureAck = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureAck == null) {
        break missingId;
      }

      return new MyFailedListingCardItemBinding((ConstraintLayout) rootView, backgroundView,
          container, guidelineStart25, binding_listingCardContainer, progressRing, retryIcon,
          tvFailureAck);
    }
    // Reached only by a break, so id is the outer lookup that returned null, e.g.
    // R.id.tvFailureAck when every earlier view and the whole inner card resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
