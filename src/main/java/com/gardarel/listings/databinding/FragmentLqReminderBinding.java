/*
 * Binds the fragment_lq_reminder layout: a done button, a footer container, an Epoxy list and a
 * toolbar, all under a ConstraintLayout root that is also exposed as rootContainer. Both inflate
 * overloads build the tree and call bind. bind looks the four children up in order, taking the
 * root cast between recyclerView and toolbar, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.gardarel.listings.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.gardarel.listings.R;

public final class FragmentLqReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Same instance as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentLqReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ConstraintLayout footer,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull ConstraintLayout rootContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.rootContainer = rootContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLqReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLqReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loading with attachToRoot false returns the layout root itself. Attaching is left to the
    // check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lq_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLqReminderBinding bind(@NonNull View rootView) {
    int id;
    // The constructor call at the end runs only if none of the four lookups returned null.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      // The root is cast, not searched for, so this step cannot break to the throw. It throws
      // ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentLqReminderBinding((ConstraintLayout) rootView, btnDone, footer,
          recyclerView, rootContainer, toolbar);
    }
    // Example: a layout lacking only toolbar passes the first three checks, so id is R.id.toolbar
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
