/*
 * Binds the public_profile_verification_badges_model layout to four typed view references held
 * beside its ConstraintLayout root. inflate creates the view tree and hands it to bind. bind
 * checks that the host icon, host level, verified-items text and verified icon are all present
 * before building the object, so every field is non-null once construction succeeds.
 */
package com.gardarel.profile.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.profile.R;

public final class PublicProfileVerificationBadgesModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final TextView hostLevel;

  @NonNull
  public final MaterialTextView itemsVerified;

  @NonNull
  public final ImageView verifiedIcon;

  private PublicProfileVerificationBadgesModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hostIcon, @NonNull TextView hostLevel,
      @NonNull MaterialTextView itemsVerified, @NonNull ImageView verifiedIcon) {
    this.rootView = rootView;
    this.hostIcon = hostIcon;
    this.hostLevel = hostLevel;
    this.itemsVerified = itemsVerified;
    this.verifiedIcon = verifiedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileVerificationBadgesModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout attributes are not turned into layout params
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicProfileVerificationBadgesModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated layout itself and the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.public_profile_verification_badges_model, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileVerificationBadgesModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if host_icon and
    // host_level exist but items_verified does not, id is R.id.items_verified when control reaches
    // the throw, and the message names that resource.
    missingId: {
      id = R.id.host_icon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      id = R.id.host_level;
      TextView hostLevel = ViewBindings.findChildViewById(rootView, id);
      if (hostLevel == null) {
        break missingId;
      }

      id = R.id.items_verified;
      // The lookup result is assigned to MaterialTextView, so a view with this id of another class
      // fails with ClassCastException rather than returning null.
      MaterialTextView itemsVerified = ViewBindings.findChildViewById(rootView, id);
      if (itemsVerified == null) {
        break missingId;
      }

      id = R.id.verified_icon;
      ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new PublicProfileVerificationBadgesModelBinding((ConstraintLayout) rootView, hostIcon,
          hostLevel, itemsVerified, verifiedIcon);
    }
    // getResourceName turns the failed id into its package:type/entry name; an id unknown to these
    // resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
