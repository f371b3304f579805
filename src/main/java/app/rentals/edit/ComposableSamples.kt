/*
 * Provides an empty composable lambda and a second one that renders ContentContainer with that
 * empty content.
 */
package app.rentals.edit

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer

object ComposableSamples {

    val emptyContent: @Composable (() -> Unit) = @Composable {
    }

    val surfaceContent: @Composable (() -> Unit) = @Composable {
        ContentContainer(content = emptyContent)
    }
}
