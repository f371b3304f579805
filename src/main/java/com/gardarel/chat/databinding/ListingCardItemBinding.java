/*
 * Binds the listing_card_item layout, a card with thumbnail, address, price and storage type
 * texts, a visibility reminder with eye icon, a divider and a chevron. inflate creates the tree
 * and passes it to bind, which resolves the children in a fixed order and throws on the first
 * absent id. The two my-listing holders call this bind on their included card view, so every id
 * required here must also exist in each copy of the card that they include.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class ListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTv;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Declared as plain View, so a view of any type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView eyeOpenIcon;

  @NonNull
  public final ShapeableImageView imgThumb;

  @NonNull
  public final MaterialTextView monthlyPriceMtv;

  @NonNull
  public final MaterialTextView storageTypeMtv;

  /**
   * Required like every other child: a card layout without this text fails bind even if callers
   * never show the reminder.
   */
  @NonNull
  public final MaterialTextView visibilityReminderTv;

  private ListingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull ConstraintLayout cardContainer,
      @NonNull ImageView chevronIcon, @NonNull View divider, @NonNull ImageView eyeOpenIcon,
      @NonNull ShapeableImageView imgThumb, @NonNull MaterialTextView monthlyPriceMtv,
      @NonNull MaterialTextView storageTypeMtv, @NonNull MaterialTextView visibilityReminderTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.cardContainer = cardContainer;
    this.chevronIcon = chevronIcon;
    this.divider = divider;
    this.eyeOpenIcon = eyeOpenIcon;
    this.imgThumb = imgThumb;
    this.monthlyPriceMtv = monthlyPriceMtv;
    this.storageTypeMtv = storageTypeMtv;
    this.visibilityReminderTv = visibilityReminderTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens below so the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressTv;
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The root doubles as cardContainer; a root of another type throws ClassCastException here,
      // after the address lookup has passed.
      ConstraintLayout cardContainer = (ConstraintLayout) rootView;

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not be found and would count as missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eyeOpenIcon;
      ImageView eyeOpenIcon = ViewBindings.findChildViewById(rootView, id);
      if (eyeOpenIcon == null) {
        break missingId;
      }

      id = R.id.imgThumb;
      ShapeableImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.monthlyPriceMtv;
      MaterialTextView monthlyPriceMtv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceMtv == null) {
        break missingId;
      }

      id = R.id.storageTypeMtv;
      MaterialTextView storageTypeMtv = ViewBindings.findChildViewById(rootView, id);
      if (storageTypeMtv == null) {
        break missingId;
      }

      id = R.id.visibilityReminderTv;
      MaterialTextView visibilityReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (visibilityReminderTv == null) {
        break missingId;
      }

      return new ListingCardItemBinding((ConstraintLayout) rootView, addressTv, cardContainer,
          chevronIcon, divider, eyeOpenIcon, imgThumb, monthlyPriceMtv, storageTypeMtv,
          visibilityReminderTv);
    }
    // Example: if only visibilityReminderTv is absent, the seven earlier lookups pass and the
    // exception names visibilityReminderTv; if both the chevron and the divider are absent, only
    // the chevron is named because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
