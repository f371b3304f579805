/*
 * Declares the binding for the listings tab layout. It holds a root ConstraintLayout, an inner
 * list container, an Epoxy list, a SwipeRefreshLayout, and loading and retry views, but declares
 * no bindable variables. Every inflate and bind entry point passes the fragment_listings_tab
 * layout to ViewDataBinding's inflateInternal or bind, substituting the default binding component
 * when none is supplied. The concrete subclass locates the views and passes them to the
 * constructor.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public abstract class FragmentListingsTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ConstraintLayout listingsConstraintLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The concrete subclass
   * passes 0 because nothing here is observed.
   */
  protected FragmentListingsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clList, EpoxyRecyclerView epoxyRecyclerView,
      ConstraintLayout listingsConstraintLayout, LoadingView loadingView, RetryView retryView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clList = clList;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.listingsConstraintLayout = listingsConstraintLayout;
    this.loadingView = loadingView;
    this.retryView = retryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentListingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentListingsTabBinding>inflateInternal(inflater, R.layout.fragment_listings_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListingsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListingsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root lacks parent layout params.
    return ViewDataBinding.<FragmentListingsTabBinding>inflateInternal(inflater, R.layout.fragment_listings_tab, null, false, component);
  }

  @NonNull
  public static FragmentListingsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentListingsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentListingsTabBinding)bind(component, view, R.layout.fragment_listings_tab);
  }
}
