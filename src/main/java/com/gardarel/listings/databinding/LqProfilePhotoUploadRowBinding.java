/*
 * Binds the lq_profile_photo_upload_row layout and exposes four children as final fields: an
 * AvatarView, camera and gallery buttons, and a ProgressBar. inflate builds the tree and hands the
 * root to bind. bind resolves the children by id in declaration order and throws on the first that
 * is absent, naming its resource. Only when all four resolve does it build the instance around the
 * ConstraintLayout root.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LqProfilePhotoUploadRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final ProgressBar progressBar;

  private LqProfilePhotoUploadRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnGallery, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqProfilePhotoUploadRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqProfilePhotoUploadRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attachRoot false keeps the return value the
    // layout root. If attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.lq_profile_photo_upload_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqProfilePhotoUploadRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Four lookups run in the order avatarView, btnCamera, btnGallery, progressBar, and the first
    // null ends the search. With both btnGallery and progressBar absent, for instance, the
    // exception names only btnGallery.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here, not the missing-view error.
      return new LqProfilePhotoUploadRowBinding((ConstraintLayout) rootView, avatarView, btnCamera,
          btnGallery, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
