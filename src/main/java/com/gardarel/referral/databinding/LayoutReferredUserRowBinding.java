/*
 * Gives typed access to the referred user row: a name, an avatar, a status chip and a bottom
 * divider inside a ConstraintLayout root. inflate creates the row layout and hands it to bind,
 * which fills every field or throws, naming the first view it could not find.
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

import com.google.android.material.chip.Chip;
import com.gardarel.referral.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LayoutReferredUserRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Refers to the same object as the root; bind takes it from rootView rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView inviteName;

  @NonNull
  public final AvatarView inviteProfilePicture;

  @NonNull
  public final Chip inviteStatus;

  private LayoutReferredUserRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout container,
      @NonNull TextView inviteName, @NonNull AvatarView inviteProfilePicture,
      @NonNull Chip inviteStatus) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.inviteName = inviteName;
    this.inviteProfilePicture = inviteProfilePicture;
    this.inviteStatus = inviteStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferredUserRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the returned view is the row itself. With attachToParent true
   * and a null parent, addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutReferredUserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_referred_user_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferredUserRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below the view it is
      // given, so a lookup by id would not match the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.invite_name;
      TextView inviteName = ViewBindings.findChildViewById(rootView, id);
      if (inviteName == null) {
        break missingId;
      }

      id = R.id.invite_profile_picture;
      AvatarView inviteProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (inviteProfilePicture == null) {
        break missingId;
      }

      id = R.id.invite_status;
      Chip inviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (inviteStatus == null) {
        break missingId;
      }

      return new LayoutReferredUserRowBinding((ConstraintLayout) rootView, bottomDivider,
          container, inviteName, inviteProfilePicture, inviteStatus);
    }
    // Reached only when a lookup breaks out. If invite_status is missing after the other three
    // were found, id holds R.id.invite_status and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
