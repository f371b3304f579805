/*
 * Binds the rental location layout. inflate builds it from layout_rental_location and attaches it
 * when asked. bind finds the map view and two text views by id beneath the root. If one is
 * missing, bind throws a NullPointerException naming the first id not found.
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

import com.google.android.gms.maps.MapView;
import com.gardarel.rentals.R;

public final class LayoutRentalLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this MapView and calls none of its lifecycle methods. The Maps MapView shows
   * no map until its owner forwards those calls to it, starting with onCreate.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView rentalAddress;

  @NonNull
  public final TextView tvLocationLabel;

  private LayoutRentalLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView,
      @NonNull TextView rentalAddress, @NonNull TextView tvLocationLabel) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.rentalAddress = rentalAddress;
    this.tvLocationLabel = tvLocationLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentalLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentalLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. addView attaches the root
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rental_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentalLocationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rentalAddress;
      TextView rentalAddress = ViewBindings.findChildViewById(rootView, id);
      if (rentalAddress == null) {
        break missingId;
      }

      id = R.id.tvLocationLabel;
      TextView tvLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationLabel == null) {
        break missingId;
      }

      // Reached only when mapView, rentalAddress and tvLocationLabel were all found; the cast
      // needs a ConstraintLayout root.
      return new LayoutRentalLocationBinding((ConstraintLayout) rootView, mapView, rentalAddress,
          tvLocationLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
