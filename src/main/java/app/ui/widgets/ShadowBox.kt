/*
 * Composables that show content in a popup anchored at the top middle and shaped by a provider
 * that yields the given color. When no content is passed, a fixed-size Divider is shown instead.
 */
package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.layout.SpacerComposable
import selection.AnchoredPopup
import selection.LongProvider
import selection.PopupAlignment

val baseSize: Float = 25F
/**
 * scaledSize is 25 times 2 divided by 2.4142137, about 20.71.
 */
val scaledSize: Float = baseSize * 2.0F / 2.4142137F

@Composable
fun SurfaceWithContent(
    color: Long,
    modifier: Modifier,
    composable: (@Composable () -> Unit)?
) {
    // Keyed on color, so the provider is rebuilt only when the color changes.
    val provider = remember(color) {
        LongProvider { color }
    }
    AnchoredPopup(
        shape = provider,
        alignment = PopupAlignment.TopMiddle,
        composable = {
            if (composable != null) {
                composable()
            } else {
                // A null composable shows Divider, which receives the caller's modifier.
                Divider(modifier)
            }
        }
    )
}

@Composable
fun Divider(modifier: Modifier) {
    // The spacer receives the caller's modifier combined with scaledSize, baseSize and
    // DividerModifierBlock.
    SpacerComposable(
        modifier = androidx.compose.ui.c_2.b(
            androidx.compose.foundation.layout.g_2.s(
                modifier,
                scaledSize,
                baseSize
            ),
            DividerModifierBlock
        ),
    )
}
