/*
 * Wraps the fragment_lq_site_prep layout in an object with typed fields for its next button,
 * footer and Epoxy list. Both inflate overloads build the view tree and hand it to bind. bind
 * looks each child up by id and only builds an instance once all of them are found, so every field
 * is non-null. rootContainer and getRoot() return the same ConstraintLayout object.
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

public final class FragmentLqSitePrepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootContainer;

  private FragmentLqSitePrepBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull ConstraintLayout footer,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqSitePrepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqSitePrepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // suit parent without adding it to parent; the addView below attaches it only on request. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_lq_site_prep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqSitePrepBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each lookup writes its id first, so a break leaves id naming the view that was absent.
    // Checks run in field order, and only the first missing view is reported.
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

      // The root is cast rather than looked up, because the lookup searches only the root's
      // descendants. The cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragmentLqSitePrepBinding((ConstraintLayout) rootView, btnNext, footer,
          recyclerView, rootContainer);
    }
    // getResourceName returns the full resource name, so a missing footer gives a message ending
    // in id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
