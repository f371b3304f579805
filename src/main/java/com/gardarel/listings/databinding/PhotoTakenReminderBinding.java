/*
 * Binds the photo_taken_reminder layout, a ConstraintLayout root holding two MaterialButtons,
 * btnRemind and tvReminderSet. Inflation passes the new tree to bind, which finds both buttons by
 * id and throws a NullPointerException naming the first missing one.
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
import com.gardarel.listings.R;

public final class PhotoTakenReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRemind;

  /**
   * tvReminderSet is typed as MaterialButton, so button methods apply to it as well as the
   * TextView ones it inherits.
   */
  @NonNull
  public final MaterialButton tvReminderSet;

  private PhotoTakenReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRemind, @NonNull MaterialButton tvReminderSet) {
    this.rootView = rootView;
    this.btnRemind = btnRemind;
    this.tvReminderSet = tvReminderSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoTakenReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoTakenReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_taken_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoTakenReminderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // btnRemind is looked up first. If it is missing, tvReminderSet is never searched and the
    // message names btnRemind.
    missingId: {
      id = R.id.btnRemind;
      MaterialButton btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.tvReminderSet;
      MaterialButton tvReminderSet = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PhotoTakenReminderBinding((ConstraintLayout) rootView, btnRemind, tvReminderSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
