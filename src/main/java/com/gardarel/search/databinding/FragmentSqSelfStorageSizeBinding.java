/*
 * Gives typed access to the fragment_sq_self_storage_size layout under a ConstraintLayout root. It
 * holds a how-much-space text, a toolbar, a RecyclerView of sizes, a skip text, a subtitle and a
 * title. inflate builds the tree detached, attaches it only on request, and returns bind's result.
 * bind needs all six children. It reports the first missing one in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardarel.search.R;

public final class FragmentSqSelfStorageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView howMuchSpace;

  @NonNull
  public final Toolbar selfStorageSizeToolbar;

  /**
   * A plain RecyclerView, unlike the Epoxy lists in the other bindings, so whoever holds it must
   * give it an adapter.
   */
  @NonNull
  public final RecyclerView sizeList;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentSqSelfStorageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView howMuchSpace, @NonNull Toolbar selfStorageSizeToolbar,
      @NonNull RecyclerView sizeList, @NonNull TextView skip, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.howMuchSpace = howMuchSpace;
    this.selfStorageSizeToolbar = selfStorageSizeToolbar;
    this.sizeList = sizeList;
    this.skip = skip;
    this.subtitle = subtitle;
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
  public static FragmentSqSelfStorageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSqSelfStorageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the layout's own root, because the parent is only used for layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_sq_self_storage_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSqSelfStorageSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is howMuchSpace, selfStorageSizeToolbar, sizeList, skip, subtitle, title. The
    // block is left at the first null, so later children are not checked.
    missingId: {
      id = R.id.howMuchSpace;
      TextView howMuchSpace = ViewBindings.findChildViewById(rootView, id);
      if (howMuchSpace == null) {
        break missingId;
      }

      id = R.id.selfStorageSizeToolbar;
      Toolbar selfStorageSizeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (selfStorageSizeToolbar == null) {
        break missingId;
      }

      id = R.id.sizeList;
      RecyclerView sizeList = ViewBindings.findChildViewById(rootView, id);
      if (sizeList == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // FragmentSortAndFilterBinding uses the same title id. That works because each lookup
      // searches only under the given root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast even after all
      // six children are found.
      return new FragmentSqSelfStorageSizeBinding((ConstraintLayout) rootView, howMuchSpace,
          selfStorageSizeToolbar, sizeList, skip, subtitle, title);
    }
    // Only a break reaches this point. id holds the failed id, which is turned into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
