/*
 * Binds the lq_photo_upload_cover_photo_indicator layout, whose binding holds only its
 * ConstraintLayout root and no child fields. inflate creates the tree and passes it to bind, which
 * checks for null and casts. No id lookups are made, so no missing child can be reported.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardarel.listings.R;

public final class LqPhotoUploadCoverPhotoIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LqPhotoUploadCoverPhotoIndicatorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqPhotoUploadCoverPhotoIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqPhotoUploadCoverPhotoIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_photo_upload_cover_photo_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqPhotoUploadCoverPhotoIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard. It throws an NPE named
    // rootView rather than letting the cast of null produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LqPhotoUploadCoverPhotoIndicatorBinding((ConstraintLayout) rootView);
  }
}
