/*
 * Wraps the lq_complete_vehicle_storage_summary layout, a ConstraintLayout root holding two
 * TextViews, tvLabelVehicleStorage and tvVehicleStorage. Callers get an instance from inflate,
 * which builds the tree and then calls bind, or from bind directly on a tree they already have.
 * bind fails fast if either text view is absent.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqCompleteVehicleStorageSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabelVehicleStorage;

  @NonNull
  public final TextView tvVehicleStorage;

  private LqCompleteVehicleStorageSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLabelVehicleStorage, @NonNull TextView tvVehicleStorage) {
    this.rootView = rootView;
    this.tvLabelVehicleStorage = tvLabelVehicleStorage;
    this.tvVehicleStorage = tvVehicleStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCompleteVehicleStorageSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes in the XML get no LayoutParams, so whoever
    // adds this view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCompleteVehicleStorageSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_complete_vehicle_storage_summary, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCompleteVehicleStorageSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that was not
      // found. The label is checked first, so it is the one reported if both views are missing.
      id = R.id.tvLabelVehicleStorage;
      TextView tvLabelVehicleStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVehicleStorage == null) {
        break missingId;
      }

      id = R.id.tvVehicleStorage;
      TextView tvVehicleStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStorage == null) {
        break missingId;
      }

      return new LqCompleteVehicleStorageSummaryBinding((ConstraintLayout) rootView,
          tvLabelVehicleStorage, tvVehicleStorage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
