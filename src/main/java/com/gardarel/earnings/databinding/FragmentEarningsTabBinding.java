/*
 * Declares the data-binding holder for fragment_earnings_tab: typed fields for its list, loading
 * view and swipe-refresh layout, plus a bindable presenter variable. Every inflate and bind
 * factory routes to ViewDataBinding's inflateInternal or bind with the fragment_earnings_tab
 * layout id. They use DataBindingUtil's default component unless a component is passed.
 * setPresenter is abstract, so the concrete binding decides what storing a presenter does.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.earnings.R;
import com.gardarel.earnings.tab.EarningsTabPresenter;
import com.gardarel.utils.ui.LoadingView;

public abstract class FragmentEarningsTabBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView earningsEpoxyList;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Backing field for the presenter variable. Subclasses write it in setPresenter and getPresenter
   * reads it, so it returns null until a presenter is set.
   */
  @Bindable
  protected EarningsTabPresenter mPresenter;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The three views arrive already resolved, so
   * this constructor does no lookups of its own.
   */
  protected FragmentEarningsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView earningsEpoxyList, LoadingView loadingView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earningsEpoxyList = earningsEpoxyList;
    this.loadingView = loadingView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setPresenter(@Nullable EarningsTabPresenter presenter);

  @Nullable
  public EarningsTabPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), which is null
   * unless the app has set a default.
   */
  @NonNull
  public static FragmentEarningsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_earnings_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the layout standalone, with no parent layout
    // params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_earnings_tab, null, false, component);
  }

  @NonNull
  public static FragmentEarningsTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningsTabBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for this layout id from the view, and its
    // result is cast to this type.
    return (FragmentEarningsTabBinding)bind(component, view, R.layout.fragment_earnings_tab);
  }
}
