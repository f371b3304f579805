/*
 * Holds typed references to the views of the reservation payment review layout: fourteen child
 * views plus its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or hand an already inflated view straight to bind. bind
 * resolves every required child by id before the private constructor runs, so a built instance
 * never has a null field. A missing child stops the build with a NullPointerException that names
 * the first absent id, and getRoot returns the same root that bind received.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.checkout.R;

public final class ReservationPaymentReviewEpoxyModelBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; it is reachable from outside only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final TextView discountReminderTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final TextView firstMonthLabelTv;

  @NonNull
  public final TextView firstMonthTotalFee;

  /**
   * Also a plain View even though it is looked up like the text fields; callers needing a layout
   * type must cast it.
   */
  @NonNull
  public final View mainFeeLayout;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView serviceFeeContentTv;

  @NonNull
  public final TextView serviceFeeLabelTv;

  @NonNull
  public final TextView subTotalContentTv;

  @NonNull
  public final TextView subTotalLabelTv;

  @NonNull
  public final TextView totalFeeTv;

  @NonNull
  public final TextView totalLabelTv;

  /**
   * Private so that bind is the only way in, which guarantees every argument has already been
   * checked for null.
   */
  private ReservationPaymentReviewEpoxyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull TextView discountReminderTv,
      @NonNull View divider1, @NonNull TextView firstMonthLabelTv,
      @NonNull TextView firstMonthTotalFee, @NonNull View mainFeeLayout,
      @NonNull TextView paymentTitle, @NonNull TextView serviceFeeContentTv,
      @NonNull TextView serviceFeeLabelTv, @NonNull TextView subTotalContentTv,
      @NonNull TextView subTotalLabelTv, @NonNull TextView totalFeeTv,
      @NonNull TextView totalLabelTv) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.discountReminderTv = discountReminderTv;
    this.divider1 = divider1;
    this.firstMonthLabelTv = firstMonthLabelTv;
    this.firstMonthTotalFee = firstMonthTotalFee;
    this.mainFeeLayout = mainFeeLayout;
    this.paymentTitle = paymentTitle;
    this.serviceFeeContentTv = serviceFeeContentTv;
    this.serviceFeeLabelTv = serviceFeeLabelTv;
    this.subTotalContentTv = subTotalContentTv;
    this.subTotalLabelTv = subTotalLabelTv;
    this.totalFeeTv = totalFeeTv;
    this.totalLabelTv = totalLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationPaymentReviewEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationPaymentReviewEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the inflated root, and bind needs the layout's own root; parent is
    // still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.reservation_payment_review_epoxy_model, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationPaymentReviewEpoxyModelBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null breaks out with id still set to that view's
    // id. For example, if barrier2 and barrier3 are found but discountReminderTv is not, id holds
    // R.id.discountReminderTv and the later views are never searched.
    missingId: {
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.discountReminderTv;
      TextView discountReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (discountReminderTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.firstMonthLabelTv;
      TextView firstMonthLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthLabelTv == null) {
        break missingId;
      }

      id = R.id.firstMonthTotalFee;
      TextView firstMonthTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthTotalFee == null) {
        break missingId;
      }

      id = R.id.mainFeeLayout;
      View mainFeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFeeLayout == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.serviceFeeContentTv;
      TextView serviceFeeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeContentTv == null) {
        break missingId;
      }

      id = R.id.serviceFeeLabelTv;
      TextView serviceFeeLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeLabelTv == null) {
        break missingId;
      }

      id = R.id.subTotalContentTv;
      TextView subTotalContentTv = ViewBindings.findChildViewById(rootView, id);
      if (subTotalContentTv == null) {
        break missingId;
      }

      id = R.id.subTotalLabelTv;
      TextView subTotalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLabelTv == null) {
        break missingId;
      }

      id = R.id.totalFeeTv;
      TextView totalFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeTv == null) {
        break missingId;
      }

      id = R.id.totalLabelTv;
      TextView totalLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (totalLabelTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ReservationPaymentReviewEpoxyModelBinding((ConstraintLayout) rootView, barrier2,
          barrier3, discountReminderTv, divider1, firstMonthLabelTv, firstMonthTotalFee,
          mainFeeLayout, paymentTitle, serviceFeeContentTv, serviceFeeLabelTv, subTotalContentTv,
          subTotalLabelTv, totalFeeTv, totalLabelTv);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
