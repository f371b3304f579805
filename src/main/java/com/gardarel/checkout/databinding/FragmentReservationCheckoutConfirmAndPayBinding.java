/*
 * Binds the confirm-and-pay checkout screen to its two child views, an Epoxy list and a loading
 * view, under a ConstraintLayout root. Both inflate overloads end in bind, which finds the list
 * and then the loading view. It builds the holder only if both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.checkout.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentReservationCheckoutConfirmAndPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Epoxy's RecyclerView subclass. Its content comes from whatever the caller attaches to it, not
   * from this binding.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LoadingView loadingViewProgressBar;

  private FragmentReservationCheckoutConfirmAndPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LoadingView loadingViewProgressBar) {
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.loadingViewProgressBar = loadingViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationCheckoutConfirmAndPayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationCheckoutConfirmAndPayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_reservation_checkout_confirm_and_pay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationCheckoutConfirmAndPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.loadingViewProgressBar;
      LoadingView loadingViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReservationCheckoutConfirmAndPayBinding((ConstraintLayout) rootView,
          epoxyList, loadingViewProgressBar);
    }
    // With both views missing, the message names epoxyList, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
