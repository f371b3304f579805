/*
 * Binds the layout for an outgoing message, exposing its content text, a vertical guideline, a
 * retry icon and a failure text view. inflate delegates to bind, which looks up those four
 * children in that order below a ConstraintLayout root. bind builds the binding only when all four
 * are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

@SuppressWarnings("unchecked")
public final class LayoutSendingMessageModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Guideline guidelineVert;

  /**
   * Declared as AppCompatImageView, so the view with id retryIcon must be of that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView retryIcon;

  @NonNull
  public final MaterialTextView tvFailureAck;

  private LayoutSendingMessageModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull Guideline guidelineVert,
      @NonNull AppCompatImageView retryIcon, @NonNull MaterialTextView tvFailureAck) {
    this.rootView = rootView;
    this.content = content;
    this.guidelineVert = guidelineVert;
    this.retryIcon = retryIcon;
    this.tvFailureAck = tvFailureAck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendingMessageModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent-derived layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendingMessageModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the message view; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_sending_message_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendingMessageModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline_vert;
      Guideline guidelineVert = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVert == null) {
        break missingId;
      }

      id = R.id.retryIcon;
      // The generic lookup takes its type from this assignment, so a view with this id of another
      // class throws ClassCastException here rather than the missing-view error.
      AppCompatImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.tvFailureAck;
      MaterialTextView tvFailureAck = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureAck == null) {
        break missingId;
      }

      return new LayoutSendingMessageModelBinding((ConstraintLayout) rootView, content,
          guidelineVert, retryIcon, tvFailureAck);
    }
    // If content and guideline_vert exist but retryIcon does not, id is R.id.retryIcon and the
    // message ends in :id/retryIcon, even when tvFailureAck is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
