/*
 * Binds the row_listing layout, whose views are inflated straight into a parent the caller
 * supplies rather than into a root of their own. inflate adds the layout's content to parent and
 * then treats parent itself as the root, so getRoot returns the container that was passed in, not
 * a view created here. bind looks up ten required children in a fixed order and stores them in
 * final fields; the first absent one aborts with a NullPointerException naming its id. Because the
 * root is typed as a plain View, bind accepts any container without a cast.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

import java.util.Objects;

public final class RowListingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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

  private RowListingBinding(@NonNull View rootView, @NonNull View divider,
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
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the one-argument overloads in sibling bindings, this one needs a non-null parent
   * because the layout is added to it directly; there is no way to keep the views detached.
   */
  @NonNull
  public static RowListingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, instead of failing later inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent when parent is non-null, so
    // its children can be found from parent in the next step.
    inflater.inflate(R.layout.row_listing, parent);
    return bind(parent);
  }

  @NonNull
  public static RowListingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. If several views are absent, only the
    // first is reported; for example, divider is reported before footerIcon.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerIcon;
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
      LinearLayout rowHolder = ViewBindings.findChildViewById(rootView, id);
      if (rowHolder == null) {
        break missingId;
      }

      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) {
        break missingId;
      }

      return new RowListingBinding(rootView, divider, footerIcon, listingCoverImage, listingDetails,
          listingDimen, listingStatus, listingTitle, rowFooter, rowHolder, tvFooterText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
