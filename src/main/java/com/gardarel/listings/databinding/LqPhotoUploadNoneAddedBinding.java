/*
 * Binds the lq_photo_upload_none_added layout and exposes its add-photos MaterialButton and header
 * MaterialTextView as final fields. inflate builds the tree and forwards the root to bind. bind
 * resolves both children by id, one after the other, and builds the instance only if both are
 * found. Otherwise it throws with the resource name of the first child missing.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class LqPhotoUploadNoneAddedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddPhotos;

  @NonNull
  public final MaterialTextView tvHeader;

  private LqPhotoUploadNoneAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddPhotos, @NonNull MaterialTextView tvHeader) {
    this.rootView = rootView;
    this.btnAddPhotos = btnAddPhotos;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqPhotoUploadNoneAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqPhotoUploadNoneAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachRoot is always false here so that the returned view is the layout root bind expects.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_photo_upload_none_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqPhotoUploadNoneAddedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // btnAddPhotos is checked before tvHeader. For example, if the layout lacks only tvHeader, id
    // already holds R.id.tvHeader when the break happens, and the message names that view.
    missingId: {
      id = R.id.btnAddPhotos;
      MaterialButton btnAddPhotos = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhotos == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LqPhotoUploadNoneAddedBinding((ConstraintLayout) rootView, btnAddPhotos, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
