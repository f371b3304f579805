package bindings;

import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The photo tool's views: the tool's page and the loading overlay drawn over it. */
public final class PhotoToolBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ComposeView composeView;
    public final WebView webView;

    public PhotoToolBinding(ConstraintLayout root, ComposeView composeView, WebView webView) {
        this.root = root;
        this.composeView = composeView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
