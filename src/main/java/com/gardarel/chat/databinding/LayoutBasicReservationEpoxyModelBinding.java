/*
 * Wraps one inflated basic reservation card and exposes seven of its child views as typed fields.
 * Both inflate overloads inflate the card layout and delegate to bind. bind finds each required
 * child by id and builds the binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing resource.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.chat.R;

@SuppressWarnings("unchecked")
public final class LayoutBasicReservationEpoxyModelBinding implements ViewBinding {
  /**
   * The card root handed out by getRoot; bind casts its input to MaterialCardView, so the layout's
   * top-level element must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView carrotIconIv;

  @NonNull
  public final TextView dimensionAndStorage;

  @NonNull
  public final ShapeableImageView imageCard;

  @NonNull
  public final TextView reservationStatus;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusReason;

  @NonNull
  public final ConstraintLayout statusStorageConstraintLayout;

  /**
   * Only bind calls this, after every lookup has returned a view, which keeps all fields non-null.
   */
  private LayoutBasicReservationEpoxyModelBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView carrotIconIv, @NonNull TextView dimensionAndStorage,
      @NonNull ShapeableImageView imageCard, @NonNull TextView reservationStatus,
      @NonNull ImageView statusIcon, @NonNull TextView statusReason,
      @NonNull ConstraintLayout statusStorageConstraintLayout) {
    this.rootView = rootView;
    this.carrotIconIv = carrotIconIv;
    this.dimensionAndStorage = dimensionAndStorage;
    this.imageCard = imageCard;
    this.reservationStatus = reservationStatus;
    this.statusIcon = statusIcon;
    this.statusReason = statusReason;
    this.statusStorageConstraintLayout = statusStorageConstraintLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasicReservationEpoxyModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card unattached and without parent-derived layout params; the caller adds getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicReservationEpoxyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the card itself and parent only supplies layout
    // params. parent must be non-null when attachToParent is true, since addView is then called on
    // it.
    View root = inflater.inflate(R.layout.layout_basic_reservation_epoxy_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasicReservationEpoxyModelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With carrotIconIv present but imageCard
      // and statusReason both missing, imageCard is named because it is checked first.
      id = R.id.carrotIconIv;
      ImageView carrotIconIv = ViewBindings.findChildViewById(rootView, id);
      if (carrotIconIv == null) {
        break missingId;
      }

      id = R.id.dimensionAndStorage;
      TextView dimensionAndStorage = ViewBindings.findChildViewById(rootView, id);
      if (dimensionAndStorage == null) {
        break missingId;
      }

      id = R.id.imageCard;
      ShapeableImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.reservationStatus;
      TextView reservationStatus = ViewBindings.findChildViewById(rootView, id);
      if (reservationStatus == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusReason;
      TextView statusReason = ViewBindings.findChildViewById(rootView, id);
      if (statusReason == null) {
        break missingId;
      }

      id = R.id.statusStorageConstraintLayout;
      ConstraintLayout statusStorageConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusStorageConstraintLayout == null) {
        break missingId;
      }

      return new LayoutBasicReservationEpoxyModelBinding((MaterialCardView) rootView, carrotIconIv,
          dimensionAndStorage, imageCard, reservationStatus, statusIcon, statusReason,
          statusStorageConstraintLayout);
    }
    // Turns the numeric id into its package:id/name form, for example ending in :id/statusReason,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
