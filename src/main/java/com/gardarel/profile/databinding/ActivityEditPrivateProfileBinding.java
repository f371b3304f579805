/*
 * Binds the edit-private-profile layout to Java: it keeps final references to the layout's views,
 * holds the presenter variable, and offers static inflate and bind factories. Each factory without
 * a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * Object-component twin, which hands the layout id R.layout.activity_edit_private_profile to
 * ViewDataBinding. Writing the presenter is left to a concrete subclass through setPresenter,
 * while getPresenter here only reads the shared protected field.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardarel.profile.R;
import com.gardarel.profile.edit.privateinfo.EditPrivateProfilePresenter;

/**
 * Abstract, so instances come from the factories below; the concrete object they return must
 * implement setPresenter and supply every view field through the constructor.
 */
public abstract class ActivityEditPrivateProfileBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierButtonsTop;

  @NonNull
  public final Button btnAddVerifyPhone;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final Button btnResendEmailConfirmation;

  @NonNull
  public final ImageView imgEmailIcon;

  @NonNull
  public final ImageView imgEmailVerified;

  @NonNull
  public final ImageView imgPasswordIcon;

  @NonNull
  public final ImageView imgPhoneIcon;

  @NonNull
  public final ImageView imgPhoneVerified;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvEmailVerificationStatus;

  @NonNull
  public final TextView tvPasswordTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvPhoneVerificationStatus;

  /**
   * Current presenter, or null until one is set; protected so the subclass setter can write it,
   * and returned unchanged by getPresenter.
   */
  @Bindable
  protected EditPrivateProfilePresenter mPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; each view argument
   * is stored as-is in its matching final field, so callers must pass the views in exactly this
   * parameter order.
   */
  protected ActivityEditPrivateProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierButtonsTop, Button btnAddVerifyPhone, Button btnChangePassword,
      Button btnChangePhone, Button btnResendEmailConfirmation, ImageView imgEmailIcon,
      ImageView imgEmailVerified, ImageView imgPasswordIcon, ImageView imgPhoneIcon,
      ImageView imgPhoneVerified, SwipeRefreshLayout swipeRefreshLayout, TextView tvEmail,
      TextView tvEmailTitle, TextView tvEmailVerificationStatus, TextView tvPasswordTitle,
      TextView tvPhone, TextView tvPhoneTitle, TextView tvPhoneVerificationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButtonsTop = barrierButtonsTop;
    this.btnAddVerifyPhone = btnAddVerifyPhone;
    this.btnChangePassword = btnChangePassword;
    this.btnChangePhone = btnChangePhone;
    this.btnResendEmailConfirmation = btnResendEmailConfirmation;
    this.imgEmailIcon = imgEmailIcon;
    this.imgEmailVerified = imgEmailVerified;
    this.imgPasswordIcon = imgPasswordIcon;
    this.imgPhoneIcon = imgPhoneIcon;
    this.imgPhoneVerified = imgPhoneVerified;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvEmailVerificationStatus = tvEmailVerificationStatus;
    this.tvPasswordTitle = tvPasswordTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvPhoneVerificationStatus = tvPhoneVerificationStatus;
  }

  /**
   * Implementations store the value in mPresenter and schedule a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable EditPrivateProfilePresenter presenter);

  @Nullable
  public EditPrivateProfilePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityEditPrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only supplies the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditPrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout for root, adds it there only when attachToRoot is true,
    // and returns the binding for the inflated tree.
    return ViewDataBinding.<ActivityEditPrivateProfileBinding>inflateInternal(inflater, R.layout.activity_edit_private_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPrivateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditPrivateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree comes back detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityEditPrivateProfileBinding>inflateInternal(inflater, R.layout.activity_edit_private_profile, null, false, component);
  }

  @NonNull
  public static ActivityEditPrivateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditPrivateProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view instead of inflating; the cast assumes the view was
    // inflated from this same layout id.
    return (ActivityEditPrivateProfileBinding)bind(component, view, R.layout.activity_edit_private_profile);
  }
}
