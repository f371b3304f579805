/*
 * Binds the footer row: a text view and two icons, all under a ConstraintLayout root that is also
 * exposed as howItWorksContainer. Both inflate overloads pass the footer layout to bind, which
 * checks endIcon, howItWorksTv and startIcon in that order and throws a NullPointerException
 * naming the first one absent.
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

public final class ReferralFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endIcon;

  /**
   * Same object as the root returned by getRoot, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout howItWorksContainer;

  @NonNull
  public final TextView howItWorksTv;

  @NonNull
  public final ImageView startIcon;

  private ReferralFooterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView endIcon,
      @NonNull ConstraintLayout howItWorksContainer, @NonNull TextView howItWorksTv,
      @NonNull ImageView startIcon) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.howItWorksContainer = howItWorksContainer;
    this.howItWorksTv = howItWorksTv;
    this.startIcon = startIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the footer, not the parent, is
    // returned and bound. When asked, attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.referral_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFooterBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, since findChildViewById looks only at the
      // root's descendants and never returns the root itself.
      ConstraintLayout howItWorksContainer = (ConstraintLayout) rootView;

      id = R.id.howItWorksTv;
      TextView howItWorksTv = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTv == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      return new ReferralFooterBinding((ConstraintLayout) rootView, endIcon, howItWorksContainer,
          howItWorksTv, startIcon);
    }
    // If howItWorksTv is missing, endIcon was already found, but the binding is dropped and the
    // message names howItWorksTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
