/*
 * Gives typed access to the fragment_sort_and_filter layout under a ConstraintLayout root. It
 * holds an apply button, a clear-all text, an Epoxy list, a location text, a toolbar and a title.
 * inflate builds the tree detached, attaches it only when asked, and calls bind. bind checks the
 * six children one by one. It throws naming the first one it cannot find.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.gardarel.search.R;

public final class FragmentSortAndFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton apply;

  @NonNull
  public final TextView clearAllTv;

  /**
   * FragmentSearchResultsBinding uses the same epoxyList id. That works because each lookup
   * searches only under the root it is given.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final Toolbar sortAndFilterToolbar;

  @NonNull
  public final TextView title;

  private FragmentSortAndFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton apply, @NonNull TextView clearAllTv,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull TextView locationTv,
      @NonNull Toolbar sortAndFilterToolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.apply = apply;
    this.clearAllTv = clearAllTv;
    this.epoxyList = epoxyList;
    this.locationTv = locationTv;
    this.sortAndFilterToolbar = sortAndFilterToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere.
   */
  @NonNull
  public static FragmentSortAndFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSortAndFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root, because the parent is only used for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_sort_and_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSortAndFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is apply, clearAllTv, epoxyList, locationTv, sortAndFilterToolbar, title. If
    // only the toolbar and title are missing, the toolbar's id is the one reported.
    missingId: {
      id = R.id.apply;
      // The lookup casts to the requested type, so the view with this id has to be a
      // MaterialButton.
      MaterialButton apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.clearAllTv;
      TextView clearAllTv = ViewBindings.findChildViewById(rootView, id);
      if (clearAllTv == null) {
        break missingId;
      }

      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.locationTv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.sortAndFilterToolbar;
      Toolbar sortAndFilterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // six children are found.
      return new FragmentSortAndFilterBinding((ConstraintLayout) rootView, apply, clearAllTv,
          epoxyList, locationTv, sortAndFilterToolbar, title);
    }
    // Only a break reaches this point. id still holds the last id tried, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
