/*
 * Wraps a coordinator layout as a view binding whose getRoot returns the coordinator layout given
 * to the constructor, with no view lookup of its own.
 */
package app.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {

    public final CoordinatorLayout rootLayout;

    public CoordinatorBinding(CoordinatorLayout coordinatorLayout, ComposeView composeView) {
        this.rootLayout = coordinatorLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
