/*
 * Binds the address map layout to typed fields: a next button, a footer, a map frame, a pin image,
 * a centre-point view, and title and description texts, all under a ConstraintLayout root. The
 * inflate methods create the tree and hand it to bind. bind checks the seven required children in
 * a fixed order and throws on the first absent one. The binding keeps only final references, so
 * each instance belongs to the single tree it was bound to.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gardarel.listings.R;

public final class FragmentLqAddressMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View centerPoint;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final MaterialTextView tvDesc;

  @NonNull
  public final MaterialTextView tvTitle;

  private FragmentLqAddressMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull View centerPoint, @NonNull ConstraintLayout footer,
      @NonNull FrameLayout frameMap, @NonNull ImageView imgPin, @NonNull MaterialTextView tvDesc,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.centerPoint = centerPoint;
    this.footer = footer;
    this.frameMap = frameMap;
    this.imgPin = imgPin;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater never adds the root itself; the manual addView
    // below does it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lq_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqAddressMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block stands in for early exits: each failed lookup breaks out with id still set
    // to that view's ID, and the code after the block turns it into a resource name for the
    // exception, so with imgPin missing the message names imgPin.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Assigned to a View without a narrower type, so this lookup fails only when the ID is
      // absent, not because of the view's class.
      id = R.id.centerPoint;
      View centerPoint = ViewBindings.findChildViewById(rootView, id);
      if (centerPoint == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.frameMap;
      FrameLayout frameMap = ViewBindings.findChildViewById(rootView, id);
      if (frameMap == null) {
        break missingId;
      }

      id = R.id.imgPin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MaterialTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the root cast fails with
      // ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentLqAddressMapBinding((ConstraintLayout) rootView, btnNext, centerPoint,
          footer, frameMap, imgPin, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
