/*
 * Binds the connect-account button and the payout description text of its layout to typed fields.
 * Callers either use inflate, which inflates the layout and optionally adds it to a parent before
 * calling bind, or call bind on a view they already hold. Either way, bind verifies that both
 * children exist, button first, and casts the root to ConstraintLayout.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;

public final class LayoutInitiateConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConnectAccount;

  @NonNull
  public final TextView tvPayoutDesc;

  private LayoutInitiateConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConnectAccount, @NonNull TextView tvPayoutDesc) {
    this.rootView = rootView;
    this.btnConnectAccount = btnConnectAccount;
    this.tvPayoutDesc = tvPayoutDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInitiateConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInitiateConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_initiate_connection, parent, false);
    // Attaching after inflating, rather than through inflate, keeps root pointing at the inflated
    // view. A null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInitiateConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnConnectAccount;
      Button btnConnectAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectAccount == null) {
        break missingId;
      }

      id = R.id.tvPayoutDesc;
      TextView tvPayoutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutDesc == null) {
        break missingId;
      }

      return new LayoutInitiateConnectionBinding((ConstraintLayout) rootView, btnConnectAccount,
          tvPayoutDesc);
    }
    // If both children are missing, only btnConnectAccount is reported, because the first null
    // lookup breaks out before the second runs. getResourceName yields the name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
