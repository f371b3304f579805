/*
 * Binds my_listing_card_item, a background, a guideline and a progress ring around an included
 * listing card exposed as a nested ListingCardItemBinding. bind resolves the outer views in order,
 * binds the included card as soon as its view is found and only then looks for the progress ring,
 * so a defect inside the card is reported before a missing ring.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.gardarel.chat.R;

public final class MyListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart25;

  /**
   * Gives access to the card's own views, such as imgThumb and monthlyPriceMtv, through one holder
   * built from the included view.
   */
  @NonNull
  public final ListingCardItemBinding listingCardContainer;

  @NonNull
  public final CircularProgressIndicator progressRing;

  private MyListingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineStart25, @NonNull ListingCardItemBinding listingCardContainer,
      @NonNull CircularProgressIndicator progressRing) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.guidelineStart25 = guidelineStart25;
    this.listingCardContainer = listingCardContainer;
    this.progressRing = progressRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the add below is separate and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListingCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Alias of the root; a non-ConstraintLayout root throws ClassCastException once
      // backgroundView has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineStart25;
      Guideline guidelineStart25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart25 == null) {
        break missingId;
      }

      id = R.id.listingCardContainer;
      View listingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCardContainer == null) {
        break missingId;
      }
      // Any absent child of the card, or a card root that is not a ConstraintLayout, throws from
      // inside this call with the inner id, so the outer id variable is never used for it.
      ListingCardItemBinding binding_listingCardContainer = ListingCardItemBinding.bind(listingCardContainer);

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      return new MyListingCardItemBinding((ConstraintLayout) rootView, backgroundView, container,
          guidelineStart25, binding_listingCardContainer, progressRing);
    }
    // Example: with background, guideline and a complete card present but no progressRing, id is
    // R.id.progressRing and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
