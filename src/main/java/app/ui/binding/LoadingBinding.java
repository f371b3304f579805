/*
 * Groups a RelativeLayout root with its progress indicator, toolbar and ViewStub, all supplied by
 * the caller; getRoot returns the RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LoadingBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final LinearProgressIndicator progressIndicator;
    public final Toolbar toolbar;
    /**
     * Once the stub is inflated it leaves the view hierarchy, so after that this reference no
     * longer points at a live view.
     */
    public final ViewStub stub;

    public LoadingBinding(RelativeLayout rootLayout, LinearProgressIndicator progressIndicator, Toolbar toolbar, ViewStub stub) {
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
        this.stub = stub;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
