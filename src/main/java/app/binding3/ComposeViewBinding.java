/*
 * Holds two ComposeView references and returns composeRoot from getRoot(), so it serves as the
 * layout root while secondaryCompose is reached through its field.
 */
package app.binding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public final class ComposeViewBinding implements n7.a_2 {
    public final ComposeView composeRoot;
    public final ComposeView secondaryCompose;

    public ComposeViewBinding(ComposeView composeRoot, ComposeView secondaryCompose) {
        this.composeRoot = composeRoot;
        this.secondaryCompose = secondaryCompose;
    }

    @Override
    public final View getRoot() {
        return this.composeRoot;
    }
}
