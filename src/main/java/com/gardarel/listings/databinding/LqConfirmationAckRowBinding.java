/*
 * Wraps the lq_confirmation_ack_row layout, a ConstraintLayout root whose one required child is
 * the AppCompatImageView imgCheck. inflate builds the tree and hands its root to bind, which
 * either returns the binding or throws an exception naming the missing view.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqConfirmationAckRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  private LqConfirmationAckRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheck) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqConfirmationAckRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqConfirmationAckRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_confirmation_ack_row, parent, false);
    // Adding the view by hand after an unattached inflate keeps the returned view as the row
    // itself, never the parent, so bind receives the layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqConfirmationAckRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new LqConfirmationAckRowBinding((ConstraintLayout) rootView, imgCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
