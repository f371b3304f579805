/*
 * Wraps the price-details fragment layout, exposing a ComposeView and a toolbar under a
 * ConstraintLayout root. inflate creates the layout from R.layout.fragment_price_details, and bind
 * fetches both children by ID. If either is missing, bind throws a NullPointerException with the
 * resource name of the first one missing.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.rentals.R;

public final class FragmentPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Hosts Jetpack Compose content inside this View-based layout; the binding only exposes the view
   * and sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final Toolbar priceDetailToolbar;

  private FragmentPriceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull Toolbar priceDetailToolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.priceDetailToolbar = priceDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; adding the view is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.fragment_price_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // composeView is checked before priceDetailToolbar, so if both are absent the message names
    // composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.priceDetailToolbar;
      Toolbar priceDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailToolbar == null) {
        break missingId;
      }

      return new FragmentPriceDetailsBinding((ConstraintLayout) rootView, composeView,
          priceDetailToolbar);
    }
    // When control reaches here from a break, id still holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
