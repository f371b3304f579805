/*
 * Holds typed references to every view of the fragment_create_account layout plus a bindable
 * CreateAccountPresenter. It offers static factories that either inflate that layout or attach to
 * a view already inflated from it. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads that take one explicitly. A concrete
 * subclass supplies setPresenter, which stores into mPresenter, and getPresenter reads it back.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.authentication.R;
import com.gardarel.authentication.create_account.CreateAccountPresenter;
import com.gardarel.utils.ui.LoadingView;

/**
 * Abstract because setPresenter is left to a concrete subclass, which also does the constructor
 * call with the views found in the inflated layout.
 */
public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox cbTermsOfService;

  @NonNull
  public final ConstraintLayout clBasicInfoForm;

  @NonNull
  public final MaterialButton createAccountButton;

  @NonNull
  public final ConstraintLayout createAccountConstraintLayout;

  @NonNull
  public final LinearLayout createAccountNameLinearLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailEditTextLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final View getStartedDivider;

  @NonNull
  public final Group groupRoleSelection;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final TextInputLayout lastNameInputLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordEditTextLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneEditTextLayout;

  @NonNull
  public final RecyclerView rvRoleSelection;

  @NonNull
  public final Space sectionSpace;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView tvGetStarted;

  @NonNull
  public final MaterialTextView tvInfoFormSubtitle;

  @NonNull
  public final MaterialTextView tvInfoFormTitle;

  @NonNull
  public final MaterialTextView tvWhatDoYouWantToDo;

  @Bindable
  protected CreateAccountPresenter mPresenter;

  /**
   * Every view field is final, so each reference is fixed for the life of the binding. _root is
   * the layout's root view, and _localFieldCount is handed to ViewDataBinding as the number of
   * observable local fields it must track.
   */
  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox cbTermsOfService, ConstraintLayout clBasicInfoForm,
      MaterialButton createAccountButton, ConstraintLayout createAccountConstraintLayout,
      LinearLayout createAccountNameLinearLayout, TextInputEditText emailEditText,
      TextInputLayout emailEditTextLayout, TextInputEditText firstNameEditText,
      TextInputLayout firstNameInputLayout, View getStartedDivider, Group groupRoleSelection,
      TextInputEditText lastNameEditText, TextInputLayout lastNameInputLayout,
      LoadingView loadingView, TextInputEditText passwordEditText,
      TextInputLayout passwordEditTextLayout, TextInputEditText phoneEditText,
      TextInputLayout phoneEditTextLayout, RecyclerView rvRoleSelection, Space sectionSpace,
      MaterialToolbar toolbar, MaterialTextView tvGetStarted, MaterialTextView tvInfoFormSubtitle,
      MaterialTextView tvInfoFormTitle, MaterialTextView tvWhatDoYouWantToDo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTermsOfService = cbTermsOfService;
    this.clBasicInfoForm = clBasicInfoForm;
    this.createAccountButton = createAccountButton;
    this.createAccountConstraintLayout = createAccountConstraintLayout;
    this.createAccountNameLinearLayout = createAccountNameLinearLayout;
    this.emailEditText = emailEditText;
    this.emailEditTextLayout = emailEditTextLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.getStartedDivider = getStartedDivider;
    this.groupRoleSelection = groupRoleSelection;
    this.lastNameEditText = lastNameEditText;
    this.lastNameInputLayout = lastNameInputLayout;
    this.loadingView = loadingView;
    this.passwordEditText = passwordEditText;
    this.passwordEditTextLayout = passwordEditTextLayout;
    this.phoneEditText = phoneEditText;
    this.phoneEditTextLayout = phoneEditTextLayout;
    this.rvRoleSelection = rvRoleSelection;
    this.sectionSpace = sectionSpace;
    this.toolbar = toolbar;
    this.tvGetStarted = tvGetStarted;
    this.tvInfoFormSubtitle = tvInfoFormSubtitle;
    this.tvInfoFormTitle = tvInfoFormTitle;
    this.tvWhatDoYouWantToDo = tvWhatDoYouWantToDo;
  }

  /**
   * Implemented by the subclass. Null is accepted, which leaves layout expressions that read the
   * presenter with no target.
   */
  public abstract void setPresenter(@Nullable CreateAccountPresenter presenter);

  @Nullable
  public CreateAccountPresenter getPresenter() {
    // Returns null until setPresenter has been called with a non-null value.
    return mPresenter;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil returns as null unless one was set. With
    // attachToRoot false, root only supplies layout parameters and the returned root view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_create_account through DataBindingUtil. The type
    // argument lets the result come back typed as this binding rather than the base class.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits callers that have no parent yet; the resulting root view is detached and must be added
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false means LayoutInflater ignores the root
    // element's layout_ attributes, since there is no parent to resolve them against.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    // For a view that was already inflated from fragment_create_account, such as one inflated
    // elsewhere, binding to it rather than inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The view is expected to
    // be the root of fragment_create_account so that the layout id matches the binding that is
    // created.
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
