/*
 * Gives typed access to the other_listing_card_item layout: a background view, a guideline, a
 * circular progress indicator and the included listing card, which is wrapped in its own
 * ListingCardItemBinding. The ConstraintLayout root is held twice, privately as rootView and
 * publicly as container. inflate builds the tree and hands it to bind. bind checks the children in
 * a fixed order and throws naming the first id it cannot find.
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

public final class OtherListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * Same object as rootView; bind takes it from the root by cast, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineStart75;

  /**
   * A nested binding rather than a view, built from the included view in bind.
   */
  @NonNull
  public final ListingCardItemBinding listingCardContainer;

  @NonNull
  public final CircularProgressIndicator progressRing;

  private OtherListingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineStart75, @NonNull ListingCardItemBinding listingCardContainer,
      @NonNull CircularProgressIndicator progressRing) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.guidelineStart75 = guidelineStart75;
    this.listingCardContainer = listingCardContainer;
    this.progressRing = progressRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, so bind gets this layout even when
    // a parent is given. A true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.other_listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherListingCardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // No lookup here, so a root that is not a ConstraintLayout fails with ClassCastException
      // rather than the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineStart75;
      Guideline guidelineStart75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart75 == null) {
        break missingId;
      }

      id = R.id.listingCardContainer;
      // Fetched as a plain View; its child views are resolved by the nested binding built next.
      View listingCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (listingCardContainer == null) {
        break missingId;
      }
      // Runs before progressRing is checked, so the included card is bound even when that later
      // lookup fails.
      ListingCardItemBinding binding_listingCardContainer = ListingCardItemBinding.bind(listingCardContainer);

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      return new OtherListingCardItemBinding((ConstraintLayout) rootView, backgroundView,
          container, guidelineStart75, binding_listingCardContainer, progressRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
