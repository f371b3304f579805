/*
 * Holds typed references to a row showing a saved payment source: a card image, a change button
 * and the payment name. inflate inflates the row layout and then calls bind. bind looks up the
 * three children under the root and throws on the first one missing.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.checkout.R;

public final class LayoutPaymentSourceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView paymentName;

  private LayoutPaymentSourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull Button changeButton, @NonNull TextView paymentName) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.changeButton = changeButton;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params while attach stays false. The root joins parent only
    // through the addView below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_payment_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentSourceItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup, which the message after the block turns into a
    // resource name. A missing paymentName, say, yields a message ending in
    // package:id/paymentName.
    missingId: {
      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.changeButton;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is reached only after the three lookups
      // succeed.
      return new LayoutPaymentSourceItemBinding((ConstraintLayout) rootView, cardImage, changeButton,
          paymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
