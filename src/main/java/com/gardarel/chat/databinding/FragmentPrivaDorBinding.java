/*
 * Binds the ConstraintLayout-rooted view tree that inflate loads from
 * R.layout.fragment_listing_picker to five typed children: a done button, a footer divider, a
 * recycler list, a toolbar and a loading view. bind looks them up in field order and builds the
 * binding only when all five are present. Otherwise it throws, naming the first missing ID. The
 * fields are final, so one binding serves one view tree.
 */
package com.gardarel.chat.databinding;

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
import com.gardarel.chat.R;
import com.gardarel.utils.ui.LoadingView;

public final class FragmentPrivaDorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final EpoxyRecyclerView privaDorRecyclerView;

  @NonNull
  public final Toolbar privaDorToolbar;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private, so it is reached only from bind once every lookup has returned non-null.
   */
  private FragmentPrivaDorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull View footerDivider,
      @NonNull EpoxyRecyclerView privaDorRecyclerView, @NonNull Toolbar privaDorToolbar,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.footerDivider = footerDivider;
    this.privaDorRecyclerView = privaDorRecyclerView;
    this.privaDorToolbar = privaDorToolbar;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivaDorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes do not become layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivaDorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes from R.layout.fragment_listing_picker, so bind succeeds only if that layout
    // holds all five IDs below. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_listing_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child under rootView with ViewBindings.findChildViewById and leaves the labeled
   * block on the first null, with id still holding that ID.
   */
  @NonNull
  public static FragmentPrivaDorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The single exit for every failed lookup. The return inside is the only way to finish
    // normally.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.privaDorRecyclerView;
      EpoxyRecyclerView privaDorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (privaDorRecyclerView == null) {
        break missingId;
      }

      id = R.id.privaDorToolbar;
      Toolbar privaDorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (privaDorToolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // A view with this ID that is not a LoadingView fails the cast made on assignment with
      // ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentPrivaDorBinding((ConstraintLayout) rootView, btnDone, footerDivider,
          privaDorRecyclerView, privaDorToolbar, loadingView);
    }
    // If only privaDorToolbar is missing, btnDone, footerDivider and privaDorRecyclerView are
    // found first, id stops at R.id.privaDorToolbar, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
