/*
 * Gives typed access to the activity_main layout: a CoordinatorLayout root with a
 * CollapsingToolbarLayout, a MaterialToolbar, a floating action button, a bottom navigation view
 * and a fragment container below it. inflate builds the layout and passes its root to bind. bind
 * checks five required views in turn and throws on the first one that is absent. getRoot returns
 * the root.
 */
package com.gardarel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gardarel.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsibleToolbarLayout;

  /**
   * This is the same object as the root view. bind assigns it from the root rather than searching
   * for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  @NonNull
  public final FloatingActionButton listingFab;

  /**
   * Bound from the view with id main_nav_view. This is the only looked-up field whose name differs
   * from its id.
   */
  @NonNull
  public final BottomNavigationView mainNavView;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final FragmentContainerView navContainerView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsibleToolbarLayout,
      @NonNull CoordinatorLayout coordinatorContainer, @NonNull FloatingActionButton listingFab,
      @NonNull BottomNavigationView mainNavView, @NonNull MaterialToolbar materialToolbar,
      @NonNull FragmentContainerView navContainerView) {
    this.rootView = rootView;
    this.collapsibleToolbarLayout = collapsibleToolbarLayout;
    this.coordinatorContainer = coordinatorContainer;
    this.listingFab = listingFab;
    this.mainNavView = mainNavView;
    this.materialToolbar = materialToolbar;
    this.navContainerView = navContainerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root itself. With
    // attachToParent true the root is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so a break leaves it on the missing view.
    int id;
    missingId: {
      // The lookups run in order and stop at the first miss. Example: if main_nav_view is absent,
      // the toolbar layout and the fab were already found, id is R.id.main_nav_view when the block
      // breaks, and the exception names that id.
      id = R.id.collapsibleToolbarLayout;
      CollapsingToolbarLayout collapsibleToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsibleToolbarLayout);
      if (collapsibleToolbarLayout == null) {
        break missingId;
      }

      // Unchecked cast of the root itself. It throws ClassCastException if the layout root is not
      // a CoordinatorLayout, before the later lookups run.
      CoordinatorLayout coordinatorContainer = (CoordinatorLayout) rootView;

      id = R.id.listingFab;
      FloatingActionButton listingFab = ViewBindings.findChildViewById(rootView, R.id.listingFab);
      if (listingFab == null) {
        break missingId;
      }

      id = R.id.main_nav_view;
      BottomNavigationView mainNavView = ViewBindings.findChildViewById(rootView, R.id.main_nav_view);
      if (mainNavView == null) {
        break missingId;
      }

      id = R.id.materialToolbar;
      MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, R.id.materialToolbar);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.navContainerView;
      FragmentContainerView navContainerView = ViewBindings.findChildViewById(rootView, R.id.navContainerView);
      if (navContainerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((CoordinatorLayout) rootView, collapsibleToolbarLayout,
          coordinatorContainer, listingFab, mainNavView, materialToolbar, navContainerView);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
