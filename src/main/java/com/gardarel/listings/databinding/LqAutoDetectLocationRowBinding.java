/*
 * Binds a row that holds a MaterialButton and a divider view inside a ConstraintLayout root.
 * inflate creates the views from the layout and passes the root to bind. bind finds the button
 * first and the divider second, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the id it could not find.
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

public final class LqAutoDetectLocationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUseCurrentLocation;

  @NonNull
  public final View divider;

  private LqAutoDetectLocationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseCurrentLocation, @NonNull View divider) {
    this.rootView = rootView;
    this.btnUseCurrentLocation = btnUseCurrentLocation;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqAutoDetectLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqAutoDetectLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The addView below attaches only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_auto_detect_location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqAutoDetectLocationRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnUseCurrentLocation;
      MaterialButton btnUseCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCurrentLocation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LqAutoDetectLocationRowBinding((ConstraintLayout) rootView, btnUseCurrentLocation,
          divider);
    }
    // If both views are missing, id still holds the button's id, because the first break ends the
    // block, so only that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
