/*
 * Binds the edit-profile-flow layout, exposing its fragment container and next button as final
 * fields and holding two variables, a presenter and an activity. Static inflate and bind factories
 * fill in DataBindingUtil.getDefaultComponent() when none is given and pass the layout id
 * R.layout.activity_edit_profile_flow to ViewDataBinding. The setters are left to a concrete
 * subclass, while the getters here read the protected fields.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.gardarel.profile.R;
import com.gardarel.profile.edit.flow.EditProfileFlowActivity;
import com.gardarel.profile.edit.flow.EditProfileFlowPresenter;

public abstract class ActivityEditProfileFlowBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navContainerView;

  @NonNull
  public final Button nextButton;

  /**
   * Both variables start null and are written only through the subclass setters; getPresenter and
   * getActivity return them unchanged.
   */
  @Bindable
  protected EditProfileFlowPresenter mPresenter;

  @Bindable
  protected EditProfileFlowActivity mActivity;

  /**
   * Views must be passed in field order; _localFieldCount reserves the base class's observable
   * slots.
   */
  protected ActivityEditProfileFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navContainerView, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navContainerView = navContainerView;
    this.nextButton = nextButton;
  }

  public abstract void setPresenter(@Nullable EditProfileFlowPresenter presenter);

  @Nullable
  public EditProfileFlowPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Implementations store the value in mActivity and schedule a rebind; null is accepted.
   */
  public abstract void setActivity(@Nullable EditProfileFlowActivity activity);

  @Nullable
  public EditProfileFlowActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityEditProfileFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates for root and attaches there only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditProfileFlowBinding>inflateInternal(inflater, R.layout.activity_edit_profile_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditProfileFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned tree is detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityEditProfileFlowBinding>inflateInternal(inflater, R.layout.activity_edit_profile_flow, null, false, component);
  }

  @NonNull
  public static ActivityEditProfileFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditProfileFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast expects that view to come from this same layout.
    return (ActivityEditProfileFlowBinding)bind(component, view, R.layout.activity_edit_profile_flow);
  }
}
