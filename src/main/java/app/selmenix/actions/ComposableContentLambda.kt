/*
 * A composable lambda that renders ComponentView with the captured state and modifier, for places
 * that expect composable content.
 */
package app.selmenix.actions

import androidx.compose.runtime.Composable
import com.stripe.android.customersheet.y_2

private class ComposableContentLambda(
    private val state: y_2.b_2,
    private val modifier: androidx.compose.ui.e_2,
) {
    @Composable
    operator fun invoke() {
        ComponentView(state, modifier)
    }
}
