/*
 * Click action for a width entry. Writing strokeWidthState makes the view model's mediators
 * rebuild both paints while they are observed, and then the menu closes.
 */
package app.markup

import androidx.compose.runtime.MutableState

class SetStrokeWidthLambda(private val viewModel: MarkupViewModel,
                          private val strokeWidth: Float,
                          private val strokeMenuOpen: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        viewModel.strokeWidthState.value = strokeWidth
        strokeMenuOpen.value = false
    }
}
