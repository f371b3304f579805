/*
 * Wraps the row_error_profile_photo_upload_failure layout so callers reach its close icon, retry
 * button and info text through typed fields instead of repeated lookups. Both inflate overloads
 * produce the row and pass it to bind. bind finds each child by id in a fixed order and, if all
 * are present, builds a holder whose fields never change. The first missing id ends the search
 * with a NullPointerException that names it.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class RowErrorProfilePhotoUploadFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextView tvInfo;

  private RowErrorProfilePhotoUploadFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnRetry,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowErrorProfilePhotoUploadFailureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowErrorProfilePhotoUploadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps the
    // view detached so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.row_error_profile_photo_upload_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowErrorProfilePhotoUploadFailureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought. For
    // example, if btnClose is found but btnRetry is not, id is R.id.btnRetry when the block exits
    // and the message names btnRetry.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast relies on the layout's top view being a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new RowErrorProfilePhotoUploadFailureBinding((ConstraintLayout) rootView, btnClose,
          btnRetry, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
