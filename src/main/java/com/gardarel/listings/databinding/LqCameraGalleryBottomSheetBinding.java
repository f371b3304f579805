/*
 * Binds the lq_camera_gallery_bottom_sheet layout: a LinearLayoutCompat root holding three text
 * views, tvCancel, tvPhotoGallery and tvTakeAPhoto. getRoot is declared with that narrower root
 * type, so callers need no cast. bind first treats the root itself as llBottomSheet. It then looks
 * up the three text views in order and throws a NullPointerException naming the first missing ID.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqCameraGalleryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as the private rootView, since bind fills both from the one root
   * view.
   */
  @NonNull
  public final LinearLayoutCompat llBottomSheet;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoGallery;

  @NonNull
  public final AppCompatTextView tvTakeAPhoto;

  private LqCameraGalleryBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottomSheet, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvPhotoGallery, @NonNull AppCompatTextView tvTakeAPhoto) {
    this.rootView = rootView;
    this.llBottomSheet = llBottomSheet;
    this.tvCancel = tvCancel;
    this.tvPhotoGallery = tvPhotoGallery;
    this.tvTakeAPhoto = tvTakeAPhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCameraGalleryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCameraGalleryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_camera_gallery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCameraGalleryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup comes before this cast, so id is still unassigned here. Every break below
      // follows an assignment to id, which satisfies Java's definite-assignment rule for reading
      // id after the block.
      LinearLayoutCompat llBottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPhotoGallery;
      AppCompatTextView tvPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoGallery == null) {
        break missingId;
      }

      id = R.id.tvTakeAPhoto;
      AppCompatTextView tvTakeAPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeAPhoto == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor. Both casts yield the same object that
      // llBottomSheet already refers to.
      return new LqCameraGalleryBottomSheetBinding((LinearLayoutCompat) rootView, llBottomSheet,
          tvCancel, tvPhotoGallery, tvTakeAPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
