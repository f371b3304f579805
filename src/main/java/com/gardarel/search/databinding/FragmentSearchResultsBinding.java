/*
 * Gives typed access to the fragment_search_results layout: an Epoxy list, a loading view and a
 * toolbar under a ConstraintLayout root. inflate builds the tree detached, attaches it only when
 * attachToParent is true, and returns bind's result. bind checks the three children one by one. It
 * fails with the name of the first one it cannot find.
 */
package com.gardarel.search.databinding;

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
import com.gardarel.search.R;
import com.gardarel.utils.ui.LoadingView;

/**
 * Every public view field is final and non-null once bind returns, so callers need no null checks.
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyList;

  @NonNull
  public final LoadingView loading;

  @NonNull
  public final Toolbar searchResultsToolbar;

  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyList, @NonNull LoadingView loading,
      @NonNull Toolbar searchResultsToolbar) {
    this.rootView = rootView;
    this.epoxyList = epoxyList;
    this.loading = loading;
    this.searchResultsToolbar = searchResultsToolbar;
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
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root, because the parent is only used for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is epoxyList, loading, searchResultsToolbar. A missing loading view is reported
    // even if the toolbar is missing too.
    missingId: {
      id = R.id.epoxyList;
      EpoxyRecyclerView epoxyList = ViewBindings.findChildViewById(rootView, id);
      if (epoxyList == null) {
        break missingId;
      }

      id = R.id.loading;
      // LoadingView is a project view type; the lookup casts whatever has this id to it.
      LoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.searchResultsToolbar;
      Toolbar searchResultsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // three children are found.
      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, epoxyList, loading,
          searchResultsToolbar);
    }
    // Only a break reaches this point. id holds the failed id, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
