/*
 * Wraps the about-row layout. inflate creates the view tree and passes its root to bind, which
 * looks up the message button, the response-time text and the summary text by id, in that order.
 * All three are required: the first missing one stops the search, and bind throws a
 * NullPointerException with that view's resource name, so no partly filled binding is returned.
 */
package com.gardarel.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.profile.R;

public final class PublicProfileAboutRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvSummary;

  private PublicProfileAboutRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMessage, @NonNull TextView tvResponseTime,
      @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.tvResponseTime = tvResponseTime;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicProfileAboutRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the parent only provides layout params. The root
   * is then added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static PublicProfileAboutRowBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.public_profile_about_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileAboutRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, it is R.id.tvResponseTime when the button exists but the response-time text
    // does not.
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.tvResponseTime;
      TextView tvResponseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new PublicProfileAboutRowBinding((ConstraintLayout) rootView, btnMessage,
          tvResponseTime, tvSummary);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
