/*
 * Declares the data-binding holder for the auth provider selection layout: eleven view fields plus
 * one bindable presenter variable of type AuthProviderSelectionPresenter. A concrete subclass
 * supplies setPresenter and the logic that moves presenter values into the views; this class only
 * stores the views and offers factory methods. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout
 * fragment_auth_provider_selection. Overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.authentication.R;
import com.gardarel.authentication.authprovider.AuthProviderSelectionPresenter;
import com.gardarel.utils.ui.LoadingView;

public abstract class FragmentAuthProviderSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSwitchMode;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final MaterialButton facebookSignup;

  @NonNull
  public final MaterialButton google;

  @NonNull
  public final LoginButton internalFacebookButton;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ConstraintLayout loginConstraintLayout;

  @NonNull
  public final TextView terms;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Backing field for the presenter variable; the subclass's setPresenter writes it and
   * getPresenter reads it, and it stays null until a presenter is set.
   */
  @Bindable
  protected AuthProviderSelectionPresenter mPresenter;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the implementing subclass
   * passes 8, one for each presenter LiveData it watches.
   */
  protected FragmentAuthProviderSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSwitchMode, MaterialButton createAccountButton,
      MaterialButton facebookSignup, MaterialButton google, LoginButton internalFacebookButton,
      LoadingView loadingView, ConstraintLayout loginConstraintLayout, TextView terms,
      MaterialToolbar toolbar, MaterialTextView tvSubtitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitchMode = btnSwitchMode;
    this.createAccountButton = createAccountButton;
    this.facebookSignup = facebookSignup;
    this.google = google;
    this.internalFacebookButton = internalFacebookButton;
    this.loadingView = loadingView;
    this.loginConstraintLayout = loginConstraintLayout;
    this.terms = terms;
    this.toolbar = toolbar;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the presenter and schedule a rebind; passing null clears it, so the next
   * rebind reads null or false for every value.
   */
  public abstract void setPresenter(@Nullable AuthProviderSelectionPresenter presenter);

  @Nullable
  public AuthProviderSelectionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentAuthProviderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards attachToParent unchanged and uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthProviderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to parent only when asked, and returns the
    // binding for the inflated views.
    return ViewDataBinding.<FragmentAuthProviderSelectionBinding>inflateInternal(inflater, R.layout.fragment_auth_provider_selection, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentAuthProviderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthProviderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a hierarchy
    // itself.
    return ViewDataBinding.<FragmentAuthProviderSelectionBinding>inflateInternal(inflater, R.layout.fragment_auth_provider_selection, null, false, component);
  }

  @NonNull
  public static FragmentAuthProviderSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthProviderSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (FragmentAuthProviderSelectionBinding)bind(component, view, R.layout.fragment_auth_provider_selection);
  }
}
