/*
 * View binding for a loading layout: a root FrameLayout holding a circular progress indicator. The
 * frame is returned as the root view.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    public final FrameLayout root;
    public final CircularProgressIndicator progressIndicator;

    public LoadingBinding(FrameLayout root, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
