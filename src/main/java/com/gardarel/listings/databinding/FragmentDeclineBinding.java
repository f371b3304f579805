/*
 * Declares the view fields and the presenter slot for the decline screen's layout, along with the
 * static entry points that produce a binding for it. The inflate overloads inflate the
 * fragment_decline layout, and bind wraps a view that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component. The views arrive through the
 * constructor from a subclass, which also supplies setPresenter.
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
import com.gardarel.listings.reservation.decline.DeclinePresenter;

public abstract class FragmentDeclineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmDecline;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnHelpCenter;

  @NonNull
  public final TextInputLayout customReasonInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView declineReason;

  @NonNull
  public final TextInputLayout declineReasonInputLayout;

  @NonNull
  public final TextInputEditText etCustomReason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DeclinePresenter mPresenter;

  /**
   * _localFieldCount goes to the base class as the number of observable slots the subclass tracks.
   * The views are stored exactly as passed, with no null checks.
   */
  protected FragmentDeclineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirmDecline, Button btnExit, Button btnHelpCenter,
      TextInputLayout customReasonInputLayout, AppCompatAutoCompleteTextView declineReason,
      TextInputLayout declineReasonInputLayout, TextInputEditText etCustomReason,
      ProgressBar progressBar, TextView tvGuide, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmDecline = btnConfirmDecline;
    this.btnExit = btnExit;
    this.btnHelpCenter = btnHelpCenter;
    this.customReasonInputLayout = customReasonInputLayout;
    this.declineReason = declineReason;
    this.declineReasonInputLayout = declineReasonInputLayout;
    this.etCustomReason = etCustomReason;
    this.progressBar = progressBar;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  /**
   * In FragmentDeclineBindingImpl this stores mPresenter, marks the presenter bit dirty and
   * requests a rebind. getPresenter only returns that field.
   */
  public abstract void setPresenter(@Nullable DeclinePresenter presenter);

  @Nullable
  public DeclinePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToParent false, so the root view gets no layout params from a
    // parent.
    return (FragmentDeclineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_decline, null, false, component);
  }

  @NonNull
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return (FragmentDeclineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_decline, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeclineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeclineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeclineBinding)bind(component, view, R.layout.fragment_decline);
  }
}
