/*
 * Binds the layout_empty_state layout: an image, a title and a call-to-action button inside a
 * ConstraintLayout root that is also exposed as clZeroState. bind() checks callToAction, then
 * casts the root for clZeroState, then checks image and title, so a missing view is reported in
 * that order.
 */
package com.gardarel.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.utils.R;

public final class LayoutEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button callToAction;

  /**
   * Same object as rootView, named after the root's layout id.
   */
  @NonNull
  public final ConstraintLayout clZeroState;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView title;

  private LayoutEmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull Button callToAction,
      @NonNull ConstraintLayout clZeroState, @NonNull ImageView image,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.clZeroState = clZeroState;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches when asked and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.callToAction;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type surfaces only after callToAction has
      // been found; with no callToAction, the NullPointerException comes first.
      ConstraintLayout clZeroState = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as MaterialTextView; a plain TextView under R.id.title would fail the cast at this
      // assignment.
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutEmptyStateBinding((ConstraintLayout) rootView, callToAction, clZeroState,
          image, title);
    }
    // If both image and title are absent, only image is named, because the lookup order decides
    // which id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
