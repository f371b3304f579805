/*
 * Gives typed references to the views of the stripe_intro_fragment layout, so callers don't have
 * to look each one up. The inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent. Only when all eleven are found does it construct the binding, so every public field
 * is non-null. getRoot returns the top ConstraintLayout.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;

public final class StripeIntroFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Button btnLetsGo;

  public final Button btnStripePrivacyPolicy;

  public final View divider;

  public final ImageView imgDot1;

  public final ImageView imgDot2;

  public final ImageView imgDot3;

  public final ImageView imgLogo;

  public final ImageView imgStripe;

  public final TextView tvNeighborPartnerStripe;

  public final TextView tvSecurityBody;

  public final TextView tvSecurityTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private StripeIntroFragmentBinding(ConstraintLayout rootView, Button btnLetsGo,
      Button btnStripePrivacyPolicy, View divider, ImageView imgDot1,
      ImageView imgDot2, ImageView imgDot3, ImageView imgLogo,
      ImageView imgStripe, TextView tvNeighborPartnerStripe,
      TextView tvSecurityBody, TextView tvSecurityTitle) {
    this.rootView = rootView;
    this.btnLetsGo = btnLetsGo;
    this.btnStripePrivacyPolicy = btnStripePrivacyPolicy;
    this.divider = divider;
    this.imgDot1 = imgDot1;
    this.imgDot2 = imgDot2;
    this.imgDot3 = imgDot3;
    this.imgLogo = imgLogo;
    this.imgStripe = imgStripe;
    this.tvNeighborPartnerStripe = tvNeighborPartnerStripe;
    this.tvSecurityBody = tvSecurityBody;
    this.tvSecurityTitle = tvSecurityTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent layout params are applied to the root and nothing is
   * attached.
   */
  public static StripeIntroFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StripeIntroFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView below does the attaching instead. A
    // non-null parent still supplies layout params. If attachToParent is true but parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.stripe_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StripeIntroFragmentBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break leaves this labelled block before construction and falls through to the exception
    // below. The first missing id wins; for example, if both imgDot2 and imgLogo are absent, the
    // message names imgDot2.
    missingId: {
      id = R.id.btnLetsGo;
      Button btnLetsGo = ViewBindings.findChildViewById(rootView, id);
      if (btnLetsGo == null) {
        break missingId;
      }

      id = R.id.btnStripePrivacyPolicy;
      Button btnStripePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnStripePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgDot1;
      ImageView imgDot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot1 == null) {
        break missingId;
      }

      id = R.id.imgDot2;
      ImageView imgDot2 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot2 == null) {
        break missingId;
      }

      id = R.id.imgDot3;
      ImageView imgDot3 = ViewBindings.findChildViewById(rootView, id);
      if (imgDot3 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgStripe;
      ImageView imgStripe = ViewBindings.findChildViewById(rootView, id);
      if (imgStripe == null) {
        break missingId;
      }

      id = R.id.tvNeighborPartnerStripe;
      TextView tvNeighborPartnerStripe = ViewBindings.findChildViewById(rootView, id);
      if (tvNeighborPartnerStripe == null) {
        break missingId;
      }

      id = R.id.tvSecurityBody;
      TextView tvSecurityBody = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityBody == null) {
        break missingId;
      }

      id = R.id.tvSecurityTitle;
      TextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StripeIntroFragmentBinding((ConstraintLayout) rootView, btnLetsGo,
          btnStripePrivacyPolicy, divider, imgDot1, imgDot2, imgDot3, imgLogo, imgStripe,
          tvNeighborPartnerStripe, tvSecurityBody, tvSecurityTitle);
    }
    // Reached only after a null lookup. getResourceName turns the numeric id into its resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
