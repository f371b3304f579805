/*
 * Binds the forgot-password email-entry layout, whose root is a ScrollView. The six required child
 * views are looked up once and kept as final public fields. inflate inflates the layout,
 * optionally attaches it to a parent, and hands the root to bind. bind throws NullPointerException
 * naming the first required view it cannot find.
 */
package com.gardarel.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.authentication.R;
import com.gardarel.utils.ui.LoadingView;

/**
 * View binding for the {@link R.layout#fragment_forgot_password_email_entry} layout.
 */
public final class FragmentForgotPasswordEmailEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialButton sendEmailButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentForgotPasswordEmailEntryBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView header, @NonNull LoadingView loadingView,
      @NonNull MaterialButton sendEmailButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.header = header;
    this.loadingView = loadingView;
    this.sendEmailButton = sendEmailButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // The root returned is the ScrollView that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordEmailEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordEmailEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; it is added afterwards instead. A null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password_email_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordEmailEntryBinding bind(@NonNull View rootView) {
    // Every required child view is looked up in turn; the first missing one ends up in the exception.
    int id;
    // Any break leaves this labelled block with id still holding the lookup that failed, and skips
    // the return, so control reaches the throw below.
    missingId: {
      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sendEmailButton;
      MaterialButton sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView. Any other root type throws
      // ClassCastException here.
      return new FragmentForgotPasswordEmailEntryBinding((ScrollView) rootView, emailEditText,
          emailInputLayout, header, loadingView, sendEmailButton, toolbar);
    }
    // getResourceName gives the id's full package:type/name form, so the message names the missing
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
