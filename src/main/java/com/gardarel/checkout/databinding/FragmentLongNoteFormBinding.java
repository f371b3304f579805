/*
 * Binds the long note form layout to typed fields: a text input and its container, a divider, two
 * TextViews, and a nested binding for the price banner. bind resolves each id in order and hands
 * the banner's own children to PriceBannerBinding.bind. It constructs the holder only when every
 * lookup succeeds; otherwise the first missing id raises a NullPointerException naming it.
 */
package com.gardarel.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.gardarel.checkout.R;

public final class FragmentLongNoteFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field and its TextInputLayout are separate fields. Text is read from body, while
   * container-level state such as a hint or error belongs on bodyContainer.
   */
  @NonNull
  public final TextInputEditText body;

  @NonNull
  public final TextInputLayout bodyContainer;

  @NonNull
  public final View divider;

  /**
   * This field is held as a PriceBannerBinding rather than a View, so callers reach the banner's
   * children through it.
   */
  @NonNull
  public final PriceBannerBinding priceBannerContainer;

  @NonNull
  public final TextView storageHelperTv;

  @NonNull
  public final TextView title;

  private FragmentLongNoteFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText body, @NonNull TextInputLayout bodyContainer,
      @NonNull View divider, @NonNull PriceBannerBinding priceBannerContainer,
      @NonNull TextView storageHelperTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.bodyContainer = bodyContainer;
    this.divider = divider;
    this.priceBannerContainer = priceBannerContainer;
    this.storageHelperTv = storageHelperTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLongNoteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLongNoteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives this layout's root; attaching happens
    // only through the explicit addView.
    View root = inflater.inflate(R.layout.fragment_long_note_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLongNoteFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.body;
      TextInputEditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bodyContainer;
      TextInputLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.priceBannerContainer;
      // This lookup only checks that the banner's root view exists; the nested bind below then
      // resolves the views inside it.
      View priceBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceBannerContainer == null) {
        break missingId;
      }
      // Any exception from PriceBannerBinding.bind propagates from here. It is raised before
      // storageHelperTv and title are checked, and it skips the missingId handling below.
      PriceBannerBinding binding_priceBannerContainer = PriceBannerBinding.bind(priceBannerContainer);

      id = R.id.storageHelperTv;
      TextView storageHelperTv = ViewBindings.findChildViewById(rootView, id);
      if (storageHelperTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The nested
      // binding is passed in place of the raw banner view.
      return new FragmentLongNoteFormBinding((ConstraintLayout) rootView, body, bodyContainer,
          divider, binding_priceBannerContainer, storageHelperTv, title);
    }
    // If both storageHelperTv and title are missing, the message names storageHelperTv, since it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
