/*
 * Wraps the basic-info layout of a public profile and exposes its avatar, joined-date and name
 * views as final fields. inflate creates the tree and passes it to bind. bind finds each child by
 * id in that order and, at the first one that is absent, throws a NullPointerException with its
 * resource name.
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
import com.gardarel.utils.ui.avatar.AvatarView;

public final class PublicProfileBasicInfoModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView tvJoinedDate;

  @NonNull
  public final TextView tvName;

  private PublicProfileBasicInfoModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull TextView tvJoinedDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.tvJoinedDate = tvJoinedDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. Without a parent, LayoutInflater does not build layout
   * params for the root, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static PublicProfileBasicInfoModelBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static PublicProfileBasicInfoModelBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.public_profile_basic_info_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicProfileBasicInfoModelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id holding the
    // missing view. For example, if only the name view is absent, id is R.id.tvName.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tvJoinedDate;
      TextView tvJoinedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinedDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root is cast to ConstraintLayout, so
      // bind expects a view tree whose root has that type.
      return new PublicProfileBasicInfoModelBinding((ConstraintLayout) rootView, avatarView,
          tvJoinedDate, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
