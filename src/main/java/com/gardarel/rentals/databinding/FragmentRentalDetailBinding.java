/*
 * Binds the rental detail fragment layout, giving typed references to an Epoxy list, a loading
 * indicator and a toolbar under a ConstraintLayout root. inflate creates the tree from
 * R.layout.fragment_rental_detail and hands it to bind. bind resolves the three children by ID and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.rentals.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentRentalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  /**
   * Named progressBar but typed as LoadingView, so the view with this ID must be a LoadingView, or
   * the lookup assignment fails with a ClassCastException.
   */
  @NonNull
  public final LoadingView progressBar;

  @NonNull
  public final Toolbar rentalDetailToolbar;

  private FragmentRentalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LoadingView progressBar,
      @NonNull Toolbar rentalDetailToolbar) {
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.progressBar = progressBar;
    this.rentalDetailToolbar = rentalDetailToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRentalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRentalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; it is added to afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rental_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRentalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is epoxyList, progressBar, then rentalDetailToolbar. The first absent view ends
    // the block with id pointing at it.
    missingId: {
      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rentalDetailToolbar;
      Toolbar rentalDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rentalDetailToolbar == null) {
        break missingId;
      }

      return new FragmentRentalDetailBinding((ConstraintLayout) rootView, epoxyList, progressBar,
          rentalDetailToolbar);
    }
    // Only reachable through a break, so id here is one of the three IDs looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
