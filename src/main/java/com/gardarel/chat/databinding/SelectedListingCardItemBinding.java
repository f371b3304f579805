/*
 * Gives typed access to the selected_listing_card_item layout: three MaterialTextViews, a plain
 * ImageView, an AppCompatImageView and a ShapeableImageView. The ConstraintLayout root is exposed
 * both privately and as container. The static inflate methods create the tree and pass it to bind,
 * which resolves six children by id in a fixed order. The first id that resolves to null stops
 * binding and is reported by resource name in a NullPointerException. Otherwise all references are
 * set once in the private constructor.
 */
package com.gardarel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.chat.R;

public final class SelectedListingCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressTv;

  /**
   * Holds the same object as rootView and getRoot(); bind sets it by cast, not lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final ShapeableImageView imgThumb;

  @NonNull
  public final MaterialTextView monthlyPriceMtv;

  @NonNull
  public final MaterialTextView storageTypeMtv;

  private SelectedListingCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressTv, @NonNull ConstraintLayout container,
      @NonNull ImageView imgBackground, @NonNull AppCompatImageView imgDelete,
      @NonNull ShapeableImageView imgThumb, @NonNull MaterialTextView monthlyPriceMtv,
      @NonNull MaterialTextView storageTypeMtv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.container = container;
    this.imgBackground = imgBackground;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.monthlyPriceMtv = monthlyPriceMtv;
    this.storageTypeMtv = storageTypeMtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedListingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedListingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root. The parent, when given, only shapes layout
    // params until addView attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selected_listing_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedListingCardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Order matters only for which id is reported. With both imgDelete and monthlyPriceMtv absent,
    // the break comes at imgDelete and only that name appears.
    missingId: {
      id = R.id.addressTv;
      MaterialTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after addressTv was
      // found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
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

      // Reached only when all six lookups returned non-null views.
      return new SelectedListingCardItemBinding((ConstraintLayout) rootView, addressTv, container,
          imgBackground, imgDelete, imgThumb, monthlyPriceMtv, storageTypeMtv);
    }
    // Builds the message from id as left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
