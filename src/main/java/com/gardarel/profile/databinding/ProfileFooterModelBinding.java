/*
 * Wraps an inflated footer layout whose root is a ConstraintLayout and exposes its five text views
 * as public fields. Both inflate overloads end in bind. bind resolves each child by id once and
 * stores the results, so callers read the views without further lookups. A binding is built only
 * when all five children are found. Otherwise bind throws a NullPointerException naming the first
 * absent id.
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

import com.gardarel.profile.R;

public final class ProfileFooterModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvFirebaseConnection;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  private ProfileFooterModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBranchName, @NonNull TextView tvEnvironment,
      @NonNull TextView tvFirebaseConnection, @NonNull TextView tvUserId,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvBranchName = tvBranchName;
    this.tvEnvironment = tvEnvironment;
    this.tvFirebaseConnection = tvFirebaseConnection;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFooterModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFooterModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind receives the ConstraintLayout, while a non-null parent still supplies layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_footer_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFooterModelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the return. For example, if only tvUserId is absent, the first three lookups succeed
    // and the message names tvUserId's resource.
    missingId: {
      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tvFirebaseConnection;
      TextView tvFirebaseConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvFirebaseConnection == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ProfileFooterModelBinding((ConstraintLayout) rootView, tvBranchName, tvEnvironment,
          tvFirebaseConnection, tvUserId, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
