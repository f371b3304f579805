/*
 * Binds the camera_gallery_bottom_sheet layout, whose LinearLayoutCompat root also serves as the
 * llBottomSheet field. inflate() creates the tree and hands the root to bind(), which looks up the
 * four text views in a fixed order and stops at the first absent one. Every field is filled or the
 * call throws, so callers can attach click handlers to the fields without null checks.
 */
package com.gardarel.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.utils.R;

public final class CameraGalleryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final LinearLayoutCompat llBottomSheet;

  @NonNull
  public final AppCompatTextView tvAvailableListings;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvPhotoGallery;

  @NonNull
  public final AppCompatTextView tvTakeAPhoto;

  private CameraGalleryBottomSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llBottomSheet, @NonNull AppCompatTextView tvAvailableListings,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvPhotoGallery,
      @NonNull AppCompatTextView tvTakeAPhoto) {
    this.rootView = rootView;
    this.llBottomSheet = llBottomSheet;
    this.tvAvailableListings = tvAvailableListings;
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
  public static CameraGalleryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGalleryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params; the manual addView keeps the returned object as
    // this layout's root. A true attachToParent with a null parent is not allowed.
    View root = inflater.inflate(R.layout.camera_gallery_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGalleryBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is the bottom sheet view itself, so no lookup is needed; a root of another type
      // fails this cast with ClassCastException before any id check.
      LinearLayoutCompat llBottomSheet = (LinearLayoutCompat) rootView;

      id = R.id.tvAvailableListings;
      AppCompatTextView tvAvailableListings = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableListings == null) {
        break missingId;
      }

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

      return new CameraGalleryBottomSheetBinding((LinearLayoutCompat) rootView, llBottomSheet,
          tvAvailableListings, tvCancel, tvPhotoGallery, tvTakeAPhoto);
    }
    // Converts the int id left by the last failed lookup into its resource name; for example, a
    // missing tvCancel stops at its own check and is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
