/*
 * Binds my_user_photo_message_item, giving typed access to a background view, a start guideline, a
 * thumbnail image and a progress ring on a ConstraintLayout root. inflate creates the tree and
 * calls bind, which checks the four children in field order and throws NullPointerException naming
 * the first id it cannot find, or otherwise returns the holder with all fields set.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.gardarel.chat.R;

public final class MyUserPhotoMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  /**
   * Points at the same object as rootView; bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A Guideline must sit among the root's descendants with this id, since bind requires it like
   * any visible child.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ShapeableImageView imgThumb;

  @NonNull
  public final CircularProgressIndicator progressRing;

  private MyUserPhotoMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineStart, @NonNull ShapeableImageView imgThumb,
      @NonNull CircularProgressIndicator progressRing) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.guidelineStart = guidelineStart;
    this.imgThumb = imgThumb;
    this.progressRing = progressRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyUserPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyUserPhotoMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is what bind receives; when attachToParent is true the
    // view is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.my_user_photo_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyUserPhotoMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // Follows the background lookup, so a missing background is reported first; another root
      // type throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.progressRing;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      return new MyUserPhotoMessageItemBinding((ConstraintLayout) rootView, backgroundView,
          container, guidelineStart, imgThumb, progressRing);
    }
    // Example: if imgThumb and progressRing are both absent, the break happens at imgThumb, so
    // only that name appears in the message and progressRing is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
