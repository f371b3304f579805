/*
 * Binds a listing card row. bind resolves nine child views of an inflated card in a fixed order
 * and builds the binding. If any of them is missing, it throws with the resource name of the first
 * missing view. The card's root ConstraintLayout fills both rootLayout and cardLayout. The other
 * fields hold the text, icon, image, divider and ComposeView children that show the listing's
 * address, price, storage type and visibility reminder.
 */
package cl;

import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.js.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Each field is final and set once by the constructor, so a binding always reflects the views
 * found at bind time.
 */
public final class ListingItemBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialTextView addressText;

  public final ImageView chevronIcon;

  public final ConstraintLayout cardLayout;

  public final View divider;

  public final ImageView eyeOpenIcon;

  public final MaterialTextView monthlyPriceText;

  public final ComposeView preapprovalContainer;

  public final MaterialTextView storageTypeText;

  public final ShapeableImageView imgThumb;

  public final MaterialTextView visibilityReminderTv;

  /**
   * The parameters after rootLayout are in alphabetical order, not in field order. cardLayout
   * comes third and chevronIcon fourth, while several MaterialTextView parameters are
   * interchangeable by type. bind passes the same view as rootLayout and cardLayout.
   */
  public ListingItemBinding(final ConstraintLayout rootLayout,
      final MaterialTextView addressText, final ConstraintLayout cardLayout,
      final ImageView chevronIcon, final View divider,
      final ImageView eyeOpenIcon, final ShapeableImageView imgThumb,
      final MaterialTextView monthlyPriceText,
      final ComposeView preapprovalContainer,
      final MaterialTextView storageTypeText,
      final MaterialTextView visibilityReminderTv) {
    this.rootLayout = rootLayout;
    this.addressText = addressText;
    this.chevronIcon = chevronIcon;
    this.cardLayout = cardLayout;
    this.divider = divider;
    this.eyeOpenIcon = eyeOpenIcon;
    this.imgThumb = imgThumb;
    this.monthlyPriceText = monthlyPriceText;
    this.preapprovalContainer = preapprovalContainer;
    this.storageTypeText = storageTypeText;
    this.visibilityReminderTv = visibilityReminderTv;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * The labeled block lets each failed lookup jump to a single throw site. Before each lookup, id
   * is set to the view being looked up, so after a break it names the missing view.
   */
  public static ListingItemBinding bind(final View view) {
    int id;
    missingId: {
      // addressTv is looked up first, so a layout missing several views reports addressTv before
      // any later one.
      id = R.id.addressTv;
      final MaterialTextView addressText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (addressText == null) {
        break missingId;
      }
      // The root is cast only after the first lookup succeeds. A non-ConstraintLayout root
      // therefore throws ClassCastException here, unless addressTv is already missing.
      final ConstraintLayout cardLayout = (ConstraintLayout) view;
      id = R.id.chevronIcon;
      final ImageView chevronIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (chevronIcon == null) {
        break missingId;
      }
      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.eyeOpenIcon;
      final ImageView eyeOpenIcon = (ImageView) ViewBindings.findChildViewById(view, id);
      if (eyeOpenIcon == null) {
        break missingId;
      }
      id = R.id.imgThumb;
      final ShapeableImageView imgThumb = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (imgThumb == null) {
        break missingId;
      }
      id = R.id.monthlyPriceMtv;
      final MaterialTextView monthlyPriceText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (monthlyPriceText == null) {
        break missingId;
      }
      id = R.id.preapprovalContainer;
      final ComposeView preapprovalContainer = (ComposeView) ViewBindings.findChildViewById(view, id);
      if (preapprovalContainer == null) {
        break missingId;
      }
      id = R.id.storageTypeMtv;
      final MaterialTextView storageTypeText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (storageTypeText == null) {
        break missingId;
      }
      id = R.id.visibilityReminderTv;
      final MaterialTextView visibilityReminderTv = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (visibilityReminderTv == null) {
        break missingId;
      }
      // cardLayout is passed twice, as the binding's root and as the card field, so both refer to
      // one view.
      return new ListingItemBinding(cardLayout, addressText, cardLayout, chevronIcon, divider, eyeOpenIcon, imgThumb, monthlyPriceText, preapprovalContainer, storageTypeText, visibilityReminderTv);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if only the
    // divider is missing, id still holds R.id.divider and the message ends with id/divider.
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
