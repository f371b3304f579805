/*
 * Binds the checkout flow activity layout to typed view fields. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up four child views by id in a fixed order and
 * calls the private constructor only after all are found, so a returned binding never holds a null
 * view. The first id not found ends the lookup with a NullPointerException naming it.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.gardarel.checkout.R;

public final class ActivityReservationCheckoutFlowBinding implements ViewBinding {
  /**
   * Root of the inflated layout. The ViewBinding interface requires it to be reachable through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView checkoutNavContainerView;

  @NonNull
  public final Toolbar checkoutToolbar;

  @NonNull
  public final LinearProgressIndicator reservationStepProgress;

  @NonNull
  public final ConstraintLayout toolBarWithProgress;

  private ActivityReservationCheckoutFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView checkoutNavContainerView, @NonNull Toolbar checkoutToolbar,
      @NonNull LinearProgressIndicator reservationStepProgress,
      @NonNull ConstraintLayout toolBarWithProgress) {
    // Only bind calls this constructor, after every lookup has succeeded, so all four public
    // fields stay non-null for the binding's lifetime.
    this.rootView = rootView;
    this.checkoutNavContainerView = checkoutNavContainerView;
    this.checkoutToolbar = checkoutToolbar;
    this.reservationStepProgress = reservationStepProgress;
    this.toolBarWithProgress = toolBarWithProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationCheckoutFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is left to the addView below, so
    // bind receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_reservation_checkout_flow, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationCheckoutFlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkoutNavContainerView;
      FragmentContainerView checkoutNavContainerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutNavContainerView == null) {
        break missingId;
      }

      id = R.id.checkoutToolbar;
      Toolbar checkoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbar == null) {
        break missingId;
      }

      id = R.id.reservationStepProgress;
      LinearProgressIndicator reservationStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (reservationStepProgress == null) {
        break missingId;
      }

      id = R.id.toolBarWithProgress;
      ConstraintLayout toolBarWithProgress = ViewBindings.findChildViewById(rootView, id);
      if (toolBarWithProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of another layout.
      return new ActivityReservationCheckoutFlowBinding((ConstraintLayout) rootView,
          checkoutNavContainerView, checkoutToolbar, reservationStepProgress, toolBarWithProgress);
    }
    // getResourceName gives the package:type/entry form, so a missing toolbar yields a name ending
    // in id/checkoutToolbar. Because lookups stop at the first failure, only that first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
