/*
 * Binds a row of two text views, check_back and no_invites_yet, under a ConstraintLayout root, so
 * callers can reach them without looking them up. Inflating and binding both end in bind, which
 * needs both views present and otherwise throws a NullPointerException naming the missing one.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.referral.R;

public final class LayoutTrackInvitesEmptyStateRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBack;

  @NonNull
  public final TextView noInvitesYet;

  private LayoutTrackInvitesEmptyStateRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBack, @NonNull TextView noInvitesYet) {
    this.rootView = rootView;
    this.checkBack = checkBack;
    this.noInvitesYet = noInvitesYet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackInvitesEmptyStateRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated against parent with attachToRoot false, so it gets layout parameters that
   * fit that parent but stays detached until it is added by hand here.
   */
  @NonNull
  public static LayoutTrackInvitesEmptyStateRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_track_invites_empty_state_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If check_back is missing, no_invites_yet is never searched for, and the exception names
   * check_back, the first id in the order below.
   */
  @NonNull
  public static LayoutTrackInvitesEmptyStateRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_back;
      TextView checkBack = ViewBindings.findChildViewById(rootView, id);
      if (checkBack == null) {
        break missingId;
      }

      id = R.id.no_invites_yet;
      TextView noInvitesYet = ViewBindings.findChildViewById(rootView, id);
      if (noInvitesYet == null) {
        break missingId;
      }

      // The root's type is checked only here: a root of any other type throws ClassCastException
      // even after both children were found.
      return new LayoutTrackInvitesEmptyStateRowBinding((ConstraintLayout) rootView, checkBack,
          noInvitesYet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
