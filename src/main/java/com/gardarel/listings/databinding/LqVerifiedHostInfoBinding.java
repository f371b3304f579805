/*
 * Binds the lq_verified_host_info layout, whose root is a MaterialCardView. Inside it are an
 * avatar and its background image, an email icon, a ConstraintLayout rowHolder, and the text views
 * tvPublicName, tvAlmostThere, tvEmailVerified, tvPhoneVerified and tvGovtIdVerified. Both inflate
 * methods lead to bind, which looks up the nine children by id in a fixed order. It throws a
 * NullPointerException naming the first missing one, so a returned binding has every field set.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LqVerifiedHostInfoBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView rather than a ConstraintLayout, and getRoot returns it with
   * that type so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView avatarBackground;

  /**
   * AvatarView comes from com.gardarel.utils.ui.avatar and is found by id like the framework and
   * Material views; bind needs no special handling for it.
   */
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatImageView iconVerifiedEmail;

  /**
   * rowHolder is a ConstraintLayout inside the card, not the root, so it is looked up by id and
   * can be missing.
   */
  @NonNull
  public final ConstraintLayout rowHolder;

  @NonNull
  public final MaterialTextView tvAlmostThere;

  @NonNull
  public final MaterialTextView tvEmailVerified;

  @NonNull
  public final MaterialTextView tvGovtIdVerified;

  @NonNull
  public final MaterialTextView tvPhoneVerified;

  @NonNull
  public final MaterialTextView tvPublicName;

  private LqVerifiedHostInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView avatarBackground, @NonNull AvatarView avatarView,
      @NonNull AppCompatImageView iconVerifiedEmail, @NonNull ConstraintLayout rowHolder,
      @NonNull MaterialTextView tvAlmostThere, @NonNull MaterialTextView tvEmailVerified,
      @NonNull MaterialTextView tvGovtIdVerified, @NonNull MaterialTextView tvPhoneVerified,
      @NonNull MaterialTextView tvPublicName) {
    this.rootView = rootView;
    this.avatarBackground = avatarBackground;
    this.avatarView = avatarView;
    this.iconVerifiedEmail = iconVerifiedEmail;
    this.rowHolder = rowHolder;
    this.tvAlmostThere = tvAlmostThere;
    this.tvEmailVerified = tvEmailVerified;
    this.tvGovtIdVerified = tvGovtIdVerified;
    this.tvPhoneVerified = tvPhoneVerified;
    this.tvPublicName = tvPublicName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LqVerifiedHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqVerifiedHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added to parent only below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lq_verified_host_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqVerifiedHostInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Nine lookups follow in field order. For example, if avatarBackground and avatarView are
    // found but iconVerifiedEmail is not, the block is left with id equal to
    // R.id.iconVerifiedEmail and no later view is searched.
    missingId: {
      id = R.id.avatarBackground;
      ShapeableImageView avatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (avatarBackground == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iconVerifiedEmail;
      AppCompatImageView iconVerifiedEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconVerifiedEmail == null) {
        break missingId;
      }

      id = R.id.rowHolder;
      ConstraintLayout rowHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowHolder == null) {
        break missingId;
      }

      id = R.id.tvAlmostThere;
      MaterialTextView tvAlmostThere = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmostThere == null) {
        break missingId;
      }

      id = R.id.tvEmailVerified;
      MaterialTextView tvEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerified == null) {
        break missingId;
      }

      id = R.id.tvGovtIdVerified;
      MaterialTextView tvGovtIdVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvGovtIdVerified == null) {
        break missingId;
      }

      id = R.id.tvPhoneVerified;
      MaterialTextView tvPhoneVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerified == null) {
        break missingId;
      }

      id = R.id.tvPublicName;
      MaterialTextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a MaterialCardView, even
      // when all nine children were found.
      return new LqVerifiedHostInfoBinding((MaterialCardView) rootView, avatarBackground,
          avatarView, iconVerifiedEmail, rowHolder, tvAlmostThere, tvEmailVerified,
          tvGovtIdVerified, tvPhoneVerified, tvPublicName);
    }
    // Reached only through a break; getResourceName throws its own exception if the id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
