package auth.ui

import androidx.compose.runtime.Composer
import app.ui.theme.ContentContainer
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.authentication.authprovider.ScreenContent
import kotlin.jvm.internal.Lambda

/**
 * Compose body for the fragment: shows ScreenContent inside ContentContainer unless this
 * recomposition can be skipped entirely.
 */
class ComposeContentLambda(private val fragment: AuthProviderSelectionFragment): Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(item: Composer, int: Int) {
        // Skip the group when nothing changed since the last composition
        if ((int and 0xb) == 2 && item.skipping) {
            item.skipToGroupEnd()
        } else {
            ContentContainer(false, k2.b_2.b(item, 1371577461, ScreenContent(fragment)), item, 48, 1)
        }
    }
}
