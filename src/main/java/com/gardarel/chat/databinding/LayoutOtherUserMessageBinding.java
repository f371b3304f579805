/*
 * Binds the layout for a message from another user, exposing its content text and a vertical
 * guideline. inflate delegates to bind, which requires both children below a ConstraintLayout
 * root. bind throws a NullPointerException naming the first missing id.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.chat.R;

@SuppressWarnings("unchecked")
public final class LayoutOtherUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guidelineVert;

  /**
   * Only bind calls this, once content and guidelineVert have both been found, so neither field is
   * null.
   */
  private LayoutOtherUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull Guideline guidelineVert) {
    this.rootView = rootView;
    this.content = content;
    this.guidelineVert = guidelineVert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout params from a parent; the caller attaches
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the message view itself; addView on the next line needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherUserMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Although a Guideline draws nothing, it is required; a layout without guideline_vert fails
      // here with a message ending in :id/guideline_vert.
      id = R.id.guideline_vert;
      Guideline guidelineVert = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert == null) {
        break missingId;
      }

      return new LayoutOtherUserMessageBinding((ConstraintLayout) rootView, content,
          guidelineVert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
