/*
 * Gives typed access to the views of the track_invite_row layout. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up each required child by id in
 * a fixed order, then either builds the binding or throws with the name of the first id it could
 * not find. All fields are final and set once by the private constructor, so any existing binding
 * has every view present, and getRoot returns the layout's root ConstraintLayout.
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

public final class TrackInviteRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView circle1;

  @NonNull
  public final ImageView circle2;

  @NonNull
  public final ImageView circle3;

  @NonNull
  public final ImageView circle4;

  @NonNull
  public final TextView earned;

  @NonNull
  public final TextView earnedLabel;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView fulfilled;

  @NonNull
  public final TextView listed;

  @NonNull
  public final ImageView rectangle1;

  @NonNull
  public final ImageView rectangle2;

  @NonNull
  public final ImageView rectangle3;

  @NonNull
  public final ImageView rectangle4;

  @NonNull
  public final ImageView rectangle5;

  @NonNull
  public final ImageView rectangle6;

  @NonNull
  public final TextView registered;

  @NonNull
  public final TextView shared;

  /**
   * Unlike the other fields this is itself a ConstraintLayout, found by id under the root like the
   * rest.
   */
  @NonNull
  public final ConstraintLayout statuses;

  /**
   * Private, so the only way to get an instance is through bind, which calls it only after every
   * lookup has returned non-null.
   */
  private TrackInviteRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView circle1,
      @NonNull ImageView circle2, @NonNull ImageView circle3, @NonNull ImageView circle4,
      @NonNull TextView earned, @NonNull TextView earnedLabel, @NonNull TextView email,
      @NonNull TextView fulfilled, @NonNull TextView listed, @NonNull ImageView rectangle1,
      @NonNull ImageView rectangle2, @NonNull ImageView rectangle3, @NonNull ImageView rectangle4,
      @NonNull ImageView rectangle5, @NonNull ImageView rectangle6, @NonNull TextView registered,
      @NonNull TextView shared, @NonNull ConstraintLayout statuses) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.earned = earned;
    this.earnedLabel = earnedLabel;
    this.email = email;
    this.fulfilled = fulfilled;
    this.listed = listed;
    this.rectangle1 = rectangle1;
    this.rectangle2 = rectangle2;
    this.rectangle3 = rectangle3;
    this.rectangle4 = rectangle4;
    this.rectangle5 = rectangle5;
    this.rectangle6 = rectangle6;
    this.registered = registered;
    this.shared = shared;
    this.statuses = statuses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater has no ViewGroup to
   * create LayoutParams for the layout's root, so its layout_ attributes are not applied.
   */
  @NonNull
  public static TrackInviteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackInviteRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only lets the inflater create
    // matching LayoutParams, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.track_invite_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 18 child views under rootView and fails on the first one that is absent. rootView
   * must be a ConstraintLayout, since the constructor call casts it. For example, if circle_1 is
   * found but circle_2 is not, the block is left with id equal to R.id.circle_2, and the later
   * lookups are skipped.
   */
  @NonNull
  public static TrackInviteRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup, so whichever check breaks out, id still holds the id of the
      // view that was missing.
      id = R.id.circle_1;
      ImageView circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle_2;
      ImageView circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle_3;
      ImageView circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.circle_4;
      ImageView circle4 = ViewBindings.findChildViewById(rootView, id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.earned;
      TextView earned = ViewBindings.findChildViewById(rootView, id);
      if (earned == null) {
        break missingId;
      }

      id = R.id.earned_label;
      TextView earnedLabel = ViewBindings.findChildViewById(rootView, id);
      if (earnedLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fulfilled;
      TextView fulfilled = ViewBindings.findChildViewById(rootView, id);
      if (fulfilled == null) {
        break missingId;
      }

      id = R.id.listed;
      TextView listed = ViewBindings.findChildViewById(rootView, id);
      if (listed == null) {
        break missingId;
      }

      id = R.id.rectangle_1;
      ImageView rectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle1 == null) {
        break missingId;
      }

      id = R.id.rectangle_2;
      ImageView rectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle2 == null) {
        break missingId;
      }

      id = R.id.rectangle_3;
      ImageView rectangle3 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle3 == null) {
        break missingId;
      }

      id = R.id.rectangle_4;
      ImageView rectangle4 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle4 == null) {
        break missingId;
      }

      id = R.id.rectangle_5;
      ImageView rectangle5 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle5 == null) {
        break missingId;
      }

      id = R.id.rectangle_6;
      ImageView rectangle6 = ViewBindings.findChildViewById(rootView, id);
      if (rectangle6 == null) {
        break missingId;
      }

      id = R.id.registered;
      TextView registered = ViewBindings.findChildViewById(rootView, id);
      if (registered == null) {
        break missingId;
      }

      id = R.id.shared;
      TextView shared = ViewBindings.findChildViewById(rootView, id);
      if (shared == null) {
        break missingId;
      }

      id = R.id.statuses;
      ConstraintLayout statuses = ViewBindings.findChildViewById(rootView, id);
      if (statuses == null) {
        break missingId;
      }

      return new TrackInviteRowBinding((ConstraintLayout) rootView, circle1, circle2, circle3,
          circle4, earned, earnedLabel, email, fulfilled, listed, rectangle1, rectangle2, rectangle3,
          rectangle4, rectangle5, rectangle6, registered, shared, statuses);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example one ending in id/circle_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
