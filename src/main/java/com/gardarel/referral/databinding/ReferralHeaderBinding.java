/*
 * Binds the header row: a MaterialTextView, an image and a subtitle text view under a
 * ConstraintLayout root. inflate reads the header layout and calls bind, which finds the three
 * children by id and returns a binding only when each is present.
 */
package com.gardarel.referral.databinding;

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

import com.google.android.material.textview.MaterialTextView;
import com.gardarel.referral.R;

public final class ReferralHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView subtitle;

  private ReferralHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView header, @NonNull ImageView headerImage,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.header = header;
    this.headerImage = headerImage;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates without a parent and never attaches the result, so the caller
   * must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ReferralHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referral_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree that has these ids below a ConstraintLayout root, not only one
   * from inflate, so a caller can bind a view inflated elsewhere.
   */
  @NonNull
  public static ReferralHeaderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      MaterialTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ReferralHeaderBinding((ConstraintLayout) rootView, header, headerImage, subtitle);
    }
    // Only a failed lookup reaches this line. For example, a missing header_image leaves id set to
    // R.id.header_image, and subtitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
