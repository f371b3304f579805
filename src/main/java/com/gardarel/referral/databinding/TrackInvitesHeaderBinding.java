/*
 * Gives typed access to the two TextViews of the track_invites_header layout. inflate builds the
 * view tree and passes its root to bind. bind looks up earnedAmountTv and then totalEarningLabel,
 * builds the binding only if both exist, and otherwise throws naming the first missing id.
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

public final class TrackInvitesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView earnedAmountTv;

  @NonNull
  public final TextView totalEarningLabel;

  private TrackInvitesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView earnedAmountTv, @NonNull TextView totalEarningLabel) {
    this.rootView = rootView;
    this.earnedAmountTv = earnedAmountTv;
    this.totalEarningLabel = totalEarningLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackInvitesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackInvitesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false; attaching to the parent is done only by the addView below.
    View root = inflater.inflate(R.layout.track_invites_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, so if both views are missing the exception names only
   * earnedAmountTv. The cast at construction means rootView must be a ConstraintLayout.
   */
  @NonNull
  public static TrackInvitesHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.earnedAmountTv;
      TextView earnedAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (earnedAmountTv == null) {
        break missingId;
      }

      id = R.id.totalEarningLabel;
      TextView totalEarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalEarningLabel == null) {
        break missingId;
      }

      return new TrackInvitesHeaderBinding((ConstraintLayout) rootView, earnedAmountTv,
          totalEarningLabel);
    }
    // The numeric id is turned back into its resource name, so the NullPointerException message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
