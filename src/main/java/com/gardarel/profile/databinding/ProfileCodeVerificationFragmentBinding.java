/*
 * Declares the data-binding holder for the code-verification screen: a send button, a code input
 * with its text-input layout, a header, and a progress bar, label and group for the verifying
 * state. The presenter variable lives in mPresenter and is read through getPresenter; setPresenter
 * is abstract, and the subclass implementation also marks bindings dirty and requests a rebind.
 * Static inflate and bind overloads hand the layout id to ViewDataBinding and fall back to
 * DataBindingUtil's default component when none is given.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.profile.R;
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationPresenter;

public abstract class ProfileCodeVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final Group grpVerifying;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressVerifying;

  @NonNull
  public final TextInputLayout tilCode;

  @NonNull
  public final TextView tvVerifying;

  @Bindable
  protected ProfileCodeVerificationPresenter mPresenter;

  protected ProfileCodeVerificationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendCode, TextInputEditText etCode, Group grpVerifying,
      TextView header, ProgressBar progressVerifying, TextInputLayout tilCode,
      TextView tvVerifying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCode = btnSendCode;
    this.etCode = etCode;
    this.grpVerifying = grpVerifying;
    this.header = header;
    this.progressVerifying = progressVerifying;
    this.tilCode = tilCode;
    this.tvVerifying = tvVerifying;
  }

  /**
   * Null is allowed; the bindings then fall back to a disabled button and empty code text.
   */
  public abstract void setPresenter(@Nullable ProfileCodeVerificationPresenter presenter);

  @Nullable
  public ProfileCodeVerificationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ProfileCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; the returned binding is the one
    // ViewDataBinding creates for this layout id.
    return ViewDataBinding.<ProfileCodeVerificationFragmentBinding>inflateInternal(inflater, R.layout.profile_code_verification_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCodeVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileCodeVerificationFragmentBinding>inflateInternal(inflater, R.layout.profile_code_verification_fragment, null, false, component);
  }

  public static ProfileCodeVerificationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCodeVerificationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For an already inflated view; the cast assumes the layout maps to this binding class.
    return (ProfileCodeVerificationFragmentBinding)bind(component, view, R.layout.profile_code_verification_fragment);
  }
}
