/*
 * Binds the lq_complete_access_summary layout: under a root ConstraintLayout it exposes two
 * divider views and three pairs of label and value text views (Appt, Frequency, Hours). inflate
 * builds the tree and delegates to bind. bind checks all eight children in field order (dividers,
 * then values, then labels) and throws at the first missing one. The binding only holds
 * references; it sets no text or visibility itself.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class LqCompleteAccessSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup; no narrower
   * type is checked.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Each value view pairs with the tvLabel field of the same suffix. The pairing exists by name
   * only, since nothing in this class links the two.
   */
  @NonNull
  public final TextView tvAppt;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvLabelAppt;

  @NonNull
  public final TextView tvLabelFrequency;

  @NonNull
  public final TextView tvLabelHours;

  private LqCompleteAccessSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView tvAppt,
      @NonNull TextView tvFrequency, @NonNull TextView tvHours, @NonNull TextView tvLabelAppt,
      @NonNull TextView tvLabelFrequency, @NonNull TextView tvLabelHours) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.tvAppt = tvAppt;
    this.tvFrequency = tvFrequency;
    this.tvHours = tvHours;
    this.tvLabelAppt = tvLabelAppt;
    this.tvLabelFrequency = tvLabelFrequency;
    this.tvLabelHours = tvLabelHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCompleteAccessSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCompleteAccessSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.lq_complete_access_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCompleteAccessSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // earliest in this sequence. With divider2 and tvHours both absent, it reports divider2.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tvAppt;
      TextView tvAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvAppt == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvLabelAppt;
      TextView tvLabelAppt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAppt == null) {
        break missingId;
      }

      id = R.id.tvLabelFrequency;
      TextView tvLabelFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFrequency == null) {
        break missingId;
      }

      id = R.id.tvLabelHours;
      TextView tvLabelHours = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelHours == null) {
        break missingId;
      }

      // All eight children are non-null here, which upholds the @NonNull contract of the public
      // fields.
      return new LqCompleteAccessSummaryBinding((ConstraintLayout) rootView, divider1, divider2,
          tvAppt, tvFrequency, tvHours, tvLabelAppt, tvLabelFrequency, tvLabelHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
