/*
 * Wraps one inflated reservation card and exposes its child views as typed fields. Callers either
 * use one of the inflate overloads, which both end in bind, or pass an existing card view to bind
 * directly. bind looks up every child by resource id in a fixed order and calls the private
 * constructor only once all of them are found, so every field is non-null. The first missing id
 * aborts with a NullPointerException naming that resource.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.chat.R;

@SuppressWarnings("unchecked")
public final class LayoutActiveOrPendingReservationCardBinding implements ViewBinding {
  /**
   * The card itself, returned unchanged by getRoot; bind casts the view it receives to
   * MaterialCardView, so the layout's root must be of that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final Button approveBtn;

  /**
   * Works the same way as addressGroup, for the set of views this Group references.
   */
  @NonNull
  public final Group buttonDecisionGroup;

  @NonNull
  public final ImageView carrotIconIv;

  @NonNull
  public final Button declineBtn;

  @NonNull
  public final TextView dimensionAndStorage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView durationTv;

  /**
   * Guidelines draw nothing and only anchor constraints, yet bind still requires this one, so
   * removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineVertical55;

  @NonNull
  public final ShapeableImageView imageCard;

  @NonNull
  public final TextView paymentAndStorageTv;

  @NonNull
  public final TextView reservationStatus;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ConstraintLayout statusStorageConstraintLayout;

  /**
   * Private so that instances come only from bind, after each lookup has succeeded.
   */
  private LayoutActiveOrPendingReservationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Group addressGroup, @NonNull TextView addressLabel, @NonNull TextView addressTv,
      @NonNull Button approveBtn, @NonNull Group buttonDecisionGroup,
      @NonNull ImageView carrotIconIv, @NonNull Button declineBtn,
      @NonNull TextView dimensionAndStorage, @NonNull View divider, @NonNull TextView durationLabel,
      @NonNull TextView durationTv, @NonNull Guideline guidelineVertical55,
      @NonNull ShapeableImageView imageCard, @NonNull TextView paymentAndStorageTv,
      @NonNull TextView reservationStatus, @NonNull TextView startDateTv,
      @NonNull ImageView statusIcon,
      @NonNull ConstraintLayout statusStorageConstraintLayout) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.addressLabel = addressLabel;
    this.addressTv = addressTv;
    this.approveBtn = approveBtn;
    this.buttonDecisionGroup = buttonDecisionGroup;
    this.carrotIconIv = carrotIconIv;
    this.declineBtn = declineBtn;
    this.dimensionAndStorage = dimensionAndStorage;
    this.divider = divider;
    this.durationLabel = durationLabel;
    this.durationTv = durationTv;
    this.guidelineVertical55 = guidelineVertical55;
    this.imageCard = imageCard;
    this.paymentAndStorageTv = paymentAndStorageTv;
    this.reservationStatus = reservationStatus;
    this.startDateTv = startDateTv;
    this.statusIcon = statusIcon;
    this.statusStorageConstraintLayout = statusStorageConstraintLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActiveOrPendingReservationCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params declared on the card's root are not applied
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveOrPendingReservationCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the card
    // detached and makes inflate return the card rather than the parent. Attaching is then done by
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_active_or_pending_reservation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated card; findChildViewById searches only below rootView, so a
   * required id carried by the root itself does not count.
   */
  @NonNull
  public static LayoutActiveOrPendingReservationCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in the listed order, so when several views are missing the exception names the
      // earliest one in this sequence.
      id = R.id.addressGroup;
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.addressLabel;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.approveBtn;
      Button approveBtn = ViewBindings.findChildViewById(rootView, id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.buttonDecisionGroup;
      Group buttonDecisionGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecisionGroup == null) {
        break missingId;
      }

      id = R.id.carrotIconIv;
      ImageView carrotIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carrotIconIv == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.dimensionAndStorage;
      TextView dimensionAndStorage = ViewBindings.findChildViewById(rootView, id);
      if (dimensionAndStorage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.guidelineVertical55;
      Guideline guidelineVertical55 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical55 == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ShapeableImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.paymentAndStorageTv;
      TextView paymentAndStorageTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAndStorageTv == null) {
        break missingId;
      }

      id = R.id.reservationStatus;
      TextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      id = R.id.startDateTv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusStorageConstraintLayout;
      ConstraintLayout statusStorageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusStorageConstraintLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new LayoutActiveOrPendingReservationCardBinding((MaterialCardView) rootView,
          addressGroup, addressLabel, addressTv, approveBtn, buttonDecisionGroup, carrotIconIv,
          declineBtn, dimensionAndStorage, divider, durationLabel, durationTv, guidelineVertical55,
          imageCard, paymentAndStorageTv, reservationStatus, startDateTv, statusIcon,
          statusStorageConstraintLayout);
    }
    // getResourceName gives the package:type/entry form. For example, if every view before
    // declineBtn exists but declineBtn does not, id equals R.id.declineBtn and the message ends in
    // :id/declineBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
