/*
 * Binds the fragment_lq_photo_upload layout to a next button, a footer container and an Epoxy list
 * under a ConstraintLayout root. Callers either inflate or pass an existing root to bind. bind
 * resolves the three children in declaration order and returns a binding only when each is
 * present; otherwise it throws a NullPointerException naming the missing id.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class FragmentLqPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentLqPhotoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout footer,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.footer = footer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which is what
    // bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_lq_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqPhotoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early and skips the constructor.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLqPhotoUploadBinding((ConstraintLayout) rootView, btnNext, footer,
          recyclerView);
    }
    // Example: if btnNext is absent, id is R.id.btnNext, and neither footer nor recyclerView is
    // searched before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
