/*
 * Binds the search result layout, giving typed access to its cover image card and carousel, three
 * price texts, a strike-through view, host name and avatar, location, rating, two badge texts, a
 * divider and a title. Callers inflate through one of the inflate overloads, which both end in
 * bind, or call bind directly on an existing root. bind resolves fourteen children by ID in a
 * fixed sequence and reuses the root itself as the container field. If any child is absent it
 * throws a NullPointerException naming the first ID it could not find, so a returned binding
 * always holds every reference non-null.
 */
package com.gardarel.search.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.search.R;
import com.gardarel.utils.ui.avatar.AvatarView;
import com.synnapps.carouselview.CarouselView;

public final class LayoutSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both, so container
   * and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView coverImageCard;

  /**
   * Typed as CarouselView; findChildViewById returns whatever view carries this ID, so a view of
   * another type here makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CarouselView coverPhoto;

  @NonNull
  public final TextView featuredPrice;

  @NonNull
  public final TextView firstMonthDiscount;

  @NonNull
  public final TextView fullPrice;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final AvatarView hostProfileImage;

  @NonNull
  public final TextView location;

  /**
   * Kept as a plain View, so only View methods are available without a cast; superHostDivider is
   * typed the same way.
   */
  @NonNull
  public final View priceStrikeThrough;

  @NonNull
  public final TextView quickMoveIn;

  /**
   * Declared as MaterialTextView rather than TextView, so the view with this ID must be a
   * MaterialTextView or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final TextView superHost;

  @NonNull
  public final View superHostDivider;

  @NonNull
  public final TextView title;

  private LayoutSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CardView coverImageCard,
      @NonNull CarouselView coverPhoto, @NonNull TextView featuredPrice,
      @NonNull TextView firstMonthDiscount, @NonNull TextView fullPrice, @NonNull TextView hostName,
      @NonNull AvatarView hostProfileImage, @NonNull TextView location,
      @NonNull View priceStrikeThrough, @NonNull TextView quickMoveIn,
      @NonNull MaterialTextView rating, @NonNull TextView superHost,
      @NonNull View superHostDivider, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.coverImageCard = coverImageCard;
    this.coverPhoto = coverPhoto;
    this.featuredPrice = featuredPrice;
    this.firstMonthDiscount = firstMonthDiscount;
    this.fullPrice = fullPrice;
    this.hostName = hostName;
    this.hostProfileImage = hostProfileImage;
    this.location = location;
    this.priceStrikeThrough = priceStrikeThrough;
    this.quickMoveIn = quickMoveIn;
    this.rating = rating;
    this.superHost = superHost;
    this.superHostDivider = superHostDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent is used only for layout params; attaching is done
    // explicitly below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below writes id before searching, so a break leaves id set to the failing ID; if
    // coverImageCard is missing, no later ID is searched and the message names coverImageCard even
    // when other views are also absent.
    missingId: {
      // The root view itself serves as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.coverImageCard;
      CardView coverImageCard = ViewBindings.findChildViewById(rootView, id);
      if (coverImageCard == null) {
        break missingId;
      }

      id = R.id.coverPhoto;
      CarouselView coverPhoto = ViewBindings.findChildViewById(rootView, id);
      if (coverPhoto == null) {
        break missingId;
      }

      id = R.id.featuredPrice;
      TextView featuredPrice = ViewBindings.findChildViewById(rootView, id);
      if (featuredPrice == null) {
        break missingId;
      }

      id = R.id.firstMonthDiscount;
      TextView firstMonthDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstMonthDiscount == null) {
        break missingId;
      }

      id = R.id.fullPrice;
      TextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.hostName;
      TextView hostName = ViewBindings.findChildViewById(rootView, id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.hostProfileImage;
      // AvatarView comes from a separate utils package; the lookup only requires that the view
      // with this ID is assignable to that type.
      AvatarView hostProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (hostProfileImage == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.priceStrikeThrough;
      View priceStrikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (priceStrikeThrough == null) {
        break missingId;
      }

      id = R.id.quickMoveIn;
      TextView quickMoveIn = ViewBindings.findChildViewById(rootView, id);
      if (quickMoveIn == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.superHost;
      TextView superHost = ViewBindings.findChildViewById(rootView, id);
      if (superHost == null) {
        break missingId;
      }

      id = R.id.superHostDivider;
      View superHostDivider = ViewBindings.findChildViewById(rootView, id);
      if (superHostDivider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast here a second time and also passed as container, so both fields refer to
      // the same ConstraintLayout.
      return new LayoutSearchResultBinding((ConstraintLayout) rootView, container, coverImageCard,
          coverPhoto, featuredPrice, firstMonthDiscount, fullPrice, hostName, hostProfileImage,
          location, priceStrikeThrough, quickMoveIn, rating, superHost, superHostDivider, title);
    }
    // Reached only through a break; the numeric ID left in id becomes its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
