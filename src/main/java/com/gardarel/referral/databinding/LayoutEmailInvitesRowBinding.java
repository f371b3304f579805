/*
 * Binds the email invites row layout: a ConstraintLayout root with a pills container, an EditText,
 * a second ConstraintLayout container and a send button. inflate builds the
 * layout_email_invites_row resource and hands the root to bind. bind finds all four children by ID
 * and returns a binding holding them, or throws naming the first missing one.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.referral.R;

public final class LayoutEmailInvitesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view at email_pills_container must be a ConstraintLayout or
   * the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emailPillsContainer;

  @NonNull
  public final EditText enterEmails;

  @NonNull
  public final ConstraintLayout enterEmailsContainer;

  @NonNull
  public final MaterialButton sendButton;

  private LayoutEmailInvitesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emailPillsContainer, @NonNull EditText enterEmails,
      @NonNull ConstraintLayout enterEmailsContainer, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.emailPillsContainer = emailPillsContainer;
    this.enterEmails = enterEmails;
    this.enterEmailsContainer = enterEmailsContainer;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailInvitesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailInvitesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true the root is added with addView, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_email_invites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailInvitesRowBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in a fixed order; the first null breaks out with id holding that view's ID.
    // For example, if only send_button is missing, the first three succeed and the error names
    // send_button.
    missingId: {
      id = R.id.email_pills_container;
      ConstraintLayout emailPillsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailPillsContainer == null) {
        break missingId;
      }

      id = R.id.enter_emails;
      EditText enterEmails = ViewBindings.findChildViewById(rootView, id);
      if (enterEmails == null) {
        break missingId;
      }

      id = R.id.enter_emails_container;
      ConstraintLayout enterEmailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailsContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Reached only with all four children found; the root itself must be a ConstraintLayout for
      // the cast.
      return new LayoutEmailInvitesRowBinding((ConstraintLayout) rootView, emailPillsContainer,
          enterEmails, enterEmailsContainer, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
