/*
 * Holds typed references to the views of the hd_upcoming_payout_card layout. Unlike the other card
 * bindings shown here, its root is a LinearLayoutCompat. The MaterialCardView is the child
 * paymentWaitingInfoContainer, alongside the paymentWaitingInfo text. The layout also carries a
 * title and subtitle, see-all and connect-bank-account buttons, a divider, bottomAnchor, a
 * ConstraintLayout container and an EpoxyRecyclerView. inflate creates the layout and forwards it
 * to bind, which requires all ten children and stores them in public final fields.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;

public final class HdUpcomingPayoutCardBinding implements ViewBinding {
  /**
   * getRoot returns this as LinearLayoutCompat, so the root itself is not a card view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A plain View with no narrower type; bind still treats it as required.
   */
  @NonNull
  public final View bottomAnchor;

  @NonNull
  public final MaterialButton btnConnectBankAccount;

  @NonNull
  public final MaterialButton btnSeeAll;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final MaterialTextView paymentWaitingInfo;

  /**
   * Held separately from paymentWaitingInfo, so the card around the text and the text itself can
   * be changed or hidden independently.
   */
  @NonNull
  public final MaterialCardView paymentWaitingInfoContainer;

  @NonNull
  public final EpoxyRecyclerView rvEntryList;

  /**
   * Bound from the XML ID tv_subtitle; the field uses the camel-cased name.
   */
  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  private HdUpcomingPayoutCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View bottomAnchor, @NonNull MaterialButton btnConnectBankAccount,
      @NonNull MaterialButton btnSeeAll, @NonNull ConstraintLayout container,
      @NonNull View dividerTop, @NonNull MaterialTextView paymentWaitingInfo,
      @NonNull MaterialCardView paymentWaitingInfoContainer,
      @NonNull EpoxyRecyclerView rvEntryList, @NonNull MaterialTextView tvSubtitle,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.bottomAnchor = bottomAnchor;
    this.btnConnectBankAccount = btnConnectBankAccount;
    this.btnSeeAll = btnSeeAll;
    this.container = container;
    this.dividerTop = dividerTop;
    this.paymentWaitingInfo = paymentWaitingInfo;
    this.paymentWaitingInfoContainer = paymentWaitingInfoContainer;
    this.rvEntryList = rvEntryList;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HdUpcomingPayoutCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams derived from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdUpcomingPayoutCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayoutCompat root that bind
    // casts. Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hd_upcoming_payout_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdUpcomingPayoutCardBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which ID was not found.
    int id;
    missingId: {
      id = R.id.bottomAnchor;
      // Lookups run in the order the fields are declared, and the first null stops the rest.
      View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnchor == null) {
        break missingId;
      }

      id = R.id.btnConnectBankAccount;
      MaterialButton btnConnectBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectBankAccount == null) {
        break missingId;
      }

      id = R.id.btnSeeAll;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.paymentWaitingInfo;
      MaterialTextView paymentWaitingInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentWaitingInfo == null) {
        break missingId;
      }

      id = R.id.paymentWaitingInfoContainer;
      // Searched by its own ID from rootView, like every other child, so bind succeeds wherever in
      // the hierarchy this card and paymentWaitingInfo sit.
      MaterialCardView paymentWaitingInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentWaitingInfoContainer == null) {
        break missingId;
      }

      id = R.id.rvEntryList;
      EpoxyRecyclerView rvEntryList = ViewBindings.findChildViewById(rootView, id);
      if (rvEntryList == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast is applied only after all ten lookups, so a missing child is
      // reported before a wrong root type surfaces as ClassCastException.
      return new HdUpcomingPayoutCardBinding((LinearLayoutCompat) rootView, bottomAnchor,
          btnConnectBankAccount, btnSeeAll, container, dividerTop, paymentWaitingInfo,
          paymentWaitingInfoContainer, rvEntryList, tvSubtitle, tvTitle);
    }
    // Example: if btnConnectBankAccount is missing, bottomAnchor is found first, then id holds
    // R.id.btnConnectBankAccount at the break. The message names that resource, and btnSeeAll and
    // the rest are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
