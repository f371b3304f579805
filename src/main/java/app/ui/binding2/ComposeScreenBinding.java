package app.ui.binding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

// View binding for a ConstraintLayout root that hosts a ComposeView.
public final class ComposeScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;

    /**
     * Both views are stored as given. getRoot returns the ConstraintLayout, not the ComposeView.
     */
    public ComposeScreenBinding(ConstraintLayout root, ComposeView composeView) {
        this.root = root;
        this.composeView = composeView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
