/*
 * Gives typed access to the reservation_list_item layout: two ImageViews, a LinearLayout and two
 * TextViews under a ConstraintLayout root. Every exposed view comes from an id lookup, and the
 * root is cast only when the holder is built. bind performs the five lookups in a fixed order and
 * throws naming the first id that resolves to nothing.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.chat.R;

public final class ReservationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listingImageVew;

  /**
   * A child found by id, not the root; the root stays reachable only through getRoot().
   */
  @NonNull
  public final LinearLayout reservationContainer;

  @NonNull
  public final TextView reservationDetails;

  @NonNull
  public final TextView reservationName;

  @NonNull
  public final ImageView statusIcon;

  private ReservationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listingImageVew, @NonNull LinearLayout reservationContainer,
      @NonNull TextView reservationDetails, @NonNull TextView reservationName,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.listingImageVew = listingImageVew;
    this.reservationContainer = reservationContainer;
    this.reservationDetails = reservationDetails;
    this.reservationName = reservationName;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate hands back the layout root rather than the parent, which is what
    // bind needs. attachToParent true then calls addView and so requires a parent.
    View root = inflater.inflate(R.layout.reservation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null. If reservationDetails is
    // missing, listingImageVew and reservationContainer were found, id is R.id.reservationDetails
    // and the message names it.
    missingId: {
      id = R.id.listingImageVew;
      ImageView listingImageVew = ViewBindings.findChildViewById(rootView, id);
      if (listingImageVew == null) {
        break missingId;
      }

      id = R.id.reservationContainer;
      LinearLayout reservationContainer = ViewBindings.findChildViewById(rootView, id);
      if (reservationContainer == null) {
        break missingId;
      }

      id = R.id.reservationDetails;
      TextView reservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetails == null) {
        break missingId;
      }

      id = R.id.reservationName;
      TextView reservationName = ViewBindings.findChildViewById(rootView, id);
      if (reservationName == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The only cast of the root, done after all lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ReservationListItemBinding((ConstraintLayout) rootView, listingImageVew,
          reservationContainer, reservationDetails, reservationName, statusIcon);
    }
    // id is always assigned before any break, so it names the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
