/*
 * Binds the address card layout to typed fields. inflate builds it from
 * layout_outline_address_card, optionally adds it to a parent, and passes the root to bind, which
 * finds the address and title text views beneath it. If either view is absent, bind throws a
 * NullPointerException naming that id and returns no binding.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.rentals.R;

public final class LayoutOutlineAddressCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView title;

  private LayoutOutlineAddressCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlineAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlineAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so the parent only supplies layout params. addView below attaches
    // the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_outline_address_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlineAddressCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in a
      // ClassCastException.
      return new LayoutOutlineAddressCardBinding((ConstraintLayout) rootView, address, title);
    }
    // getResourceName gives the package:type/entry form, so a missing title yields a message
    // ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
