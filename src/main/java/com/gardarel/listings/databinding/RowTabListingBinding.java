/*
 * Binds the ten child views of the row_tab_listing layout to typed final fields under a
 * ConstraintLayout root. The fields are a plain divider View, two ImageViews, two nested
 * ConstraintLayouts, one LinearLayout and four TextViews. Both inflate methods inflate that layout
 * and pass the root to bind. bind looks each child up by id and builds an instance only when all
 * ten are found, so callers can use every field without a null check. If any child is absent, bind
 * throws a NullPointerException that names the first missing id in lookup order.
 */
package com.gardarel.listings.databinding;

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

import com.gardarel.listings.R;

public final class RowTabListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ImageView listingCoverImage;

  @NonNull
  public final ConstraintLayout listingDetails;

  @NonNull
  public final TextView listingDimen;

  @NonNull
  public final TextView listingStatus;

  @NonNull
  public final TextView listingTitle;

  @NonNull
  public final ConstraintLayout rowFooter;

  @NonNull
  public final LinearLayout rowHolder;

  @NonNull
  public final TextView tvFooterText;

  /**
   * Private, so instances are created only inside bind once all ten views have been found.
   */
  private RowTabListingBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView footerIcon, @NonNull ImageView listingCoverImage,
      @NonNull ConstraintLayout listingDetails, @NonNull TextView listingDimen,
      @NonNull TextView listingStatus, @NonNull TextView listingTitle,
      @NonNull ConstraintLayout rowFooter, @NonNull LinearLayout rowHolder,
      @NonNull TextView tvFooterText) {
    this.rootView = rootView;
    this.divider = divider;
    this.footerIcon = footerIcon;
    this.listingCoverImage = listingCoverImage;
    this.listingDetails = listingDetails;
    this.listingDimen = listingDimen;
    this.listingStatus = listingStatus;
    this.listingTitle = listingTitle;
    this.rowFooter = rowFooter;
    this.rowHolder = rowHolder;
    this.tvFooterText = tvFooterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTabListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached. The
    // caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTabListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is done separately below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_tab_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTabListingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id left in `id` for the error message.
    int id;
    // Children are looked up in the fixed order below. If footerIcon and rowHolder are both
    // absent, the loop stops at footerIcon and the message names it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerIcon;
      // The declared ImageView type sets the generic result type of findChildViewById. A view of
      // an unrelated class under this id would fail at this assignment with a ClassCastException.
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = R.id.listingCoverImage;
      ImageView listingCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (listingCoverImage == null) {
        break missingId;
      }

      id = R.id.listingDetails;
      ConstraintLayout listingDetails = ViewBindings.findChildViewById(rootView, id);
      if (listingDetails == null) {
        break missingId;
      }

      id = R.id.listingDimen;
      TextView listingDimen = ViewBindings.findChildViewById(rootView, id);
      if (listingDimen == null) {
        break missingId;
      }

      id = R.id.listingStatus;
      TextView listingStatus = ViewBindings.findChildViewById(rootView, id);
      if (listingStatus == null) {
        break missingId;
      }

      id = R.id.listingTitle;
      TextView listingTitle = ViewBindings.findChildViewById(rootView, id);
      if (listingTitle == null) {
        break missingId;
      }

      id = R.id.rowFooter;
      ConstraintLayout rowFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowFooter == null) {
        break missingId;
      }

      id = R.id.rowHolder;
      // This must be a LinearLayout or a subclass of it, because the lookup result is assigned to
      // that type.
      LinearLayout rowHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowHolder == null) {
        break missingId;
      }

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other top element makes this cast throw before a
      // binding is returned.
      return new RowTabListingBinding((ConstraintLayout) rootView, divider, footerIcon,
          listingCoverImage, listingDetails, listingDimen, listingStatus, listingTitle, rowFooter,
          rowHolder, tvFooterText);
    }
    // This is reached only through a break, with id still set to the lookup that returned null.
    // getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
