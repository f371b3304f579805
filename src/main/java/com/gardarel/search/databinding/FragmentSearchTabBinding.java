/*
 * Gives typed access to the fragment_search_tab layout: a card, a progress view, a search-near-me
 * button and a title text under a ConstraintLayout root. inflate builds the tree detached, adds it
 * to the parent only when asked, and then calls bind. bind checks the four children in order. It
 * either returns a complete binding or throws naming the first id it could not find.
 */
package com.gardarel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.gardarel.search.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentSearchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as the project's LoadingView even though the id is progress.
   */
  @NonNull
  public final LoadingView progress;

  @NonNull
  public final MaterialButton searchNearMe;

  @NonNull
  public final TextView whereTitle;

  private FragmentSearchTabBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LoadingView progress, @NonNull MaterialButton searchNearMe,
      @NonNull TextView whereTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.progress = progress;
    this.searchNearMe = searchNearMe;
    this.whereTitle = whereTitle;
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
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root, because the parent is only used for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_search_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cardView, progress, searchNearMe, whereTitle. The block is left at the first
    // null, so at most one missing id is ever reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.progress;
      LoadingView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.searchNearMe;
      // The view with this id has to be a MaterialButton; the lookup casts to the requested type.
      MaterialButton searchNearMe = ViewBindings.findChildViewById(rootView, id);
      if (searchNearMe == null) {
        break missingId;
      }

      id = R.id.whereTitle;
      TextView whereTitle = ViewBindings.findChildViewById(rootView, id);
      if (whereTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // four children are found.
      return new FragmentSearchTabBinding((ConstraintLayout) rootView, cardView, progress,
          searchNearMe, whereTitle);
    }
    // Only a break reaches this point. id holds the failed id, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
