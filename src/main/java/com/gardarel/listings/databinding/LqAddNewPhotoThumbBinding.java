/*
 * Binds a thumbnail layout made of two ShapeableImageViews, imgAddNew and imgThumb, over a
 * ConstraintLayout root. inflate produces the views and hands the root to bind. bind resolves both
 * image ids and builds an instance, or throws a NullPointerException naming the missing id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;

public final class LqAddNewPhotoThumbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself, so container and getRoot() refer to the same object
   * rather than to a nested layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView imgAddNew;

  @NonNull
  public final ShapeableImageView imgThumb;

  private LqAddNewPhotoThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView imgAddNew,
      @NonNull ShapeableImageView imgThumb) {
    this.rootView = rootView;
    this.container = container;
    this.imgAddNew = imgAddNew;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqAddNewPhotoThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqAddNewPhotoThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand when attachToParent is true, and parent
    // is required in that case.
    View root = inflater.inflate(R.layout.lq_add_new_photo_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqAddNewPhotoThumbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both image ids are present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgAddNew;
      ShapeableImageView imgAddNew = ViewBindings.findChildViewById(rootView, id);
      if (imgAddNew == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      return new LqAddNewPhotoThumbBinding((ConstraintLayout) rootView, container, imgAddNew,
          imgThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
