/*
 * Gives typed access to the two views of the track_invites_footer layout, a TextView and a
 * MaterialButton. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id in order and throws with the name of the first missing one, so the binding is
 * built only when both are found.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.referral.R;

public final class TrackInvitesFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fulfilledDisclaimer;

  @NonNull
  public final MaterialButton rulesAndConditionsButton;

  private TrackInvitesFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fulfilledDisclaimer, @NonNull MaterialButton rulesAndConditionsButton) {
    this.rootView = rootView;
    this.fulfilledDisclaimer = fulfilledDisclaimer;
    this.rulesAndConditionsButton = rulesAndConditionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackInvitesFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackInvitesFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams during inflation; attaching happens through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.track_invites_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout because it is cast when the binding is built. If
   * fulfilled_disclaimer is missing, id still equals R.id.fulfilled_disclaimer when the block is
   * left, and the button is never looked up.
   */
  @NonNull
  public static TrackInvitesFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fulfilled_disclaimer;
      TextView fulfilledDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fulfilledDisclaimer == null) {
        break missingId;
      }

      id = R.id.rules_and_conditions_button;
      MaterialButton rulesAndConditionsButton = ViewBindings.findChildViewById(rootView, id);
      if (rulesAndConditionsButton == null) {
        break missingId;
      }

      return new TrackInvitesFooterBinding((ConstraintLayout) rootView, fulfilledDisclaimer,
          rulesAndConditionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
