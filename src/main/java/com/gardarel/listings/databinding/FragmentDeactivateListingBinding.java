/*
 * A data-binding class for the deactivate-listing form: cancel and confirm buttons, a reason
 * dropdown, a custom-reason text field with their input layouts, a progress bar and a title. It
 * extends ViewDataBinding, so inflation and binding go through that base class, not through manual
 * id lookups. The presenter is a bindable variable: the getter returns the stored field, but
 * setting it is left abstract to a subclass. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the overload annotated @Deprecated.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;
import com.gardarel.listings.edit.deactivate.DeactivateListingPresenter;

public abstract class FragmentDeactivateListingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirmDeactivation;

  @NonNull
  public final TextInputLayout customReasonInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView deactivateReason;

  @NonNull
  public final TextInputLayout deactivateReasonInputLayout;

  @NonNull
  public final TextInputEditText etCustomReason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the bindable presenter read by getPresenter; it stays null until setPresenter is called.
   */
  @Bindable
  protected DeactivateListingPresenter mPresenter;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
   * each view as a public final field.
   */
  protected FragmentDeactivateListingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnConfirmDeactivation,
      TextInputLayout customReasonInputLayout, AppCompatAutoCompleteTextView deactivateReason,
      TextInputLayout deactivateReasonInputLayout, TextInputEditText etCustomReason,
      ProgressBar progressBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirmDeactivation = btnConfirmDeactivation;
    this.customReasonInputLayout = customReasonInputLayout;
    this.deactivateReason = deactivateReason;
    this.deactivateReasonInputLayout = deactivateReasonInputLayout;
    this.etCustomReason = etCustomReason;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the storing of the presenter and any rebinding it triggers belong to the concrete
   * subclass.
   */
  public abstract void setPresenter(@Nullable DeactivateListingPresenter presenter);

  @Nullable
  public DeactivateListingPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentDeactivateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeactivateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_deactivate_listing into root, attaching only when
    // attachToRoot is true, and returns the binding typed to this class.
    return ViewDataBinding.<FragmentDeactivateListingBinding>inflateInternal(inflater, R.layout.fragment_deactivate_listing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeactivateListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeactivateListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentDeactivateListingBinding>inflateInternal(inflater, R.layout.fragment_deactivate_listing, null, false, component);
  }

  @NonNull
  public static FragmentDeactivateListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeactivateListingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, which is cast to this type;
    // a view whose layout does not bind to this class makes the cast fail.
    return (FragmentDeactivateListingBinding)bind(component, view, R.layout.fragment_deactivate_listing);
  }
}
