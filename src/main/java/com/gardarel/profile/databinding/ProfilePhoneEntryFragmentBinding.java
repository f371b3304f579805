/*
 * Binding type for profile_phone_entry_fragment. It exposes two buttons, a TextInputEditText with
 * its TextInputLayout, a header text view and a presenter variable. The concrete subclass
 * implements setPresenter and supplies the views. Every inflate and bind overload routes to
 * ViewDataBinding with this layout id. When no component is given, they use DataBindingUtil's
 * default component.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.profile.R;
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryPresenter;

public abstract class ProfilePhoneEntryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlreadyHaveACode;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Bindable presenter. getPresenter returns null until setPresenter stores one.
   */
  @Bindable
  protected ProfilePhoneEntryPresenter mPresenter;

  /**
   * Views arrive in alphabetical field order, so a concrete class must pass its mapped array slots
   * in exactly this sequence.
   */
  protected ProfilePhoneEntryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAlreadyHaveACode, Button btnSendCode,
      TextInputEditText etPhone, TextView header, TextInputLayout tilPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlreadyHaveACode = btnAlreadyHaveACode;
    this.btnSendCode = btnSendCode;
    this.etPhone = etPhone;
    this.header = header;
    this.tilPhone = tilPhone;
  }

  /**
   * Abstract so the concrete binding decides what storing a presenter involves, such as marking
   * bindings dirty.
   */
  public abstract void setPresenter(@Nullable ProfilePhoneEntryPresenter presenter);

  @Nullable
  public ProfilePhoneEntryPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ProfilePhoneEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfilePhoneEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfilePhoneEntryFragmentBinding>inflateInternal(inflater, R.layout.profile_phone_entry_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfilePhoneEntryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfilePhoneEntryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is created detached and without container layout params.
    return ViewDataBinding.<ProfilePhoneEntryFragmentBinding>inflateInternal(inflater, R.layout.profile_phone_entry_fragment, null, false, component);
  }

  public static ProfilePhoneEntryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfilePhoneEntryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a profile_phone_entry_fragment layout.
    return (ProfilePhoneEntryFragmentBinding)bind(component, view, R.layout.profile_phone_entry_fragment);
  }
}
