/*
 * Holds two composable lambdas: composableA draws the profile header content, and composableB
 * draws the same header inside ContentContainer.
 */
package profile

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer

object ProfilePreviews {

    val composableA: @Composable () -> Unit = {
        ProfileHeaderContent()
    }

    val composableB: @Composable () -> Unit = {
        ContentContainer(
            content = composableA,
        )
    }

}
