/*
 * Wraps the referral details layout, a ConstraintLayout holding two MaterialTextView children, in
 * a view binding. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up each required child by id and returns a holder exposing them as final fields. If a child is
 * missing, bind throws rather than returning a partly filled holder.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class ReferralDetailsEpoxyHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvReferralBonus;

  @NonNull
  public final MaterialTextView tvYearlyEarningReminder;

  private ReferralDetailsEpoxyHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvReferralBonus, @NonNull MaterialTextView tvYearlyEarningReminder) {
    this.rootView = rootView;
    this.tvReferralBonus = tvReferralBonus;
    this.tvYearlyEarningReminder = tvYearlyEarningReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralDetailsEpoxyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralDetailsEpoxyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes the returned view
    // the layout root rather than the parent, while the parent still supplies layout parameters.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.referral_details_epoxy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralDetailsEpoxyHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first child that cannot be found, and id is left set to that
    // child's id. For example, if tvReferralBonus is found but tvYearlyEarningReminder is not, the
    // exception names the tvYearlyEarningReminder entry.
    missingId: {
      id = R.id.tvReferralBonus;
      MaterialTextView tvReferralBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralBonus == null) {
        break missingId;
      }

      id = R.id.tvYearlyEarningReminder;
      MaterialTextView tvYearlyEarningReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyEarningReminder == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReferralDetailsEpoxyHolderBinding((ConstraintLayout) rootView, tvReferralBonus,
          tvYearlyEarningReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
