/*
 * Gives typed access to the fragment_renter_reviews layout. That layout has one required child, a
 * ComposeView, set inside a ConstraintLayout root. bind returns an instance only when that child
 * is present; otherwise it throws a NullPointerException naming its id. inflate creates the views
 * and then delegates to bind.
 */
package com.gardarel.listings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.listings.R;

public final class FragmentRenterReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentRenterReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenterReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenterReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with params suited to parent but is not attached by the inflater. The
    // addView below attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_renter_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenterReviewsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // There is only one lookup, so a break here always leaves id equal to R.id.composeView.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A top element of another type throws
      // ClassCastException.
      return new FragmentRenterReviewsBinding((ConstraintLayout) rootView, composeView);
    }
    // The message then ends with the full name of composeView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
