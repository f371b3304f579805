/*
 * Binds the lq_uploaded_listing_photo_item layout, whose ConstraintLayout root is exposed twice,
 * through getRoot and as the container field. Alongside it are a delete icon, a placeholder image
 * and a thumbnail image. inflate builds the tree and hands it to bind, which looks up the three
 * child views by id in order and throws, naming the first absent one, before any binding is built.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;

public final class LqUploadedListingPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the root itself to it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ShapeableImageView imgPlaceholder;

  @NonNull
  public final ShapeableImageView imgThumb;

  private LqUploadedListingPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgDelete,
      @NonNull ShapeableImageView imgPlaceholder, @NonNull ShapeableImageView imgThumb) {
    this.rootView = rootView;
    this.container = container;
    this.imgDelete = imgDelete;
    this.imgPlaceholder = imgPlaceholder;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqUploadedListingPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqUploadedListingPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_uploaded_listing_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqUploadedListingPhotoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root stands in as container, so it is neither searched for by id nor null-checked.
      // This cast throws ClassCastException at once if the root is another view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgPlaceholder;
      ShapeableImageView imgPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      return new LqUploadedListingPhotoItemBinding((ConstraintLayout) rootView, container,
          imgDelete, imgPlaceholder, imgThumb);
    }
    // Only a break reaches here; id then holds the first missing view of imgDelete, imgPlaceholder
    // and imgThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
