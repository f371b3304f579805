/*
 * Binds the layout_host_avatar_with_review_ratings layout, which pairs an AvatarView with name,
 * rating and review-count text and a star image under a ConstraintLayout root. inflate() creates
 * the tree and passes its root to bind(), which resolves the five child views in declaration
 * order. Either all five fields are set or a NullPointerException names the first id not found, so
 * callers can fill the views without null checks.
 */
package com.gardarel.utils.databinding;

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

import com.gardarel.utils.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LayoutHostAvatarWithReviewRatingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AvatarView comes from this module's ui.avatar package; the lookup's generic return is cast to
   * it on assignment.
   */
  @NonNull
  public final AvatarView hostAvatar;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final TextView reviewCountTv;

  @NonNull
  public final ImageView starIv;

  private LayoutHostAvatarWithReviewRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView hostAvatar, @NonNull TextView nameTv, @NonNull TextView ratingTv,
      @NonNull TextView reviewCountTv, @NonNull ImageView starIv) {
    this.rootView = rootView;
    this.hostAvatar = hostAvatar;
    this.nameTv = nameTv;
    this.ratingTv = ratingTv;
    this.reviewCountTv = reviewCountTv;
    this.starIv = starIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHostAvatarWithReviewRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHostAvatarWithReviewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps that parent's layout params on the
    // root; attachToParent true then relies on parent being non-null.
    View root = inflater.inflate(R.layout.layout_host_avatar_with_review_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHostAvatarWithReviewRatingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups fixes which id is reported; for example, missing both ratingTv and
    // starIv reports ratingTv.
    missingId: {
      id = R.id.hostAvatar;
      AvatarView hostAvatar = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.ratingTv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.reviewCountTv;
      TextView reviewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountTv == null) {
        break missingId;
      }

      id = R.id.starIv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      return new LayoutHostAvatarWithReviewRatingsBinding((ConstraintLayout) rootView, hostAvatar,
          nameTv, ratingTv, reviewCountTv, starIv);
    }
    // Reached only by break; getResourceName turns the stored int id into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
