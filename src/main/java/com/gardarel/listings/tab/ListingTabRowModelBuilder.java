package com.gardarel.listings.tab;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.gardarel.repositories.network.reservation.ReservationListing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link com.gardarel.listings.tab.ListingTabRowModel_} instances.
 */
@EpoxyBuildScope
public interface ListingTabRowModelBuilder {
  /**
   * @param listing ReservationListing to be set in the UI.
   */
  ListingTabRowModelBuilder listing(ReservationListing listing);

  /**
   * @param title String resource to be set in the UI.
   */
  ListingTabRowModelBuilder title(int title);

  /**
   * @param title String to be set in the UI.
   */
  ListingTabRowModelBuilder title(CharSequence title);

  /**
   * @param title String resource to be set in the UI.
   */
  ListingTabRowModelBuilder title(int title, Object... formatArgs);

  /**
   * Sets the title from a plural resource with an associated quantity value.
   */
  ListingTabRowModelBuilder titleQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * @param imageUrl String to be set in the UI.
   */
  ListingTabRowModelBuilder imageUrl(CharSequence imageUrl);

  /**
   * @param imageUrl String resource to be set in the UI.
   */
  ListingTabRowModelBuilder imageUrl(int imageUrl);

  /**
   * @param imageUrl String resource to be set in the UI.
   */
  ListingTabRowModelBuilder imageUrl(int imageUrl, Object... formatArgs);

  /**
   * Sets the image url from a plural resource with an associated quantity value.
   */
  ListingTabRowModelBuilder imageUrlQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * @param status String to set in the UI.
   */
  ListingTabRowModelBuilder status(CharSequence status);

  /**
   * @param status String resource to be set in the UI.
   */
  ListingTabRowModelBuilder status(int status);

  /**
   * @param status String resource to be set in the UI.
   */
  ListingTabRowModelBuilder status(int status, Object... formatArgs);

  /**
   * Sets the status from a plural resource with an associated quantity value.
   */
  ListingTabRowModelBuilder statusQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * @param dimen String to set in the UI.
   */
  ListingTabRowModelBuilder dimen(CharSequence dimen);

  /**
   * @param dimen String resource to be set in the UI.
   */
  ListingTabRowModelBuilder dimen(int dimen);

  /**
   * @param dimen String resource to be set in the UI.
   */
  ListingTabRowModelBuilder dimen(int dimen, Object... formatArgs);

  /**
   * Sets the dimen from a plural resource with an associated quantity value.
   */
  ListingTabRowModelBuilder dimenQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * @param footerText String to set in the footer of the UI.
   */
  ListingTabRowModelBuilder footerText(CharSequence footerText);

  /**
   * @param footerText String resource to set in the footer of the UI.
   */
  ListingTabRowModelBuilder footerText(int footerText);

  /**
   * @param footerText String resource to set in the footer of the UI.
   */
  ListingTabRowModelBuilder footerText(int footerText, Object... formatArgs);

  /**
   * Sets the footer text from a plural resource with an associated quantity value.
   */
  ListingTabRowModelBuilder footerTextQuantityRes(int pluralRes, int quantity,
      Object... formatArgs);

  /**
   * @param iconRes Icon resource to set in the footer of the UI.
   */
  ListingTabRowModelBuilder footerIconRes(Integer iconRes);

  /**
   * @param colorRes Color resource to set in the footer.
   */
  ListingTabRowModelBuilder footerColorRes(Integer colorRes);

  /**
   * @param clickListener Callback for when an item is clicked.
   */
  ListingTabRowModelBuilder clickListener(
      Function1<? super ReservationListing, Unit> clickListener);

  /**
   * @param footerClickListener Callback for when the footer is clicked.
   */
  ListingTabRowModelBuilder footerClickListener(
      Function1<? super ReservationListing, Unit> footerClickListener);

  /**
   * @param shouldShowFooter Hides or shows the footer
   */
  ListingTabRowModelBuilder showFooter(boolean shouldShowFooter);

  /**
   * Set an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(long id);

  /**
   * Sets an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(long id1, long id2);

  /**
   * Sets an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(CharSequence key);

  /**
   * Sets an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(CharSequence key1, long id);

  /**
   * Sets an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Sets an id for the model. This is required for generated models.
   */
  ListingTabRowModelBuilder id(Number... keys);

  /**
   * Register a callback to be run when the model is bound, with its view.
   */
  ListingTabRowModelBuilder onBind(
      OnModelBoundListener<ListingTabRowModel_, ListingTabRow> listener);

  /**
   * Register a callback to be run when the model is unbound, with its view.
   */
  ListingTabRowModelBuilder onUnbind(
      OnModelUnboundListener<ListingTabRowModel_, ListingTabRow> listener);

  /**
   * Register a callback to be run when the model's visibility changes.
   */
  ListingTabRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ListingTabRowModel_, ListingTabRow> listener);

  /**
   * Register a callback to be run when the model's state changes from invisible to visible or vice
   * versa.
   */
  ListingTabRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListingTabRowModel_, ListingTabRow> listener);

  /**
   * Overrides the span size of this model in a grid layout.
   */
  ListingTabRowModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
