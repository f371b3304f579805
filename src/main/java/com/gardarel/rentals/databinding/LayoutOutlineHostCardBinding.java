/*
 * Binds the host card layout. inflate creates it from layout_outline_host_card and adds the root
 * to a parent when asked. bind then fetches the chevron image, host avatar, host name, message
 * button and response time text by id beneath that root. bind succeeds only when all five are
 * found; the first absent one aborts with a NullPointerException that names its id.
 */
package com.gardarel.rentals.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LayoutOutlineHostCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronIv;

  /**
   * The view behind this id must be an AvatarView or a subclass. The lookup result is assigned
   * without a prior check, so a different class fails with ClassCastException.
   */
  @NonNull
  public final AvatarView hostAvatar;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final MaterialButton messageBtn;

  @NonNull
  public final TextView responseTimeTv;

  private LayoutOutlineHostCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronIv, @NonNull AvatarView hostAvatar, @NonNull TextView hostName,
      @NonNull MaterialButton messageBtn, @NonNull TextView responseTimeTv) {
    this.rootView = rootView;
    this.chevronIv = chevronIv;
    this.hostAvatar = hostAvatar;
    this.hostName = hostName;
    this.messageBtn = messageBtn;
    this.responseTimeTv = responseTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutlineHostCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutlineHostCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the root take layout params from it before
    // addView attaches it. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_outline_host_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutlineHostCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the first missing child view can be reported.
    int id;
    // The lookups run in field order, and a break skips the rest. If hostName is absent, chevronIv
    // and hostAvatar are found, id is left at R.id.hostName, and messageBtn and responseTimeTv are
    // never searched.
    missingId: {
      id = R.id.chevronIv;
      ImageView chevronIv = ViewBindings.findChildViewById(rootView, id);
      if (chevronIv == null) {
        break missingId;
      }

      id = R.id.hostAvatar;
      AvatarView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      MaterialButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.responseTimeTv;
      TextView responseTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTimeTv == null) {
        break missingId;
      }

      return new LayoutOutlineHostCardBinding((ConstraintLayout) rootView, chevronIv, hostAvatar,
          hostName, messageBtn, responseTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
