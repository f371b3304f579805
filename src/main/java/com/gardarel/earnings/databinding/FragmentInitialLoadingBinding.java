/*
 * Gives typed access to the single loading view of the fragment_initial_loading layout, whose root
 * is cast to a ConstraintLayout. Both inflate methods create the root without attaching it, add it
 * to the parent only when asked, and pass it to bind. bind finds the loading view by id or throws
 * a NullPointerException naming the missing id.
 */
package com.gardarel.earnings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.earnings.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentInitialLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private; bind calls it only after the loading view was found, so both fields are non-null.
   */
  private FragmentInitialLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView. The one-argument overload passes
    // null and false, so it never reaches addView.
    View root = inflater.inflate(R.layout.fragment_initial_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialLoadingBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentInitialLoadingBinding((ConstraintLayout) rootView, loadingView);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
