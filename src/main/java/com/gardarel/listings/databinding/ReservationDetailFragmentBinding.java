/*
 * Declares the typed holder for the reservation detail layout, exposing its list, loading and
 * retry views as final fields. Each static entry point passes into the ViewDataBinding inflate or
 * bind helpers with the reservation_detail_fragment layout id. The overloads that take no
 * component argument pass DataBindingUtil's default component instead.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public abstract class ReservationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  /**
   * Passes the binding component, the root view and the count of observed local fields up to
   * ViewDataBinding, then keeps the three child views that the subclass has already resolved.
   */
  protected ReservationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EpoxyRecyclerView list, LoadingView loadingView, RetryView retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loadingView = loadingView;
    this.retryView = retryView;
  }

  @NonNull
  public static ReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReservationDetailFragmentBinding>inflateInternal(inflater, R.layout.reservation_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so it goes through the component overload below, which inflates
    // the layout detached: the root is not added anywhere and no parent supplies layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReservationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReservationDetailFragmentBinding>inflateInternal(inflater, R.layout.reservation_detail_fragment, null, false, component);
  }

  public static ReservationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReservationDetailFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns a general ViewDataBinding for the given layout id, so the result is cast
    // to this type.
    return (ReservationDetailFragmentBinding)bind(component, view, R.layout.reservation_detail_fragment);
  }
}
