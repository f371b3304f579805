/*
 * Binding type for profile_header_model. It exposes an AvatarView, its RelativeLayout container, a
 * progress bar and two text views, and declares no variables. Every inflate and bind overload
 * routes to ViewDataBinding with this layout id. When no component is given, they use
 * DataBindingUtil's default component. The concrete subclass supplies the view references from its
 * mapped array.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gardarel.profile.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public abstract class ProfileHeaderModelBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final RelativeLayout avatarViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  /**
   * Parameters follow alphabetical field order, not layout order. The concrete class therefore
   * takes each view from its own array slot, for example tvEmail from slot 5 and tvFullName from
   * slot 4.
   */
  protected ProfileHeaderModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, RelativeLayout avatarViewContainer, ProgressBar progressBar,
      TextView tvEmail, TextView tvFullName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.avatarViewContainer = avatarViewContainer;
    this.progressBar = progressBar;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
  }

  @NonNull
  public static ProfileHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry point; it forwards DataBindingUtil's default component to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileHeaderModelBinding>inflateInternal(inflater, R.layout.profile_header_model, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileHeaderModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ProfileHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is created detached and without container layout params.
    return ViewDataBinding.<ProfileHeaderModelBinding>inflateInternal(inflater, R.layout.profile_header_model, null, false, component);
  }

  public static ProfileHeaderModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProfileHeaderModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a profile_header_model layout.
    return (ProfileHeaderModelBinding)bind(component, view, R.layout.profile_header_model);
  }
}
