/*
 * Gives typed access to the views of the referral link row: a ConstraintLayout root, copy and
 * share buttons, two dividers and the link text. Both inflate overloads end in bind, which finds
 * each child by id and builds the binding only when all five are present, so callers never receive
 * a partial set.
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

public final class LayoutReferralLinkRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCopy;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView tvReferralLink;

  private LayoutReferralLinkRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCopy, @NonNull MaterialButton buttonShare,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView tvReferralLink) {
    this.rootView = rootView;
    this.buttonCopy = buttonCopy;
    this.buttonShare = buttonShare;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.tvReferralLink = tvReferralLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the row's own root, not the parent,
   * and then attaches it by hand. When attachToParent is true, parent must not be null or addView
   * throws.
   */
  @NonNull
  public static LayoutReferralLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_referral_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five children in a fixed order and stops at the first one that is absent. The root
   * must be a ConstraintLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutReferralLinkRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonCopy;
      MaterialButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvReferralLink;
      TextView tvReferralLink = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralLink == null) {
        break missingId;
      }

      return new LayoutReferralLinkRowBinding((ConstraintLayout) rootView, buttonCopy, buttonShare,
          divider1, divider2, tvReferralLink);
    }
    // Runs only after a break, since a complete set returns from inside the block. If buttonShare
    // is absent, id still holds R.id.buttonShare, so the message names that view and not
    // buttonCopy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
