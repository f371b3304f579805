package cl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import n7.BindingRoot;

public final class FrameComposeBinding implements BindingRoot {
  public final FrameLayout rootLayout;

  public final ComposeView composeView;

  /**
   * The root FrameLayout comes first; getRoot returns it, not the ComposeView.
   */
  public FrameComposeBinding(final FrameLayout rootLayout,
      final ComposeView composeView) {
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
