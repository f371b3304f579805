/*
 * Binds the lq_yet_to_upload_listing_photo_item layout: a ConstraintLayout root that doubles as
 * the container field, with a delete icon, a thumbnail, a LoadingView and a retry icon. inflate
 * builds the tree and passes it to bind. bind resolves the four children by id in order and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;

public final class LqYetToUploadListingPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ShapeableImageView imgThumb;

  /**
   * LoadingView is a custom view from com.gardarel.utils.ui; bind finds it by id the same way as
   * the platform views.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatImageView retryIcon;

  private LqYetToUploadListingPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgDelete,
      @NonNull ShapeableImageView imgThumb, @NonNull LoadingView loadingView,
      @NonNull AppCompatImageView retryIcon) {
    this.rootView = rootView;
    this.container = container;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.loadingView = loadingView;
    this.retryIcon = retryIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqYetToUploadListingPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqYetToUploadListingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The view is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_yet_to_upload_listing_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqYetToUploadListingPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // container is the root itself, cast rather than looked up, so it cannot trigger the
      // missing-view exception. A root of another type fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Checked last: if only retryIcon is missing, the three earlier lookups succeed and the
      // message names retryIcon.
      id = R.id.retryIcon;
      AppCompatImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      return new LqYetToUploadListingPhotoItemBinding((ConstraintLayout) rootView, container,
          imgDelete, imgThumb, loadingView, retryIcon);
    }
    // Only a break gets here, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
