/*
 * Binds the email address pill layout: a ConstraintLayout root holding a TextView for the address
 * and an ImageView for removing it. inflate builds the email_address_pill resource and passes its
 * root to bind, which looks up both children by ID and returns a binding only when both are found.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.referral.R;

public final class EmailAddressPillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final ImageView removeEmailAddress;

  private EmailAddressPillBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailAddress, @NonNull ImageView removeEmailAddress) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.removeEmailAddress = removeEmailAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAddressPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAddressPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. The view is added by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.email_address_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAddressPillBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go email_address first, then remove_email_address; a miss at either step breaks out
    // with id set to that view's ID. If both are absent, the message names email_address, since
    // the block stops at the first failure.
    missingId: {
      id = R.id.email_address;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.remove_email_address;
      ImageView removeEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (removeEmailAddress == null) {
        break missingId;
      }

      return new EmailAddressPillBinding((ConstraintLayout) rootView, emailAddress,
          removeEmailAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
