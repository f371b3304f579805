/*
 * Declares the binding type for the profile_govt_id_fragment layout, holding its EpoxyRecyclerView
 * and a presenter variable that the concrete subclass assigns. Every inflate and bind overload
 * funnels into ViewDataBinding's inflateInternal or bind with this layout id. When no component is
 * given, they pass DataBindingUtil's default component. getPresenter returns whatever setPresenter
 * last stored, or null before any call.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.profile.R;
import com.gardarel.profile.edit.flow.steps.govtid.GovtIDUploadPresenter;

public abstract class ProfileGovtIdFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Marked bindable so the presenter variable can be set through the binding; in this code it is
   * written only by setPresenter.
   */
  @Bindable
  protected GovtIDUploadPresenter mPresenter;

  protected ProfileGovtIdFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView epoxyRecyclerView) {
    // The local field count is the number of observable objects the binding tracks; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  public abstract void setPresenter(@Nullable GovtIDUploadPresenter presenter);

  @Nullable
  public GovtIDUploadPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ProfileGovtIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileGovtIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation passes this layout id, so the object returned is the concrete binding
    // registered for that layout.
    return ViewDataBinding.<ProfileGovtIdFragmentBinding>inflateInternal(inflater, R.layout.profile_govt_id_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileGovtIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileGovtIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileGovtIdFragmentBinding>inflateInternal(inflater, R.layout.profile_govt_id_fragment, null, false, component);
  }

  public static ProfileGovtIdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileGovtIdFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a profile_govt_id_fragment layout.
    return (ProfileGovtIdFragmentBinding)bind(component, view, R.layout.profile_govt_id_fragment);
  }
}
