/*
 * Binds the rental title layout. inflate creates it from layout_rental_title and adds it to a
 * parent when asked. bind finds the chevron image, cover photo and listing name by id beneath the
 * root and keeps them with the root. The first id with no matching view ends bind with a
 * NullPointerException that names it.
 */
package com.gardarel.rentals.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.rentals.R;

public final class LayoutRentalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRightIv;

  /**
   * The view with this id must be a ShapeableImageView or a subclass. The lookup result is
   * assigned unchecked, so a mismatch throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView coverPhoto;

  @NonNull
  public final TextView listingName;

  private LayoutRentalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRightIv, @NonNull ShapeableImageView coverPhoto,
      @NonNull TextView listingName) {
    this.rootView = rootView;
    this.chevronRightIv = chevronRightIv;
    this.coverPhoto = coverPhoto;
    this.listingName = listingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params because attach is false. addView attaches the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rental_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentalTitleBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.chevronRightIv;
      ImageView chevronRightIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronRightIv == null) {
        break missingId;
      }

      id = R.id.coverPhoto;
      ShapeableImageView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.listingName;
      TextView listingName = ViewBindings.findChildViewById(rootView, id);
      if (listingName == null) {
        break missingId;
      }

      // Reached once all three lookups succeed; the cast requires a ConstraintLayout root.
      return new LayoutRentalTitleBinding((ConstraintLayout) rootView, chevronRightIv, coverPhoto,
          listingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
