/*
 * Binds the completion layout to typed fields for its next button, footer and Epoxy recycler view,
 * with a ConstraintLayout root. Either inflate method creates the tree and passes it to bind. bind
 * fetches each child by ID in a fixed order and throws on the first absent view.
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

public final class FragmentLqCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentLqCompleteBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLqCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; the root is added to parent below only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_lq_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still holding its ID, which is turned into a resource
    // name after the block; a missing recyclerView yields a message naming recyclerView.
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

      // Built only after every lookup succeeded; a root that is not a ConstraintLayout fails the
      // cast.
      return new FragmentLqCompleteBinding((ConstraintLayout) rootView, btnNext, footer,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
