/*
 * Declares the two typed views of the data-bound fragment_reservations_list layout, a toolbar and
 * a list, with no data variables. Its inflate and bind overloads default the component to
 * DataBindingUtil.getDefaultComponent(). They delegate to ViewDataBinding, which returns the
 * concrete subclass for this layout ID. The class is abstract with a protected constructor, so
 * callers obtain instances through these helpers.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.chat.R;

public abstract class FragmentReservationsListBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar reservationListToolbar;

  @NonNull
  public final EpoxyRecyclerView reservationsList;

  /**
   * Both views are final and set once after the super call; _localFieldCount passes straight
   * through to ViewDataBinding.
   */
  protected FragmentReservationsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar reservationListToolbar, EpoxyRecyclerView reservationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationListToolbar = reservationListToolbar;
    this.reservationsList = reservationsList;
  }

  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the overload that takes one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching is handed to the library through attachToParent rather than done here with
    // addView.
    return ViewDataBinding.<FragmentReservationsListBinding>inflateInternal(inflater, R.layout.fragment_reservations_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentReservationsListBinding>inflateInternal(inflater, R.layout.fragment_reservations_list, null, false, component);
  }

  @NonNull
  public static FragmentReservationsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReservationsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a FragmentReservationsListBinding for this layout ID.
    return (FragmentReservationsListBinding)bind(component, view, R.layout.fragment_reservations_list);
  }
}
