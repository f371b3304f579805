/*
 * Binds the lq_complete_info_card layout. Under its root ConstraintLayout, also exposed as
 * container, it holds a CardView and a ShapeableImageView for the cover, text views for prices,
 * host name, location and title, an AvatarView and three Chip views. Both inflate overloads end in
 * bind, which casts the root first and then resolves twelve children by ID in a fixed order,
 * throwing on the first one that is absent. Once built, the binding's fields never change, so a
 * holder can keep it and repopulate the same views each time.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;
import com.gardarel.listings.R;
import com.gardarel.utils.ui.avatar.AvatarView;

public final class LqCompleteInfoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, produced by casting the root in bind rather than by an ID lookup. It
   * can never be reported missing; only a root of another type fails, with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView coverPhoto;

  /**
   * featuredPrice and monthlyPrice are separate TextViews, and featuredPricePerMonthSuffix is a
   * third one. Each price text and its suffix are therefore set independently.
   */
  @NonNull
  public final TextView featuredPrice;

  @NonNull
  public final TextView featuredPricePerMonthSuffix;

  /**
   * The three Chip fields (firstMonthDiscount, quickMoveIn, superhost) are all required. A layout
   * variant that leaves one out makes bind throw, so such a chip has to stay in the layout even
   * when it should not show.
   */
  @NonNull
  public final Chip firstMonthDiscount;

  @NonNull
  public final TextView hostName;

  /**
   * Typed as AvatarView, so the view with the hostProfileImage ID must be that class or a
   * subclass, or the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final AvatarView hostProfileImage;

  @NonNull
  public final ShapeableImageView imgCoverImage;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView monthlyPrice;

  @NonNull
  public final Chip quickMoveIn;

  @NonNull
  public final Chip superhost;

  @NonNull
  public final TextView title;

  private LqCompleteInfoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView coverPhoto,
      @NonNull TextView featuredPrice, @NonNull TextView featuredPricePerMonthSuffix,
      @NonNull Chip firstMonthDiscount, @NonNull TextView hostName,
      @NonNull AvatarView hostProfileImage, @NonNull ShapeableImageView imgCoverImage,
      @NonNull TextView location, @NonNull TextView monthlyPrice, @NonNull Chip quickMoveIn,
      @NonNull Chip superhost, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverPhoto = coverPhoto;
    this.featuredPrice = featuredPrice;
    this.featuredPricePerMonthSuffix = featuredPricePerMonthSuffix;
    this.firstMonthDiscount = firstMonthDiscount;
    this.hostName = hostName;
    this.hostProfileImage = hostProfileImage;
    this.imgCoverImage = imgCoverImage;
    this.location = location;
    this.monthlyPrice = monthlyPrice;
    this.quickMoveIn = quickMoveIn;
    this.superhost = superhost;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LqCompleteInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_width and layout_height declared on the root in XML are not
    // applied at inflation. The root gets its layout parameters only when some parent later adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LqCompleteInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lq_complete_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LqCompleteInfoCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException even
      // when every child is present. id is still unassigned at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Twelve lookups follow, each setting id before its search. If imgCoverImage and title are
      // both missing, the message names imgCoverImage because it is tried first.
      id = R.id.coverPhoto;
      CardView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.featuredPrice;
      TextView featuredPrice = ViewBindings.findChildViewById(rootView, id);
      if (featuredPrice == null) {
        break missingId;
      }

      id = R.id.featuredPricePerMonthSuffix;
      TextView featuredPricePerMonthSuffix = ViewBindings.findChildViewById(rootView, id);
      if (featuredPricePerMonthSuffix == null) {
        break missingId;
      }

      id = R.id.firstMonthDiscount;
      Chip firstMonthDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthDiscount == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostProfileImage;
      AvatarView hostProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (hostProfileImage == null) {
        break missingId;
      }

      id = R.id.imgCoverImage;
      ShapeableImageView imgCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (imgCoverImage == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.monthlyPrice;
      TextView monthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPrice == null) {
        break missingId;
      }

      id = R.id.quickMoveIn;
      Chip quickMoveIn = ViewBindings.findChildViewById(rootView, id);
      if (quickMoveIn == null) {
        break missingId;
      }

      id = R.id.superhost;
      Chip superhost = ViewBindings.findChildViewById(rootView, id);
      if (superhost == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and container are passed as the same object; the root is cast again to match the
      // constructor's parameter type.
      return new LqCompleteInfoCardBinding((ConstraintLayout) rootView, container, coverPhoto,
          featuredPrice, featuredPricePerMonthSuffix, firstMonthDiscount, hostName,
          hostProfileImage, imgCoverImage, location, monthlyPrice, quickMoveIn, superhost, title);
    }
    // id holds whatever the last lookup set. For example, if hostName was the first null result,
    // id is R.id.hostName and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
