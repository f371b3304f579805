/*
 * Wraps a single review item layout: reviewer avatar, rating bar, name-and-comment text and review
 * date. inflate creates the tree and passes its root to bind, which finds the four children by id
 * in that order and stores them with the root as final fields. When any of them is missing, bind
 * stops there and throws a NullPointerException that carries its resource name.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.profile.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class PublicProfileReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvNameAndComment;

  @NonNull
  public final TextView tvReviewDate;

  private PublicProfileReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView tvNameAndComment, @NonNull TextView tvReviewDate) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ratingBar = ratingBar;
    this.tvNameAndComment = tvNameAndComment;
    this.tvReviewDate = tvReviewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileReviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * The view is inflated unattached so the parent only lends layout params, then added by hand
   * when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static PublicProfileReviewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.public_profile_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the view that failed. If
    // ratingBar is absent, the message names ratingBar and the two text views are never searched.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvNameAndComment;
      TextView tvNameAndComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndComment == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      TextView tvReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewDate == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new PublicProfileReviewBinding((ConstraintLayout) rootView, avatarView, ratingBar,
          tvNameAndComment, tvReviewDate);
    }
    // Converts the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
