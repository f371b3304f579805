/*
 * Gives typed access to the views of layout_header: a confetti image, a vertical guideline and a
 * title text. Inflating creates the tree and hands it to bind. bind looks up the three ids in
 * order and throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout for the final cast to succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.rentals.R;

public final class LayoutHeaderBinding implements ViewBinding {
  /**
   * Private top view; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView confetti;

  @NonNull
  public final Guideline guidelineVert20;

  @NonNull
  public final TextView title;

  private LayoutHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView confetti,
      @NonNull Guideline guidelineVert20, @NonNull TextView title) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.guidelineVert20 = guidelineVert20;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below is the only place the root is added to parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // With id recorded before each lookup, a break carries the failing id to the error message
    // after the block.
    missingId: {
      id = R.id.confetti;
      ImageView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.guideline_vert_20;
      // A Guideline takes part in constraints but draws nothing, yet it is still required like the
      // visible views.
      Guideline guidelineVert20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert20 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new LayoutHeaderBinding((ConstraintLayout) rootView, confetti, guidelineVert20, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
