/*
 * Wraps the listing_picker_listing_divider layout, exposing its ConstraintLayout root as both
 * getRoot and container. Both inflate overloads finish in bind, which checks only the root and no
 * children.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardarel.chat.R;

public final class PrivaDorListingDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  private PrivaDorListingDividerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivaDorListingDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivaDorListingDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached so the layout root is passed to bind; with attachToParent true the
    // view is added afterwards and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.listing_picker_listing_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivaDorListingDividerBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so this check stops a null root from producing a holder with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new PrivaDorListingDividerBinding((ConstraintLayout) rootView, container);
  }
}
