/*
 * Binds a row that holds one text view, view_all_invites_button, under a ConstraintLayout root.
 * With a single child to find, bind checks it directly instead of stepping through a labeled
 * block, and throws a NullPointerException naming the id when the view is absent.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.referral.R;

public final class LayoutViewAllInvitesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView viewAllInvitesButton;

  private LayoutViewAllInvitesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView viewAllInvitesButton) {
    this.rootView = rootView;
    this.viewAllInvitesButton = viewAllInvitesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewAllInvitesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. false leaves the
   * row unattached for the caller to place.
   */
  @NonNull
  public static LayoutViewAllInvitesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_all_invites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewAllInvitesRowBinding bind(@NonNull View rootView) {
    int id = R.id.view_all_invites_button;
    MaterialTextView viewAllInvitesButton = ViewBindings.findChildViewById(rootView, id);
    if (viewAllInvitesButton == null) {
      // getResourceName turns the int id into its full resource name, so the message shows the
      // view's name rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutViewAllInvitesRowBinding((ConstraintLayout) rootView, viewAllInvitesButton);
  }
}
