/*
 * Gives typed access to the shimmer_my_listing_card_item layout: a background view, a guideline, a
 * circular progress indicator and an included listing card wrapped in its own
 * ListingCardItemBinding. These sit under a ConstraintLayout root that is also exposed as
 * container. inflate produces the tree and bind resolves the children by id in a fixed order. The
 * first id that resolves to null is reported by name in a NullPointerException.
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

public final class ShimmerMyListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * The root view again, assigned by cast in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart25;

  /**
   * Stores the binding built from the included view, so its views are reached through this object
   * rather than by separate lookups.
   */
  @NonNull
  public final ListingCardItemBinding listingCardContainer;

  @NonNull
  public final CircularProgressIndicator progressRing;

  private ShimmerMyListingCardItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ShimmerMyListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false. When attachToParent is
    // true it is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.shimmer_my_listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyListingCardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this throws ClassCastException after backgroundView
      // was already found.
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
      // The nested bind happens before the progressRing lookup. If progressRing is then missing,
      // this binding is dropped and the error names R.id.progressRing.
      ListingCardItemBinding binding_listingCardContainer = ListingCardItemBinding.bind(listingCardContainer);

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      return new ShimmerMyListingCardItemBinding((ConstraintLayout) rootView, backgroundView,
          container, guidelineStart25, binding_listingCardContainer, progressRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
