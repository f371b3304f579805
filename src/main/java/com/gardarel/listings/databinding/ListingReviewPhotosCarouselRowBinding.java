/*
 * Holds typed references into a row layout with an Epoxy Carousel, a chevron image, a name text
 * view and a divider view, all found under a ConstraintLayout root. inflate creates the view tree
 * from the layout and returns bind applied to its root. bind looks the four ids up in a fixed
 * order and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.airbnb.epoxy.Carousel;
import com.gardarel.listings.R;

public final class ListingReviewPhotosCarouselRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Carousel carousel;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView detailName;

  /**
   * This is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  private ListingReviewPhotosCarouselRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Carousel carousel, @NonNull ImageView chevron, @NonNull TextView detailName,
      @NonNull View divider) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.chevron = chevron;
    this.detailName = detailName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingReviewPhotosCarouselRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingReviewPhotosCarouselRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and the explicit addView below does the attaching.
    // With attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.listing_review_photos_carousel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingReviewPhotosCarouselRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported. For example, if both chevron and
    // divider are absent, the message names chevron, because it is tried second and divider
    // fourth.
    missingId: {
      id = R.id.carousel;
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.detailName;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ListingReviewPhotosCarouselRowBinding((ConstraintLayout) rootView, carousel,
          chevron, detailName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
