/*
 * Wraps the listing tile layout, exposing the cover card and image plus the reserved,
 * size-and-price, storage-type and title texts. inflate creates the tree and passes its root to
 * bind, which looks the six children up by id in a fixed order. A missing child stops the search
 * at once, and bind throws a NullPointerException naming that id, so a returned binding always has
 * all six views set.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.profile.R;

public final class PublicProfileListingModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView coverImageCardView;

  @NonNull
  public final ImageView listingCoverImage;

  @NonNull
  public final TextView tvReserved;

  @NonNull
  public final TextView tvSizeNPrice;

  @NonNull
  public final TextView tvStorageType;

  @NonNull
  public final TextView tvTitle;

  private PublicProfileListingModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView coverImageCardView, @NonNull ImageView listingCoverImage,
      @NonNull TextView tvReserved, @NonNull TextView tvSizeNPrice,
      @NonNull TextView tvStorageType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coverImageCardView = coverImageCardView;
    this.listingCoverImage = listingCoverImage;
    this.tvReserved = tvReserved;
    this.tvSizeNPrice = tvSizeNPrice;
    this.tvStorageType = tvStorageType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileListingModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only lends layout params, then attaches by hand when
   * asked. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PublicProfileListingModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.public_profile_listing_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileListingModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: coverImageCardView, listingCoverImage, tvReserved, tvSizeNPrice,
    // tvStorageType, tvTitle. If, for example, the first three are found but tvSizeNPrice is not,
    // the break leaves id at R.id.tvSizeNPrice and the later views are never searched.
    missingId: {
      id = R.id.coverImageCardView;
      CardView coverImageCardView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageCardView == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.tvReserved;
      TextView tvReserved = ViewBindings.findChildViewById(rootView, id);
      if (tvReserved == null) {
        break missingId;
      }

      id = R.id.tvSizeNPrice;
      TextView tvSizeNPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNPrice == null) {
        break missingId;
      }

      id = R.id.tvStorageType;
      TextView tvStorageType = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast here before the fields are stored.
      return new PublicProfileListingModelBinding((ConstraintLayout) rootView, coverImageCardView,
          listingCoverImage, tvReserved, tvSizeNPrice, tvStorageType, tvTitle);
    }
    // getResourceName converts the numeric id into its package, type and name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
