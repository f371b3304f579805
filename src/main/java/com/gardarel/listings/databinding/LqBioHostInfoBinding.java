/*
 * Holds typed references to the lq_bio_host_info layout's avatar view and public-name text view,
 * plus its root ConstraintLayout, which is exposed both through getRoot() and as rowHolder. Both
 * inflate overloads end in bind, and a view inflated elsewhere can also be passed to bind
 * directly. bind finds each required child by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LqBioHostInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout rowHolder;

  @NonNull
  public final MaterialTextView tvPublicName;

  private LqBioHostInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ConstraintLayout rowHolder,
      @NonNull MaterialTextView tvPublicName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rowHolder = rowHolder;
    this.tvPublicName = tvPublicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqBioHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqBioHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters from it. Attaching is still
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.lq_bio_host_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqBioHostInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // rowHolder is the root itself, cast rather than looked up. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, after the avatar lookup but before
      // the name lookup.
      ConstraintLayout rowHolder = (ConstraintLayout) rootView;

      id = R.id.tvPublicName;
      MaterialTextView tvPublicName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicName == null) {
        break missingId;
      }

      return new LqBioHostInfoBinding((ConstraintLayout) rootView, avatarView, rowHolder,
          tvPublicName);
    }
    // id still holds the last ID tried, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
