/*
 * Holds typed references to the address text, chevron icon and root container of the
 * listing_address_epoxy_holder layout. Both inflate overloads end in bind, which looks each child
 * up by id, stops at the first absent one and throws with its resource name, or else builds the
 * immutable holder.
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

import com.gardarel.chat.R;

public final class ListingAddressEpoxyHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * Not a child view: bind assigns the root itself here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  private ListingAddressEpoxyHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView chevronIcon,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.chevronIcon = chevronIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListingAddressEpoxyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListingAddressEpoxyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added on the next line when
    // attachToParent is true, and a true flag with a null parent throws NullPointerException at
    // that addView.
    View root = inflater.inflate(R.layout.listing_address_epoxy_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingAddressEpoxyHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.chevronIcon;
      ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is any other view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ListingAddressEpoxyHolderBinding((ConstraintLayout) rootView, addressTv,
          chevronIcon, container);
    }
    // id still holds the lookup that failed, e.g. R.id.chevronIcon when the address text exists
    // but the icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
