/*
 * Binds the hd_pending_reservation_info_row layout. inflate builds the tree, and bind finds an
 * AvatarView, a ShapeableImageView and a TextView by id, while the container field is the root
 * itself. The binding holds those references in final fields. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.gardarel.android.databinding;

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
import com.gardarel.android.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class HdPendingReservationInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * container and getRoot() return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgListingPhoto;

  @NonNull
  public final TextView tvReservationDetail;

  private HdPendingReservationInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView imgListingPhoto, @NonNull TextView tvReservationDetail) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.container = container;
    this.imgListingPhoto = imgListingPhoto;
    this.tvReservationDetail = tvReservationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdPendingReservationInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdPendingReservationInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root for bind. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hd_pending_reservation_info_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdPendingReservationInfoRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only three ids are searched. A break leaves id on avatarView, imgListingPhoto or
    // tvReservationDetail, whichever is the first not found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // container is taken from rootView directly rather than searched, so it can never trigger
      // the missing-view exception. If rootView is not a ConstraintLayout, this cast fails with
      // ClassCastException once avatarView has been found, before the later lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgListingPhoto;
      ShapeableImageView imgListingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgListingPhoto == null) {
        break missingId;
      }

      id = R.id.tvReservationDetail;
      TextView tvReservationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDetail == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one has
      // passed.
      return new HdPendingReservationInfoRowBinding((ConstraintLayout) rootView, avatarView,
          container, imgListingPhoto, tvReservationDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
