/*
 * Holds the views of a screen with a toolbar, an Epoxy list, an action button and a loading view.
 * The ConstraintLayout root is kept as its own field. The caller must pass every view to the
 * constructor, because this class has no bind method.
 */
package cl;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.gardarel.utils.ui.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public final LoadingView loadingView;

  public ButtonListBinding(final ConstraintLayout rootLayout,
      final MaterialButton actionButton,
      final EpoxyRecyclerView recyclerView, final Toolbar toolbar,
      final LoadingView loadingView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
  }

  /**
   * Returns the same ConstraintLayout the constructor stored as rootLayout, which is the top of
   * this layout's view tree.
   */
  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
