/*
 * Holds typed references to a card-payment layout: a Stripe CardInputWidget for card entry, a
 * checkbox, a confirm-and-pay button, a divider and two text views. inflate ends in bind, which
 * resolves the six children in a fixed order. It returns an instance only if all six exist.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.checkout.R;
import com.stripe.android.view.CardInputWidget;

public final class LayoutCardItemEpoxyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under the cardInputWidget id is of another type, the typed assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton confirmAndPayBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hostApprovalTimeTv;

  @NonNull
  public final TextView paymentReminderTv;

  private LayoutCardItemEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardInputWidget cardInputWidget, @NonNull CheckBox checkbox,
      @NonNull MaterialButton confirmAndPayBtn, @NonNull View divider,
      @NonNull TextView hostApprovalTimeTv, @NonNull TextView paymentReminderTv) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.checkbox = checkbox;
    this.confirmAndPayBtn = confirmAndPayBtn;
    this.divider = divider;
    this.hostApprovalTimeTv = hostApprovalTimeTv;
    this.paymentReminderTv = paymentReminderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardItemEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardItemEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A true attachToParent instead adds the root through the addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_card_item_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardItemEpoxyModelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and that order decides which id is reported. If both
    // checkbox and divider are missing, the message names checkbox, the first one reached.
    missingId: {
      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirmAndPayBtn;
      MaterialButton confirmAndPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmAndPayBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hostApprovalTimeTv;
      TextView hostApprovalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hostApprovalTimeTv == null) {
        break missingId;
      }

      id = R.id.paymentReminderTv;
      TextView paymentReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentReminderTv == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new LayoutCardItemEpoxyModelBinding((ConstraintLayout) rootView, cardInputWidget,
          checkbox, confirmAndPayBtn, divider, hostApprovalTimeTv, paymentReminderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
