/*
 * View binding that pairs a root FrameLayout with a FragmentContainerView. getRoot returns the
 * frame, not the fragment container.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FrameLayout root;
    public final FragmentContainerView fragmentContainer;

    public ContainerBinding(FrameLayout root, FragmentContainerView fragmentContainer) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
