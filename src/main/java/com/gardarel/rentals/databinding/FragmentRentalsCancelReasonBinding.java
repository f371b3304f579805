/*
 * Declares the data-binding contract for the fragment_rentals_cancel_reason layout. It exposes the
 * confirm button, reason pickers, custom-reason input, progress bar, exit label and title, and
 * holds one bindable variable, a RentalCancelPresenter. The static inflate and bind overloads
 * route through the library's ViewDataBinding helpers, which return the concrete implementation
 * for this layout id. The two-argument-less variants pass DataBindingUtil.getDefaultComponent()
 * into the deprecated ones that take a component.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.rentals.R;
import com.gardarel.rentals.cancel.RentalCancelPresenter;

/**
 * Abstract because setPresenter and the binding logic are supplied by the implementation class
 * that the library instantiates for this layout.
 */
public abstract class FragmentRentalsCancelReasonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirmCancel;

  @NonNull
  public final AppCompatAutoCompleteTextView cancelReason;

  @NonNull
  public final TextInputLayout cancelReasonInputLayout;

  @NonNull
  public final Toolbar cancelReasonToolbar;

  @NonNull
  public final TextInputLayout customReasonInputLayout;

  @NonNull
  public final TextInputEditText etCustomReason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Marked bindable so changes can be announced with BR.presenter; it is null until setPresenter
   * is called, and getPresenter returns it unchanged.
   */
  @Bindable
  protected RentalCancelPresenter mPresenter;

  protected FragmentRentalsCancelReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirmCancel,
      AppCompatAutoCompleteTextView cancelReason, TextInputLayout cancelReasonInputLayout,
      Toolbar cancelReasonToolbar, TextInputLayout customReasonInputLayout,
      TextInputEditText etCustomReason, ProgressBar progressBar, MaterialTextView textExit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmCancel = btnConfirmCancel;
    this.cancelReason = cancelReason;
    this.cancelReasonInputLayout = cancelReasonInputLayout;
    this.cancelReasonToolbar = cancelReasonToolbar;
    this.customReasonInputLayout = customReasonInputLayout;
    this.etCustomReason = etCustomReason;
    this.progressBar = progressBar;
    this.textExit = textExit;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the presenter and schedule a rebind so expressions that read it
   * refresh.
   */
  public abstract void setPresenter(@Nullable RentalCancelPresenter presenter);

  @Nullable
  public RentalCancelPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentRentalsCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding component set through DataBindingUtil
    // applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and mapping of views to fields happen in inflateInternal; attachToRoot is honoured
    // there, unlike a plain inflate followed by a manual addView.
    return ViewDataBinding.<FragmentRentalsCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_rentals_cancel_reason, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRentalsCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the rooted variant with a null root and no attaching, so the result has no layout
    // params from a parent.
    return ViewDataBinding.<FragmentRentalsCancelReasonBinding>inflateInternal(inflater, R.layout.fragment_rentals_cancel_reason, null, false, component);
  }

  @NonNull
  public static FragmentRentalsCancelReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRentalsCancelReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns the binding for the given layout id; the cast holds only when the view
    // was inflated from fragment_rentals_cancel_reason.
    return (FragmentRentalsCancelReasonBinding)bind(component, view, R.layout.fragment_rentals_cancel_reason);
  }
}
