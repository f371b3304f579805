/*
 * Declares the binding for the eviction confirmation screen. It holds the screen's two buttons,
 * control group, reason input and its layout, progress bar, and two text views, plus a bindable
 * presenter slot that a concrete subclass fills through setPresenter. Every static inflate and
 * bind entry point ends in ViewDataBinding's inflateInternal or bind, always with the
 * fragment_eviction_confirmation layout, and uses the default binding component when the caller
 * gives none. Callers inflate or bind first, then set the presenter so the bindings have data to
 * read.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.listings.R;
import com.gardarel.listings.reservation.evict.EvictionConfirmationPresenter;

public abstract class FragmentEvictionConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmEviction;

  @NonNull
  public final Button btnNeverMind;

  @NonNull
  public final Group controlGroup;

  @NonNull
  public final TextInputEditText etEvictionReason;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEvictionReason;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EvictionConfirmationPresenter mPresenter;

  /**
   * The views come in already located by the subclass. _localFieldCount is how many observable
   * fields the subclass tracks, which is 2 for the presenter's two LiveData values.
   */
  protected FragmentEvictionConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmEviction, Button btnNeverMind, Group controlGroup,
      TextInputEditText etEvictionReason, ProgressBar progressBar,
      TextInputLayout tilEvictionReason, TextView tvGuide, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmEviction = btnConfirmEviction;
    this.btnNeverMind = btnNeverMind;
    this.controlGroup = controlGroup;
    this.etEvictionReason = etEvictionReason;
    this.progressBar = progressBar;
    this.tilEvictionReason = tilEvictionReason;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the presenter, marks it dirty and requests a rebind rather than
   * updating views immediately.
   */
  public abstract void setPresenter(@Nullable EvictionConfirmationPresenter presenter);

  @Nullable
  public EvictionConfirmationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentEvictionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvictionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvictionConfirmationBinding>inflateInternal(inflater, R.layout.fragment_eviction_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvictionConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvictionConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so its root gets no layout params
    // from a parent.
    return ViewDataBinding.<FragmentEvictionConfirmationBinding>inflateInternal(inflater, R.layout.fragment_eviction_confirmation, null, false, component);
  }

  @NonNull
  public static FragmentEvictionConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEvictionConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentEvictionConfirmationBinding)bind(component, view, R.layout.fragment_eviction_confirmation);
  }
}
