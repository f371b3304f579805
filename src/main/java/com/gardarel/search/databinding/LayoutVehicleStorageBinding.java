/*
 * Binds the vehicle storage layout, exposing a CheckBox, a chevron ImageView and a title TextView
 * as typed fields. The inflate overloads inflate the layout, attach it only when asked, and hand
 * the root to bind. bind finds each child by ID in order and throws a NullPointerException naming
 * the first missing ID, so a returned binding always holds all three views.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

public final class LayoutVehicleStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView chevronDown;

  @NonNull
  public final TextView title;

  private LayoutVehicleStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView chevronDown, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chevronDown = chevronDown;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params; the explicit addView attaches it
    // and fails when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_vehicle_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleStorageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view; if
    // checkbox is absent, chevronDown and title are never searched.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chevronDown;
      ImageView chevronDown = ViewBindings.findChildViewById(rootView, id);
      if (chevronDown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutVehicleStorageBinding((ConstraintLayout) rootView, checkbox, chevronDown,
          title);
    }
    // Reached only through a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
