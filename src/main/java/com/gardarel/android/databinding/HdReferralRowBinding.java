/*
 * Holds typed references to the two views of the hd_referral_row layout, a MaterialCardView root
 * with a share-link button and an info text. Both inflate methods end in bind, which looks up the
 * button and the text below the root and stores them in public final fields.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.android.R;

public final class HdReferralRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnShareLink;

  @NonNull
  public final MaterialTextView tvReferralInfo;

  private HdReferralRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnShareLink, @NonNull MaterialTextView tvReferralInfo) {
    this.rootView = rootView;
    this.btnShareLink = btnShareLink;
    this.tvReferralInfo = tvReferralInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HdReferralRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdReferralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card root, not the parent, is bound; parent only supplies
    // the LayoutParams type. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.hd_referral_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdReferralRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShareLink;
      MaterialButton btnShareLink = ViewBindings.findChildViewById(rootView, id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.tvReferralInfo;
      MaterialTextView tvReferralInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralInfo == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; rootView must be a MaterialCardView or this cast
      // throws ClassCastException.
      return new HdReferralRowBinding((MaterialCardView) rootView, btnShareLink, tvReferralInfo);
    }
    // If btnShareLink is missing, the break happens before tvReferralInfo is looked up, so only
    // the first missing ID is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
