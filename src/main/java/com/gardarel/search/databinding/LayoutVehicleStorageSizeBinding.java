/*
 * Binds the vehicle storage size layout, exposing a text view, a vertical guideline, and two pairs
 * of text input layouts with edit texts for minimum length and minimum width. inflate(inflater)
 * delegates to the three-argument overload with no parent; that overload inflates, optionally
 * attaches, and passes the root to bind. bind searches for the six children under the root in a
 * fixed order and throws a NullPointerException naming the first absent ID. Fields are final and
 * assigned once in the private constructor, so a returned binding always holds every child
 * non-null.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.search.R;

public final class LayoutVehicleStorageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dontKnowTv;

  /**
   * Looked up with R.id.guideline_vert_50, the same ID constant LayoutMinMaxThresholdBinding uses;
   * the two bindings do not clash because each bind searches only under its own root.
   */
  @NonNull
  public final Guideline guidelineVert50;

  @NonNull
  public final TextInputLayout vehicleMinLength;

  @NonNull
  public final TextInputEditText vehicleMinLengthEt;

  @NonNull
  public final TextInputLayout vehicleMinWidth;

  @NonNull
  public final TextInputEditText vehicleMinWidthEt;

  private LayoutVehicleStorageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dontKnowTv, @NonNull Guideline guidelineVert50,
      @NonNull TextInputLayout vehicleMinLength, @NonNull TextInputEditText vehicleMinLengthEt,
      @NonNull TextInputLayout vehicleMinWidth, @NonNull TextInputEditText vehicleMinWidthEt) {
    this.rootView = rootView;
    this.dontKnowTv = dontKnowTv;
    this.guidelineVert50 = guidelineVert50;
    this.vehicleMinLength = vehicleMinLength;
    this.vehicleMinLengthEt = vehicleMinLengthEt;
    this.vehicleMinWidth = vehicleMinWidth;
    this.vehicleMinWidthEt = vehicleMinWidthEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleStorageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleStorageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, since attachToRoot is false; the addView below
    // does the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_storage_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleStorageSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is dontKnowTv, guideline, length layout, length edit text, width layout, width
    // edit text; a break leaves id on the failing ID, so a missing vehicleMinLength stops the
    // search before either edit text or the width views are checked.
    missingId: {
      id = R.id.dontKnowTv;
      TextView dontKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (dontKnowTv == null) {
        break missingId;
      }

      id = R.id.guideline_vert_50;
      Guideline guidelineVert50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert50 == null) {
        break missingId;
      }

      id = R.id.vehicleMinLength;
      TextInputLayout vehicleMinLength = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMinLength == null) {
        break missingId;
      }

      id = R.id.vehicleMinLengthEt;
      TextInputEditText vehicleMinLengthEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMinLengthEt == null) {
        break missingId;
      }

      id = R.id.vehicleMinWidth;
      TextInputLayout vehicleMinWidth = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMinWidth == null) {
        break missingId;
      }

      id = R.id.vehicleMinWidthEt;
      TextInputEditText vehicleMinWidthEt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMinWidthEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // six children were found.
      return new LayoutVehicleStorageSizeBinding((ConstraintLayout) rootView, dontKnowTv,
          guidelineVert50, vehicleMinLength, vehicleMinLengthEt, vehicleMinWidth, vehicleMinWidthEt);
    }
    // Reached only through a break; the numeric ID left in id becomes its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
