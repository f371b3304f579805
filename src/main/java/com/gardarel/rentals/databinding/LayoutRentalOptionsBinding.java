/*
 * Binds the rental options layout. inflate builds it from layout_rental_options and optionally
 * adds it to a parent. bind finds the cancel, message and next step buttons by id beneath the
 * root. If a button is absent, bind throws a NullPointerException naming the first one missing, so
 * callers get either all three buttons or no binding.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.rentals.R;

public final class LayoutRentalOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton messageBtn;

  @NonNull
  public final MaterialButton nextStepBtn;

  private LayoutRentalOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton messageBtn,
      @NonNull MaterialButton nextStepBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.messageBtn = messageBtn;
    this.nextStepBtn = nextStepBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentalOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentalOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attach stays false. The explicit addView attaches
    // the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rental_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentalOptionsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    // Buttons are checked in the order cancelBtn, messageBtn, nextStepBtn. If messageBtn is
    // absent, id holds R.id.messageBtn at the break and nextStepBtn is not searched.
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      MaterialButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.nextStepBtn;
      MaterialButton nextStepBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextStepBtn == null) {
        break missingId;
      }

      return new LayoutRentalOptionsBinding((ConstraintLayout) rootView, cancelBtn, messageBtn,
          nextStepBtn);
    }
    // The name comes from the root's Resources, so the message shows the id's package:type/entry
    // name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
