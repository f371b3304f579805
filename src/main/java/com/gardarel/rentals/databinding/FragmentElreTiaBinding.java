/*
 * Gives typed access to the views of the fragment_rental_review layout: back icon, list, toolbar,
 * title, submit label and divider. Both inflate overloads end in bind, which looks up each child
 * by id in a fixed order. It either builds a complete holder or throws on the first id it cannot
 * find. The fields are final and only the private constructor sets them, so no holder ever exists
 * with a missing view.
 */
package com.gardarel.rentals.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.gardarel.rentals.R;

public final class FragmentElreTiaBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final Toolbar elreTiaToolbar;

  @NonNull
  public final TextView reviewTitleTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final View toolbarDivider;

  private FragmentElreTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull Toolbar elreTiaToolbar, @NonNull TextView reviewTitleTv,
      @NonNull TextView submitTv, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recyclerView = recyclerView;
    this.elreTiaToolbar = elreTiaToolbar;
    this.reviewTitleTv = reviewTitleTv;
    this.submitTv = submitTv;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElreTiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElreTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is asked for, so the parent still supplies
    // layout params while addView below does the attaching; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_rental_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElreTiaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any break leaves this labelled block with id still set to the failing lookup; for example, a
    // layout without submitTv exits after the fifth lookup and reports that id.
    missingId: {
      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.elreTiaToolbar;
      Toolbar elreTiaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (elreTiaToolbar == null) {
        break missingId;
      }

      id = R.id.reviewTitleTv;
      TextView reviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout; any other root throws
      // ClassCastException even after every lookup succeeded.
      return new FragmentElreTiaBinding((ConstraintLayout) rootView, backIcon, recyclerView,
          elreTiaToolbar, reviewTitleTv, submitTv, toolbarDivider);
    }
    // Turns the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
