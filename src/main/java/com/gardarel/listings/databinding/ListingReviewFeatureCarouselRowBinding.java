/*
 * Gives typed, non-null references to the views of a row layout: an EpoxyRecyclerView, a chevron
 * image and a name text view under a ConstraintLayout root. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a view already inflated from the
 * same layout. bind resolves each child id in turn and builds an instance only when all of them
 * are found. The fields are final, so the references stay fixed for the life of the object.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.listings.R;

public final class ListingReviewFeatureCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView carousel;

  @NonNull
  public final ImageView chevron;

  /**
   * This is not a separate child view: bind fills it with the root view itself, so container and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView detailName;

  private ListingReviewFeatureCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView carousel, @NonNull ImageView chevron,
      @NonNull ConstraintLayout container, @NonNull TextView detailName) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.chevron = chevron;
    this.container = container;
    this.detailName = detailName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingReviewFeatureCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingReviewFeatureCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked for, is done by the addView below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.listing_review_feature_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingReviewFeatureCarouselRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves the block with the id of the first missing
    // view. Its resource name goes into the exception message.
    missingId: {
      id = R.id.carousel;
      EpoxyRecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, but
      // only after carousel and chevron have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.detailName;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      return new ListingReviewFeatureCarouselRowBinding((ConstraintLayout) rootView, carousel,
          chevron, container, detailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
