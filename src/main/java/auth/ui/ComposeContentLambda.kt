/*
 * Supplies the fragment's Compose body as a callable object, passing false as ContentContainer's
 * first argument.
 */
package auth.ui

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.authprovider.ScreenContent

/**
 * Compose body for the fragment: shows ScreenContent inside ContentContainer.
 */
class ComposeContentLambda(private val fragment: AuthProviderSelectionFragment) {
    @Composable
    operator fun invoke() {
        // ScreenContent(fragment) returns a callable, and the trailing () invokes it within the
        // container's content block.
        ContentContainer(false) { ScreenContent(fragment)() }
    }
}
