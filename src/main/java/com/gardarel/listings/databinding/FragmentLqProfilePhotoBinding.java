/*
 * Binds the fragment_lq_profile_photo layout, exposing its EpoxyRecyclerView and its
 * ConstraintLayout root. The root appears twice: as the private rootView behind getRoot and as the
 * public rootContainer. bind needs only the recyclerView lookup to succeed; if it fails, the
 * result is a NullPointerException naming its id.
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
import com.gardarel.listings.R;

public final class FragmentLqProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private FragmentLqProfilePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root detached, so bind gets the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_lq_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqProfilePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not searched among the children: the root is cast, which throws ClassCastException if it
      // is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      return new FragmentLqProfilePhotoBinding((ConstraintLayout) rootView, recyclerView,
          rootContainer);
    }
    // Reached only from the single break, so id is always R.id.recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
