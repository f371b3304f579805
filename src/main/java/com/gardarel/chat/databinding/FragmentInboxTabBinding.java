/*
 * Declares the typed views and a presenter variable for the data-bound fragment_inbox_tab layout,
 * and leaves the presenter setter to a subclass. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent(). All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID, which return the
 * concrete binding. Callers read the five views through the public fields and the presenter
 * through getPresenter.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.chat.R;
import com.gardarel.chat.tab.InboxTabPresenter;
import com.gardarel.utils.ui.LoadingView;
import com.gardarel.utils.ui.RetryView;

public abstract class FragmentInboxTabBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final ProgressBar horizontalProgressBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RetryView retryView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set only through setPresenter. It is null until a presenter is given, and getPresenter returns
   * it unchanged.
   */
  @Bindable
  protected InboxTabPresenter mPresenter;

  /**
   * _localFieldCount passes through to ViewDataBinding as the number of observed fields;
   * FragmentInboxTabBindingImpl passes 0.
   */
  protected FragmentInboxTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView epoxyList, ProgressBar horizontalProgressBar, LoadingView loadingView,
      RetryView retryView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyList = epoxyList;
    this.horizontalProgressBar = horizontalProgressBar;
    this.loadingView = loadingView;
    this.retryView = retryView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implemented by FragmentInboxTabBindingImpl, which stores the value in mPresenter.
   */
  public abstract void setPresenter(@Nullable InboxTabPresenter presenter);

  @Nullable
  public InboxTabPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching is left to the library through attachToParent, unlike the plain view bindings that
    // call addView themselves.
    return ViewDataBinding.<FragmentInboxTabBinding>inflateInternal(inflater, R.layout.fragment_inbox_tab, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentInboxTabBinding>inflateInternal(inflater, R.layout.fragment_inbox_tab, null, false, component);
  }

  @NonNull
  public static FragmentInboxTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a FragmentInboxTabBinding for this layout ID.
    return (FragmentInboxTabBinding)bind(component, view, R.layout.fragment_inbox_tab);
  }
}
