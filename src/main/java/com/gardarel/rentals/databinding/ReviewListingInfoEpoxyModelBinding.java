/*
 * Binds the listing summary card of the review flow: host avatar, host name, listing image and
 * title text under a ConstraintLayout root. Callers use inflate to create the views or bind for a
 * view that is already inflated. Both paths end in one pass of lookups that either yields a fully
 * populated binding or throws.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class ReviewListingInfoEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with id hostAvatarSiv must be an AvatarView or a subclass, since bind casts the
   * lookup result to this type.
   */
  @NonNull
  public final AvatarView hostAvatarSiv;

  @NonNull
  public final TextView hostNameTv;

  @NonNull
  public final ShapeableImageView listingIv;

  @NonNull
  public final TextView storageTitleTv;

  private ReviewListingInfoEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView hostAvatarSiv, @NonNull TextView hostNameTv,
      @NonNull ShapeableImageView listingIv, @NonNull TextView storageTitleTv) {
    this.rootView = rootView;
    this.hostAvatarSiv = hostAvatarSiv;
    this.hostNameTv = hostNameTv;
    this.listingIv = listingIv;
    this.storageTitleTv = storageTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListingInfoEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so callers that need
    // them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewListingInfoEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_listing_info_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListingInfoEpoxyModelBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the code after it and skips the constructor,
    // so reaching the return means all four children were found.
    missingId: {
      id = R.id.hostAvatarSiv;
      AvatarView hostAvatarSiv = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatarSiv == null) {
        break missingId;
      }

      id = R.id.hostNameTv;
      TextView hostNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hostNameTv == null) {
        break missingId;
      }

      id = R.id.listingIv;
      ShapeableImageView listingIv = ViewBindings.findChildViewById(rootView, id);
      if (listingIv == null) {
        break missingId;
      }

      id = R.id.storageTitleTv;
      TextView storageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleTv == null) {
        break missingId;
      }

      return new ReviewListingInfoEpoxyModelBinding((ConstraintLayout) rootView, hostAvatarSiv,
          hostNameTv, listingIv, storageTitleTv);
    }
    // Uses the last value of id, for example R.id.listingIv when the avatar and name exist but the
    // image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
