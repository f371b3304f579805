/*
 * Binds a row holding a CardView and a RecyclerView under a ConstraintLayout root. The inflate
 * overloads read the row layout and pass it to bind, which either returns a binding with both
 * views set or throws a NullPointerException naming the missing one.
 */
package com.gardarel.referral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.referral.R;

public final class LayoutTrackInvitesRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView trackInvitesCardview;

  /**
   * Found through the root's children and their subtrees, so this list need not be a direct child
   * of the root to be bound.
   */
  @NonNull
  public final RecyclerView trackInvitesRecyclerview;

  private LayoutTrackInvitesRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView trackInvitesCardview,
      @NonNull RecyclerView trackInvitesRecyclerview) {
    this.rootView = rootView;
    this.trackInvitesCardview = trackInvitesCardview;
    this.trackInvitesRecyclerview = trackInvitesRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackInvitesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build layout parameters for it, while attachToRoot false
   * keeps the returned view as the row. addView then attaches it only on request.
   */
  @NonNull
  public static LayoutTrackInvitesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_track_invites_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackInvitesRowBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The card is checked first, so if both views are absent the message names
    // track_invites_cardview.
    missingId: {
      id = R.id.track_invites_cardview;
      CardView trackInvitesCardview = ViewBindings.findChildViewById(rootView, id);
      if (trackInvitesCardview == null) {
        break missingId;
      }

      id = R.id.track_invites_recyclerview;
      RecyclerView trackInvitesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (trackInvitesRecyclerview == null) {
        break missingId;
      }

      // Both children were found at this point. The root itself is not checked by id, only cast.
      return new LayoutTrackInvitesRowBinding((ConstraintLayout) rootView, trackInvitesCardview,
          trackInvitesRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
