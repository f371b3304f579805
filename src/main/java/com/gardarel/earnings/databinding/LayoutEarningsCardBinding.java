/*
 * Binds the three required children of the earnings card layout to public final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads end in bind, and bind can also be
 * given a view inflated elsewhere. bind checks every id in a fixed order and throws on the first
 * one it cannot find, so a binding it returns never holds a null field. The root itself must be a
 * ConstraintLayout, or the cast in bind throws.
 */
package com.gardarel.earnings.databinding;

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
import com.gardarel.earnings.R;

public final class LayoutEarningsCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnHowPayoutWorks;

  @NonNull
  public final MaterialButton btnSeeBreakdown;

  @NonNull
  public final TextView tvAmount;

  private LayoutEarningsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnHowPayoutWorks, @NonNull MaterialButton btnSeeBreakdown,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.btnHowPayoutWorks = btnHowPayoutWorks;
    this.btnSeeBreakdown = btnSeeBreakdown;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEarningsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEarningsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the parent only lends its layout params and the
    // attach happens in addView below. Calling with attachToParent true but a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_earnings_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEarningsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnHowPayoutWorks;
      MaterialButton btnHowPayoutWorks = ViewBindings.findChildViewById(rootView, id);
      if (btnHowPayoutWorks == null) {
        break missingId;
      }

      id = R.id.btnSeeBreakdown;
      MaterialButton btnSeeBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeBreakdown == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new LayoutEarningsCardBinding((ConstraintLayout) rootView, btnHowPayoutWorks,
          btnSeeBreakdown, tvAmount);
    }
    // Reached only through a break, with id still set to the lookup that came back null. If
    // btnSeeBreakdown and tvAmount are both absent, the message names btnSeeBreakdown, since
    // tvAmount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
