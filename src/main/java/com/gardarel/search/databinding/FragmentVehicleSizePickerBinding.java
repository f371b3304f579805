/*
 * Binds the fragment_vehicle_size_picker layout to typed fields for its root ConstraintLayout, an
 * EpoxyRecyclerView and a Toolbar. inflate hands the new root to bind. bind finds both children or
 * throws, naming the first one that is absent.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.search.R;

public final class FragmentVehicleSizePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final Toolbar vehicleSizePickerToolbar;

  private FragmentVehicleSizePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull Toolbar vehicleSizePickerToolbar) {
    // Holds the views found by bind; all three stay fixed for the binding's lifetime.
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.vehicleSizePickerToolbar = vehicleSizePickerToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleSizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleSizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_size_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleSizePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // epoxyList is checked first, so if it is missing the toolbar lookup never runs and the error
    // names epoxyList.
    missingId: {
      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.vehicleSizePickerToolbar;
      Toolbar vehicleSizePickerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSizePickerToolbar == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a ConstraintLayout.
      return new FragmentVehicleSizePickerBinding((ConstraintLayout) rootView, epoxyList,
          vehicleSizePickerToolbar);
    }
    // Resolves the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
